package b.b.a.c.d.e;

import b.b.a.c.d_2;

/** Stand-in for the image-loading library's GIF options (Glide-style API under short names). */
public final class i {
    /** Option: disable animation. */
    public static final d_2 b_4 = new d_2("DisableAnimation");
}
