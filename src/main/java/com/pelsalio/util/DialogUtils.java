package com.pelsalio.util;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelsalio.widget.dialog.AgeSelectDialog;
import com.pelsalio.widget.dialog.EarnMoJingDialog;
import com.pelsalio.widget.dialog.EditDialog;
import com.pelsalio.widget.dialog.InputDialog;
import com.pelsalio.widget.dialog.ShareBottomDialog;
import com.pelsalio.widget.dialog.UpdateDialog;

/**
 * Opens the app's dialogs, set up as each caller asks. A dialog is only shown while the manager
 * can still take it (not after its host saved its state).
 */
public class DialogUtils {

    /**
     * The update prompt; it fetches the latest version itself.
     */
    public static void showUpdateApkDialog(FragmentManager fragmentManager) {
        show(fragmentManager, new UpdateDialog());
    }

    /**
     * The invite share sheet, for the invite link of this platform id and channel.
     */
    public static void showInvite(FragmentManager fragmentManager, String channel, String platformId) {
        // Each call builds a fresh dialog and sets its values before it is shown.
        ShareBottomDialog dialog = new ShareBottomDialog();
        dialog.setmChannel(channel);
        dialog.setmPlatformId(platformId);
        show(fragmentManager, dialog);
    }

    /**
     * The bottom comment input; the listener gets the text on send.
     */
    public static void showInputDialog(FragmentManager fragmentManager, InputDialog.EditDialogListener listener) {
        InputDialog dialog = new InputDialog();
        dialog.setListener(listener);
        show(fragmentManager, dialog);
    }

    /**
     * A one-line edit dialog with this title, limited to maxLength characters (0: no limit).
     */
    public static void showEditDialog(FragmentManager fragmentManager, String title,
                                      EditDialog.EditDialogListener listener, int maxLength) {
        EditDialog dialog = new EditDialog();
        dialog.setTitle(title);
        dialog.setListener(listener);
        dialog.setLength(maxLength);
        show(fragmentManager, dialog);
    }

    /**
     * The birthday picker; the listener gets the date and the age text.
     */
    public static void showAgeDialog(FragmentManager fragmentManager, AgeSelectDialog.OnSelectBirthdayListener listener) {
        AgeSelectDialog dialog = new AgeSelectDialog();
        dialog.setListener(listener);
        show(fragmentManager, dialog);
    }

    /**
     * The "earn mojing" sheet with the invite reward rules.
     */
    public static void showEarnMojingDialog(FragmentManager fragmentManager) {
        show(fragmentManager, new EarnMoJingDialog());
    }

    private static void show(FragmentManager fragmentManager, DialogFragment dialog) {
        // show commits a fragment transaction, which throws once state is saved. Such calls are
        // dropped silently and the dialog never appears.
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        // The tag is the class's simple name, so a dialog can be found by type. Nothing here stops
        // two of the same type being shown at once.
        dialog.show(fragmentManager, dialog.getClass().getSimpleName());
    }
}
