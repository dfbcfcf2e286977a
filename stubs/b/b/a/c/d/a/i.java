package b.b.a.c.d.a;

import android.graphics.Bitmap;

import b.b.a.c.h;

/** Stand-in for the image-loading library's circle-crop transformation (Glide-style API under short names). */
public class i implements h {
    /** A square of the smaller output side: the picture centre-cropped into a circle, corners transparent. */
    @Override
    public Bitmap a(Bitmap s, int ow, int oh) {
        int d = Math.min(ow, oh);
        return g.a(s, d, d, Math.max(d / (float) s.getWidth(), d / (float) s.getHeight()), true);
    }
}
