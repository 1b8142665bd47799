// Stand-in for Huawei's Task (com.huawei.hmf.tasks, not served by any registry). The stand-in
// location client answers at once, so a task here is already complete when it is returned.
package com.huawei.hmf.tasks;

public final class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        listener.onSuccess(result);
        return this;
    }
}
