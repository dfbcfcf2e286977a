package b.c.b.a.a;

/**
 * Stand-in for the mobile ads service's ad request, built by c_2.a_2; a holds the form that an
 * ad loads.
 */
public class c_2 {
    public final b_2 a = new b_2();

    /** The request as an ad loads it. */
    public static final class b_2 {
    }

    /** The request's builder. */
    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
