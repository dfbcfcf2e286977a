package b.c.b.a.i;

/**
 * Holds one task created together with it; the field is final, so it never changes.
 */
public class a_2<TResult> {
    public final d_2<TResult> a = new d_2<>();
}
