package b.b.a.g.a;

import b.b.a.g.b.d_2;

/** Stand-in for the image-loading library's simple target (Glide-style API under short names). */
public abstract class f {
    /** Wanted width and height; Integer.MIN_VALUE (or any value <= 0) means the original size. */
    public final int a, b;

    public f(int width, int height) {
        a = width;
        b = height;
    }

    public abstract void onResourceReady(Object resource, d_2 transition);
}
