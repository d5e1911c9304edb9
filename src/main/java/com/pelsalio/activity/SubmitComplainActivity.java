/*
 * Activity that only runs the base creation step and sets no layout or behaviour of its own.
 */
package com.pelsalio.activity;

import android.os.Bundle;

import com.wellanix.framework.architecture.BaseActivity;

public class SubmitComplainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
