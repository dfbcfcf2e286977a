package com.bumptech.glide;

/** Stand-in for the image-loading library's component registry (Glide-style API). */
public final class Registry {
}
