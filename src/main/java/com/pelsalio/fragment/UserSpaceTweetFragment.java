/*
 * Placeholder profile tab whose view comes from BaseFragment's onCreateView with no layout of its
 * own. It holds no state and has no logic.
 */
package com.pelsalio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellanix.framework.architecture.BaseFragment;

public class UserSpaceTweetFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
