package com.wellanix.framework.architecture;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments (the home tabs and the pages inside them).
 */
public abstract class BaseFragment extends Fragment {
}
