/*
 * Callback through which a finished task reaches each listener.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    /**
     * Receives the completed task; the queue calls it outside its lock.
     */
    void onComplete(Task<TResult> task);
}
