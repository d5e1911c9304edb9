package com.huawei.hmf.tasks;

/**
 * Stand-in for Huawei's OnCompleteListener: told when a Task ends, successfully or not.
 */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
