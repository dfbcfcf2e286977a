package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Option;

/** Stand-in for the image-loading library's downsample strategy (Glide-style API). */
public final class DownsampleStrategy {
    /** Fit center, center outside, center inside. */
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy(), CENTER_OUTSIDE = new DownsampleStrategy(), CENTER_INSIDE = new DownsampleStrategy();
    /** Option key the chosen strategy is stored under. */
    public static final Option OPTION = new Option("DownsampleStrategy");

    /**
     * These constants hold no scaling logic, whereas Glide's strategies compute the scale factor
     * and sampling.
     */
    private DownsampleStrategy() {
    }
}
