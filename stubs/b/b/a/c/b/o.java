package b.b.a.c.b;

/** Stand-in for the image-loading library's disk-cache strategy (Glide-style API under short names). */
public class o {
}
