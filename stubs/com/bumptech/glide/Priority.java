package com.bumptech.glide;

/** Stand-in for the image-loading library's load priority (Glide-style API). */
public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
