package com.bumptech.glide.request.target;

import com.bumptech.glide.request.transition.Transition;

/** Stand-in for the image-loading library's simple target (Glide-style API). */
public abstract class SimpleTarget {
    /** Wanted width and height; Integer.MIN_VALUE (or any value <= 0) means the original size. */
    public final int width, height;

    /**
     * No size check is made here, whereas Glide's target throws for sizes that are neither
     * positive nor SIZE_ORIGINAL.
     */
    public SimpleTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void onResourceReady(Object resource, Transition transition);
}
