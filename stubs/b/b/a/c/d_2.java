package b.b.a.c;

/** Stand-in for the image-loading library's option key (Glide-style API under short names). */
public final class d_2 {
    public final String a;

    public d_2(String key) {
        a = key;
    }
}
