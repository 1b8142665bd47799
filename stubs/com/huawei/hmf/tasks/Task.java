// Stand-in for Huawei's Task (com.huawei.hmf.tasks, not served by any registry). The stand-in
// location client answers at once, so a task here is complete when it is returned; as with the
// real tasks, success listeners are called afterwards on the main thread.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    /**
     * Always fires; this stub task never fails or stays pending.
     */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
