package com.bumptech.glide;

/** Stand-in for the image-loading library's loading instance (Glide-style API). */
public class Glide {
    /**
     * The registry starts empty here, whereas Glide fills its registry with its default
     * components.
     */
    public final Registry registry = new Registry();
}
