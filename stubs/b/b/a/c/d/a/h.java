package b.b.a.c.d.a;

import android.graphics.Bitmap;

/** Stand-in for the image-loading library's center-inside transformation (Glide-style API under short names). */
public class h implements b.b.a.c.h {
    @Override
    public Bitmap a(Bitmap s, int ow, int oh) {
        return s.getWidth() <= ow && s.getHeight() <= oh ? s : new q().a(s, ow, oh);
    }
}
