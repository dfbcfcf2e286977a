package b.b.a.d;

/** Stand-in for the image-loading library's request-manager tree node (Glide-style API under short names). */
public class o {
}
