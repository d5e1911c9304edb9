/*
 * Wraps a generated view binding as a RecyclerView row holder, using the binding's root as the row
 * view, so bind code reaches the row's views through getViewBinding().
 */
package com.wellanix.framework.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A row holder that keeps the row's view binding.
 */
public class ViewBindingRecyclerHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    private final VB viewBinding;

    public ViewBindingRecyclerHolder(@NonNull VB viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }

    public VB getViewBinding() {
        return viewBinding;
    }
}
