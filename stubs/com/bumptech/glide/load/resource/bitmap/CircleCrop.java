package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/** Stand-in for the image-loading library's circle-crop transformation (Glide-style API). */
public class CircleCrop implements Transformation {
    /** A square of the smaller output side: the picture centre-cropped into a circle, corners transparent. */
    @Override
    public Bitmap transform(Bitmap s, int ow, int oh) {
        int d = Math.min(ow, oh);
        return CenterCrop.draw(s, d, d, Math.max(d / (float) s.getWidth(), d / (float) s.getHeight()), true);
    }
}
