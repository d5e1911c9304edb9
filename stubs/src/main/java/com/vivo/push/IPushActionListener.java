package com.vivo.push;

/**
 * Stand-in for the vivo push SDK's IPushActionListener: the end state of a push call (0 is
 * success).
 */
public interface IPushActionListener {

    void onStateChanged(int state);
}
