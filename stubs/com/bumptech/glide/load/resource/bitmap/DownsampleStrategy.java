package com.bumptech.glide.load.resource.bitmap;

import b.b.a.c.d_2;

/** Stand-in for the image-loading library's downsample strategy (Glide-style API under short names). */
public final class DownsampleStrategy {
    /** Fit center, center outside, center inside. */
    public static final DownsampleStrategy a = new DownsampleStrategy(), b_4 = new DownsampleStrategy(), c = new DownsampleStrategy();
    /** Option key the chosen strategy is stored under. */
    public static final d_2 f = new d_2("DownsampleStrategy");

    private DownsampleStrategy() {
    }
}
