package b.b.a;

/** Stand-in for the image-loading library's builder of the loading instance (Glide-style API under short names). */
public class f_2 {
    public e_2 a() {
        return new e_2();
    }
}
