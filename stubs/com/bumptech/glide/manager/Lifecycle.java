package com.bumptech.glide.manager;

/** Stand-in for the image-loading library's lifecycle (Glide-style API). */
public class Lifecycle {
}
