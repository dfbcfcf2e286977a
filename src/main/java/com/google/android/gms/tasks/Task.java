/*
 * Holds a one-shot result or exception. The set methods throw once the task is complete, while the
 * try methods return false instead. Every successful completion drains the listener queue after
 * the task's lock is released. Callers read the result and exception fields directly.
 */
package com.google.android.gms.tasks;

import androidx.core.util.Preconditions;

public final class Task<TResult> {
    /**
     * Guards the completion flag, result and exception; the listener queue has its own lock.
     */
    public final Object lock = new Object();

    public final ListenerQueue<TResult> listenerQueue = new ListenerQueue<>();

    public boolean complete;

    /** The result, or the exception, that the task completed with. */
    public TResult result;

    public Exception exception;

    /** 标记为已完成，然后通知监听队列 */
    public final void setResult(TResult result) {
        // The check and the flag update share one lock, so exactly one completion wins; listeners
        // run after the lock is released.
        synchronized (lock) {
            // checkState throws IllegalStateException on an already complete task, so a second
            // setResult fails before the stored result is touched.
            Preconditions.checkState(!complete, "Task is already complete");
            complete = true;
            this.result = result;
        }

        listenerQueue.flush(this);
    }

    /** 若尚未完成则标记为已完成并通知监听队列，已完成时返回 false */
    public final boolean trySetResult(TResult result) {
        synchronized (lock) {
            if (complete) {
                return false;
            }

            complete = true;
            this.result = result;
        }

        listenerQueue.flush(this);
        return true;
    }

    /** 检查异常不为空，标记为已完成，然后通知监听队列 */
    public final void setException(Exception exception) {
        // Checked before locking, so a null exception throws NullPointerException and leaves the
        // task incomplete.
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (this.lock) {
            Preconditions.checkState(!this.complete, "Task is already complete");
            this.complete = true;
            this.exception = exception;
        }
        this.listenerQueue.flush(this);
    }


    /**
     * Returns false without notifying when already complete, so only the first completing call
     * notifies.
     */
    public final boolean trySetException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (this.lock) {
            // Results and exceptions share this one flag, so a task completed with a result also
            // refuses a later exception.
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.exception = exception;
        }
        this.listenerQueue.flush(this);
        return true;
    }
}
