package com.bumptech.glide.request.transition;

/** Stand-in for the image-loading library's transition (Glide-style API). */
public interface Transition {
}
