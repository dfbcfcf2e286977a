/*
 * Holds one task's completion listeners and hands the task to each in queue order when flushed.
 * Each listener is polled under the lock and called outside it.
 */
package com.google.android.gms.tasks;

import java.util.Queue;

public final class ListenerQueue<TResult> {
    public final Object lock = new Object();

    public Queue<OnCompleteListener<TResult>> queue;

    /**
     * Set while a drain runs. A flush that finds it set returns at once, and the running drain
     * picks up any listener added in the meantime.
     */
    public boolean flushing;

    /**
     * Only one caller drains at a time: the flag stops overlapping drains, and a null queue
     * returns at once.
     */
    public final void flush(Task<TResult> task) {
        synchronized (lock) {
            if (queue == null || flushing) {
                return;
            }

            flushing = true;
        }

        // 逐个取出监听器并通知，队列为空时结束
        while (true) {
            OnCompleteListener<TResult> listener;
            synchronized (lock) {
                listener = queue.poll();
                if (listener == null) {
                    flushing = false;
                    return;
                }
            }

            // Called outside the lock, so a listener may add listeners or complete tasks without
            // blocking others.
            listener.onComplete(task);
        }
    }
}
