package com.tencent.qcloud.tim.uikit.component.action;

/**
 * Stand-in for TUIKit's PopActionClickListener: a click on a pop-up menu entry, with the list
 * position and the item the menu was opened for.
 */
public interface PopActionClickListener {

    void onActionClick(int position, Object data);
}
