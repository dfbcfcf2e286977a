package b.b.a;

import com.bumptech.glide.Registry;

/** Stand-in for the image-loading library's loading instance (Glide-style API under short names). */
public class e_2 {
    public final Registry a = new Registry();
}
