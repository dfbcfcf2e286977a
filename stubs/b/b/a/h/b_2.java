package b.b.a.h;

import androidx.core.util.Preconditions;

/** Stand-in for the image-loading library's object key (Glide-style API under short names). */
public final class b_2 implements b.b.a.c.b_2 {
    public final Object a;

    public b_2(Object object) {
        a = Preconditions.checkNotNull(object, "Argument must not be null");
    }
}
