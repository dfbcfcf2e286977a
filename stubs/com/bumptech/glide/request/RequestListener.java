package com.bumptech.glide.request;

/** Stand-in for the image-loading library's request listener (Glide-style API). */
public interface RequestListener {
}
