package a.a.a;

/**
 * Stand-in for the argument checks of the image-loading library (not-null and state checks),
 * called by app.request and b.c.b.a.i.
 */
public final class C {
    public static <T> T a(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T b(T value, String message) {
        return a(value, message);
    }

    public static void a(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
