package b.b.a.c.d.a;

import android.graphics.Bitmap;

import b.b.a.c.h;

/** Stand-in for the image-loading library's fit-center transformation (Glide-style API under short names). */
public class q implements h {
    @Override
    public Bitmap a(Bitmap s, int ow, int oh) {
        float sc = Math.min(ow / (float) s.getWidth(), oh / (float) s.getHeight());
        int w = Math.max(1, Math.round(s.getWidth() * sc)), hh = Math.max(1, Math.round(s.getHeight() * sc));
        return w == s.getWidth() && hh == s.getHeight() ? s : g.a(s, w, hh, sc, false);
    }
}
