package com.bumptech.glide;

/** Stand-in for the image-loading library's transition options (Glide-style API). */
public class TransitionOptions {
}
