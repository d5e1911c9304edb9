/*
 * A fixed placeholder view that every constructor fills with the no-dynamics page layout; it has
 * no other state or behaviour.
 */
package com.pelsalio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brasalia.moyuchat.R;

public class DynamicEmptyView extends LinearLayout {


    public DynamicEmptyView(Context context) {
        super(context);
        init();
    }

    public DynamicEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DynamicEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.page_no_dynamics, this);
    }

}
