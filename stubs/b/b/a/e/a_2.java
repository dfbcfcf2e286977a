package b.b.a.e;

import android.content.Context;

import b.b.a.e_2;
import b.b.a.f_2;

import com.bumptech.glide.Registry;

/** Stand-in for the image-loading library's app module base (Glide-style API under short names). */
public abstract class a_2 {
    /** Whether modules declared in the manifest are read. */
    public abstract boolean a();

    /** Hook that may change the builder before the loading instance is built. */
    public abstract void a(Context context, f_2 builder);

    /** Hook that may change the registry of the built loading instance. */
    public abstract void a(Context context, e_2 glide, Registry registry);
}
