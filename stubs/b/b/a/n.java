package b.b.a;

/** Stand-in for the image-loading library's transition options (Glide-style API under short names). */
public class n {
}
