/*
 * Prints a text outline of the launcher screen: it starts the backend replacement, builds
 * LoginActivity through Robolectric's full setup, then walks the decor view tree depth first,
 * printing each visible TextView that has text, indented two more spaces per level.
 */
package com.pelsalio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsalio.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command (not part of the test run): starts the backend replacement, launches
 * the launcher activity under Robolectric and prints the texts its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("backend replacement at " + TestBackend.start().baseUrl());
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            System.out.println("screen: " + controller.get().getClass().getSimpleName());
            print(controller.get().getWindow().getDecorView(), "");
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view ends the walk for its whole subtree, so text inside a hidden
        // container is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped; Buttons and EditTexts are TextView subclasses, so they
        // print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
