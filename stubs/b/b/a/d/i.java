package b.b.a.d;

/** Stand-in for the image-loading library's lifecycle (Glide-style API under short names). */
public class i {
}
