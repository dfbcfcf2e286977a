package b.c.b.a.i;

import androidx.core.util.Preconditions;

public final class d_2<TResult> {
    /**
     * Guards the completion flag, result and exception; the listener queue has its own lock.
     */
    public final Object a_5 = new Object();

    public final c_2<TResult> b = new c_2<>();

    public boolean c;

    /** The result, or the exception, that the task completed with. */
    public TResult d;

    public Exception e;

    /** 标记为已完成，然后通知监听队列 */
    public final void a(Object result) {
        // The check and the flag update share one lock, so exactly one completion wins; listeners
        // run after the lock is released.
        synchronized (a_5) {
            Preconditions.checkState(!c, "Task is already complete");
            c = true;
            d = (TResult) result;
        }

        b.a(this);
    }

    /** 若尚未完成则标记为已完成并通知监听队列，已完成时返回 false */
    public final boolean b(Object result) {
        synchronized (a_5) {
            if (c) {
                return false;
            }

            c = true;
            d = (TResult) result;
        }

        b.a(this);
        return true;
    }

    /** 检查异常不为空，标记为已完成，然后通知监听队列 */
    public final void a(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized(this.a_5) {
            Preconditions.checkState(!this.c, "Task is already complete");
            this.c = true;
            this.e = exception;
        }
        this.b.a(this);
    }


    /**
     * Returns false without notifying when already complete, so only the first completing call
     * notifies.
     */
    public final boolean b(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized(this.a_5) {
            if (this.c) {
                return false;
            }
            this.c = true;
            this.e = exception;
        }
        this.b.a(this);
        return true;
    }
}
