package com.bumptech.glide.load;

import android.graphics.Bitmap;

/** Stand-in for the image-loading library's bitmap transformation (Glide-style API). */
public interface Transformation {
    /** Returns src transformed for an output of ow x oh pixels. */
    Bitmap transform(Bitmap src, int ow, int oh);
}
