/*
 * Checks that each invite path tested carries the signed-in user's own platform id. The friend
 * binds the user as referrer through AccountDataManager, after which the invite page counts 1 and
 * its list shows one row. The share dialog is checked three ways: the copied link starts with the
 * server's invite URL for the user's platformId, the QR image decodes to that same link, and
 * saving the picture page writes a non-empty JPEG named after the platformId. Last,
 * ChatNoMoneyDialog, given a partner with another platform id and channel, opens a share dialog
 * whose link still starts with the user's.
 */
package com.pelsalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasalia.moyuchat.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelsalio.TestBackend;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.UserSpaceBean;
import com.pelsalio.widget.dialog.ChatNoMoneyDialog;
import com.pelsalio.widget.dialog.ShareBottomDialog;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.BackendServer;

/**
 * Invites: the invite page counts the friend who bound the user's code, lists them, and
 * shares a link and a QR picture that both carry the user's own code; the no-balance dialog
 * invites with the user's code too, not the partner's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class InviteFriendActivityTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void linkAndQrCarryOwnCode() throws Exception {
        BackendServer.UserRef me = TestBackend.signIn(1, "老张", 0);
        BackendServer.UserRef friend = TestBackend.signIn(2, "小丽", 0);
        // The bind call names me.platformId as the referrer; the raw OnSuccessAndFaultSub cast is
        // what the unchecked and rawtypes warnings are suppressed for.
        Wallet.fetch(c -> AccountDataManager.getInstance().bindingReferrer(me.platformId, (OnSuccessAndFaultSub) c));
        Wallet.use(me);

        InviteFriendActivity activity = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        TextView invited = activity.findViewById(R.id.tv_invite_value);
        // The count arrives with a server reply, so the test polls until the text reads 1 instead
        // of checking at once.
        assertTrue(TestBackend.await(() -> invited.getText().toString().equals("1")));
        activity.findViewById(R.id.tv_invite_friend).performClick();
        InviteFriendListActivity list = Robolectric.buildActivity(InviteFriendListActivity.class,
                Screens.next(InviteFriendListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_task);
        // Exactly one row is expected: the friend who bound the code.
        assertTrue(TestBackend.await(() -> rows.getAdapter().getItemCount() == 1));

        // Copy the link, then save the picture page, whose QR code holds the same link.
        String link = TestBackend.start().baseUrl() + "invite?platformId=" + me.platformId + "&channel=";
        ShareBottomDialog share = openShare(activity, R.id.invite_friend_button);
        // The view_save_img button copies the link while the first page shows and saves the
        // picture on the second, which is why the pager moves to item 1 before the save below.
        assertTrue(copiedLink(share).startsWith(link));
        ImageView qr = share.getDialog().findViewById(R.id.qr_code);
        assertTrue(TestBackend.await(() -> qr.getDrawable() != null));
        // The QR bitmap is read back from the ImageView and decoded, and its text must equal the
        // copied link exactly, not only share its prefix.
        assertEquals(copiedLink(share), decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        ((ViewPager) share.getDialog().findViewById(R.id.share_viewpager)).setCurrentItem(1);
        Screens.idle();
        share.getDialog().findViewById(R.id.view_save_img).performClick();
        Screens.toast("已保存到相册");
        // The picture is expected in the app's external Pictures directory as
        // share_<platformId>.jpg; a missing file has length 0, so a positive length shows it was
        // written.
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_" + me.platformId + ".jpg");
        assertTrue(saved.length() > 0);
        share.dismiss();

        // Out of 魔晶 in a chat with the friend: the invite is still the user's own.
        UserSpaceBean partner = new UserSpaceBean();
        // The partner has the friend's platform id and a channel of its own, so a link built from
        // the partner would not start with the expected prefix.
        partner.setPlatformId(friend.platformId);
        partner.setChannel("partner");
        ChatNoMoneyDialog noMoney = new ChatNoMoneyDialog();
        noMoney.setmUserSpaceBean(partner);
        noMoney.show(activity.getSupportFragmentManager(), ChatNoMoneyDialog.TAG);
        Screens.idle();
        noMoney.getDialog().findViewById(R.id.invite_friend).performClick();
        // The share dialog is looked for in the no-balance dialog's child fragment manager, where
        // it opens.
        ShareBottomDialog fromChat = Wallet.dialog(noMoney.getChildFragmentManager(), ShareBottomDialog.class);
        assertTrue(copiedLink(fromChat).startsWith(link));
    }

    /**
     * Clicks the button and idles, again and again, until a ShareBottomDialog is attached, then
     * returns it; clicks made before the profile arrives open nothing, so repeating them is how
     * the helper waits.
     */
    private static ShareBottomDialog openShare(InviteFriendActivity activity, int button) {
        // The button is wired once the user's profile has arrived.
        assertTrue(TestBackend.await(() -> {
            activity.findViewById(button).performClick();
            Screens.idle();
            return Screens.dialog(activity.getSupportFragmentManager(), "ShareBottomDialog") != null;
        }));
        return (ShareBottomDialog) Screens.dialog(activity.getSupportFragmentManager(), "ShareBottomDialog");
    }

    /**
     * Copies the link with the dialog's button, waits for the 复制完成 toast, and returns the text of
     * the first item of the system clipboard's primary clip.
     */
    private static String copiedLink(ShareBottomDialog share) {
        share.getDialog().findViewById(R.id.view_save_img).performClick();
        Screens.toast("复制完成");
        ClipboardManager clipboard = (ClipboardManager) share.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Copies the bitmap's ARGB pixels row by row, with a stride equal to the width, into a
     * luminance source and decodes it with ZXing's QR reader. PURE_BARCODE tells the reader that
     * the image holds only the code, so it skips searching for it.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        assertNotNull(bitmap);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
