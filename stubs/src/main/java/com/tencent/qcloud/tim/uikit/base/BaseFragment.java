package com.tencent.qcloud.tim.uikit.base;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for TUIKit's BaseFragment: the plain androidx Fragment TUIKit's screens extend.
 */
public class BaseFragment extends Fragment {
}
