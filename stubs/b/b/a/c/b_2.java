package b.b.a.c;

/** Stand-in for the image-loading library's cache key base (Glide-style API under short names). */
public interface b_2 {
}
