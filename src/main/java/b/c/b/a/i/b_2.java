package b.c.b.a.i;

public interface b_2<TResult> {
    /**
     * Receives the completed task; the queue calls it outside its lock.
     */
    void a(d_2<TResult> task);
}
