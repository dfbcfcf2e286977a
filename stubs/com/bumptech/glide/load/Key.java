package com.bumptech.glide.load;

/** Stand-in for the image-loading library's cache key base (Glide-style API). */
public interface Key {
}
