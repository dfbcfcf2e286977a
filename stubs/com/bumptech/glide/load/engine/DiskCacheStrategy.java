package com.bumptech.glide.load.engine;

/** Stand-in for the image-loading library's disk-cache strategy (Glide-style API). */
public class DiskCacheStrategy {
}
