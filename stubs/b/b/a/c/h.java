package b.b.a.c;

import android.graphics.Bitmap;

/** Stand-in for the image-loading library's bitmap transformation (Glide-style API under short names). */
public interface h {
    /** Returns src transformed for an output of ow x oh pixels. */
    Bitmap a(Bitmap src, int ow, int oh);
}
