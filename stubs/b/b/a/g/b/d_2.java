package b.b.a.g.b;

/** Stand-in for the image-loading library's transition (Glide-style API under short names). */
public interface d_2 {
}
