/*
 * Lists every generated *Binding class of this package from the class path, inflates each by
 * reflection under AppTheme into its own throwaway FrameLayout, and walks its public instance
 * fields, going down into nested bindings. Errors are collected rather than thrown at once, so one
 * run names every broken layout with its deepest cause. The floor of 115 classes makes a scan that
 * finds few or no classes fail instead of passing with nothing checked.
 */
package com.wellanix.quickdevframework.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.wellanix.quickdevframework.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every ViewBinding class of the app inflates its layout under the app's theme, and each view it
 * binds is there (bind() throws on a missing or mistyped view, so inflating is the check).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /**
     * The binding classes share this test's package, which gives both the class path folder to
     * scan and the prefix for Class.forName.
     */
    private static final String PACKAGE = BindingsInflateTest.class.getPackage().getName();

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the context in AppTheme lets theme attributes referenced by the layouts resolve
        // during inflation.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> names = bindingClasses();
        assertTrue("bindings found: " + names.size(), names.size() >= 115);

        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName(PACKAGE + "." + name);
            try {
                // A fresh parent for each binding, because the two-argument inflate of a merge
                // layout attaches its children to the parent, and those must not pile up across
                // bindings.
                ViewBinding binding = inflate(type, inflater, new FrameLayout(context));
                assertViews(binding);
            } catch (Throwable e) {
                Throwable cause = e;
                // Walks down to the deepest cause; the second check stops on a throwable that
                // reports itself as its cause.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                // Method.invoke wraps what the binding throws in an InvocationTargetException, so
                // the wrapped error is reported directly, and the deepest cause is appended only
                // when it is a different throwable.
                failures.add(name + ": " + (e instanceof InvocationTargetException ? e.getCause() : e)
                        + (cause != e ? " (cause: " + cause + ")" : ""));
            }
        }
        assertTrue(failures.size() + " of " + names.size() + " bindings failed:\n"
                + String.join("\n", failures), failures.isEmpty());
    }

    /** inflate(inflater, parent, false), or inflate(inflater, parent) for a <merge> root. */
    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater, ViewGroup parent)
            throws Exception {
        try {
            // A binding whose layout has an ordinary root has the three-argument inflate; a merge
            // root's binding lacks it, so NoSuchMethodException is what selects the two-argument
            // form. The receiver is null because inflate is static.
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (ViewBinding) inflate.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException merge) {
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            return (ViewBinding) inflate.invoke(null, inflater, parent);
        }
    }

    /** The root and every view field are set; included layouts' bindings are checked the same way. */
    private static void assertViews(ViewBinding binding) throws IllegalAccessException {
        assertNotNull(binding.getClass().getSimpleName() + " root", binding.getRoot());
        // getFields returns public fields, which is how ViewBinding classes expose the root's
        // bound views; static fields are skipped.
        for (Field field : binding.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value = field.get(binding);
            assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), value);
            // An included layout bound by id appears as a nested binding field and is checked with
            // the same rules.
            if (value instanceof ViewBinding) {
                assertViews((ViewBinding) value);
            } else {
                // Any other non-null field type fails, with the field name as the message.
                assertTrue(field.getName(), value instanceof View);
            }
        }
    }

    /** The *Binding classes of the package, listed from the class path (a folder or a jar). */
    private static List<String> bindingClasses() throws Exception {
        String path = PACKAGE.replace('.', '/');
        List<String> names = new ArrayList<>();
        // getResources returns every class path root that holds the package, such as a classes
        // folder and a jar, and each is scanned; duplicates are dropped in add.
        Enumeration<URL> urls = BindingsInflateTest.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        String entryName = entry.getName();
                        // Only direct entries of the package pass: a further '/' after the package
                        // prefix means a subpackage.
                        if (entryName.startsWith(path + "/") && entryName.indexOf('/', path.length() + 1) < 0) {
                            add(names, entryName.substring(path.length() + 1));
                        }
                    }
                }
            } else {
                // File.list returns null when the path is not a readable directory, which is
                // treated as no files.
                String[] files = new File(url.toURI()).list();
                for (String file : files == null ? new String[0] : files) {
                    add(names, file);
                }
            }
        }
        // Sorting gives a stable order for the loop and for the failure report.
        Collections.sort(names);
        return names;
    }

    private static void add(List<String> names, String file) {
        // A '$' marks an inner or anonymous class, so those are skipped, and the contains check
        // keeps a class found in two roots from being tested twice; for example, a file ending in
        // Binding.class is kept with its ".class" cut off.
        if (file.endsWith("Binding.class") && !file.contains("$") && !names.contains(file.replace(".class", ""))) {
            names.add(file.substring(0, file.length() - ".class".length()));
        }
    }
}
