package b.b.a.g;

/** Stand-in for the image-loading library's request listener (Glide-style API under short names). */
public interface d_2 {
}
