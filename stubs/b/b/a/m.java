package b.b.a;

import android.content.Context;
import android.graphics.Bitmap;

import b.b.a.c.d.e.c_2;
import b.b.a.d.i;
import b.b.a.d.o;
import b.b.a.g.e;

/** Stand-in for the image-loading library's request manager base (Glide-style API under short names). */
public abstract class m {
    /** Locked options that decode as Bitmap / as GIF. */
    public static final e a = new e().a(Bitmap.class).f(), b_4 = new e().a(c_2.class).f();

    public final e_2 c;
    public final Context d;
    /** Default options of this manager's requests. */
    public e l;

    public m(e_2 glide, i lifecycle, o treeNode, Context context) {
        c = glide;
        d = context;
        a(new e());
    }

    /** A request whose result is of the given class. */
    public abstract j a(Class resourceClass);

    /** As Bitmap. */
    public abstract j a();

    /** As Drawable. */
    public abstract j b();

    /** As GIF. */
    public abstract j c();

    /** Sets the default options. */
    public abstract void a(e options);

    /** A Drawable request for the given model. */
    public abstract j a(String model);
}
