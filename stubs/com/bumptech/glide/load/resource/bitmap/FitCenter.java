/*
 * Scales a bitmap proportionally to fit ow by oh.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/** Stand-in for the image-loading library's fit-center transformation (Glide-style API). */
public class FitCenter implements Transformation {
    @Override
    public Bitmap transform(Bitmap s, int ow, int oh) {
        float sc = Math.min(ow / (float) s.getWidth(), oh / (float) s.getHeight());
        int w = Math.max(1, Math.round(s.getWidth() * sc)), hh = Math.max(1, Math.round(s.getHeight() * sc));
        return w == s.getWidth() && hh == s.getHeight() ? s : CenterCrop.draw(s, w, hh, sc, false);
    }
}
