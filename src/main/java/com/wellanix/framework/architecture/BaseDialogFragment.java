package com.wellanix.framework.architecture;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's centred dialogs; each builds its own dialog and sizes its window.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * The fragment tag the dialogs are shown under.
     */
    public static final String TAG = BaseDialogFragment.class.getSimpleName();
}
