package b.c.b.a.a;

/**
 * Stand-in for the mobile ads service's ad listener; a() is told when the ad is closed.
 */
public class a_2 {
    public void a() {
    }
}
