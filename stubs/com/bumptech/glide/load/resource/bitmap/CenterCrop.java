package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.bumptech.glide.load.Transformation;

/** Stand-in for the image-loading library's center-crop transformation (Glide-style API). */
public class CenterCrop implements Transformation {
    @Override
    public Bitmap transform(Bitmap s, int ow, int oh) {
        // Always draws a new bitmap, even when the source already has the output size, whereas
        // Glide returns the source unchanged then.
        return draw(s, ow, oh, Math.max(ow / (float) s.getWidth(), oh / (float) s.getHeight()), false);
    }

    /** Draws s scaled by sc, centred, on a new ow x oh bitmap; with circle, only inside the inscribed circle. */
    static Bitmap draw(Bitmap s, int ow, int oh, float sc, boolean circle) {
        Bitmap out = Bitmap.createBitmap(ow, oh, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (circle) {
            c.drawCircle(ow / 2f, oh / 2f, Math.min(ow, oh) / 2f, p);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        float w = s.getWidth() * sc, hh = s.getHeight() * sc, l = (ow - w) / 2, t = (oh - hh) / 2;
        c.drawBitmap(s, null, new RectF(l, t, l + w, t + hh), p);
        return out;
    }
}
