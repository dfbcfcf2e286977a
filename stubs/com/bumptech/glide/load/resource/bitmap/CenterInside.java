package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/** Stand-in for the image-loading library's center-inside transformation (Glide-style API). */
public class CenterInside implements Transformation {
    @Override
    public Bitmap transform(Bitmap s, int ow, int oh) {
        return s.getWidth() <= ow && s.getHeight() <= oh ? s : new FitCenter().transform(s, ow, oh);
    }
}
