/*
 * Walks a new account through its first setup. Choosing the woman option and confirming in
 * ConfirmSexDialog leads to FirstEditInfoActivity. There the submit is refused until a nickname is
 * set through the EditDialog, and with a nickname and a signature it opens HomeActivity. The test
 * ends by checking the isFirstEditInfo preference and the server's profile for sex 2, the nickname
 * and the signature.
 */
package com.pelsalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.widget.dialog.ConfirmSexDialog;
import com.wellanix.framework.preferences.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * First setup of a new account: the gender, then the first profile, then home.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstEditInfoActivityTest {

    @Test
    public void genderThenFirstProfile() {
        TestBackend.signIn(0, null, 0);
        SelectGenderActivity gender = Robolectric.buildActivity(SelectGenderActivity.class).setup().get();
        gender.findViewById(R.id.select_woman).performClick();
        gender.findViewById(R.id.confirm_button).performClick();
        // The confirmation is a dialog fragment found by ConfirmSexDialog.TAG, and its sure button
        // commits the choice.
        Screens.clickInDialog(gender.getSupportFragmentManager(), ConfirmSexDialog.TAG, R.id.dialog_sure);

        FirstEditInfoActivity form = Robolectric.buildActivity(FirstEditInfoActivity.class,
                Screens.next(FirstEditInfoActivity.class)).setup().get();
        // A submit with no nickname shows 请填写昵称 and opens nothing.
        form.findViewById(R.id.submit_info).performClick();
        Screens.toast("请填写昵称");
        FragmentManager fragments = form.getSupportFragmentManager();
        form.findViewById(R.id.nick_layout).performClick();
        // Pending work runs first so the EditDialog is attached before it is looked up by its tag.
        Screens.idle();
        ((EditText) Screens.dialog(fragments, "EditDialog").getDialog().findViewById(R.id.edit_content)).setText("小雨");
        Screens.clickInDialog(fragments, "EditDialog", R.id.dialog_sure);
        // The signature row opens its dialog under the same EditDialog tag, so the same lookup
        // finds it after the nickname dialog has closed.
        form.findViewById(R.id.signature_layout).performClick();
        Screens.idle();
        ((EditText) Screens.dialog(fragments, "EditDialog").getDialog().findViewById(R.id.edit_content)).setText("你好呀");
        Screens.clickInDialog(fragments, "EditDialog", R.id.dialog_sure);
        form.findViewById(R.id.submit_info).performClick();

        Screens.next(HomeActivity.class);
        assertTrue(AppPreferences.getDefault().getBoolean("isFirstEditInfo", false));
        GetUserInfo me = Screens.me();
        // The woman option is stored on the server as sex 2.
        assertEquals(2, me.getSex());
        assertEquals("小雨", me.getNickName());
        assertEquals("你好呀", me.getPersonalSign());
    }
}
