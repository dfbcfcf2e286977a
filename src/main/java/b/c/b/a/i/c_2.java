package b.c.b.a.i;

import java.util.Queue;

public final class c_2<TResult> {
    public final Object a = new Object();

    public Queue<b_2<TResult>> b;

    public boolean c;

    /**
     * Only one caller drains at a time: the flag stops overlapping drains, and a null queue
     * returns at once.
     */
    public final void a(d_2<TResult> task) {
        synchronized (a) {
            if (b == null || c) {
                return;
            }

            c = true;
        }

        // 逐个取出监听器并通知，队列为空时结束
        while (true) {
            b_2<TResult> listener;
            synchronized (a) {
                listener = b.poll();
                if (listener == null) {
                    c = false;
                    return;
                }
            }

            // Called outside the lock, so a listener may add listeners or complete tasks without
            // blocking others.
            listener.a(task);
        }
    }
}
