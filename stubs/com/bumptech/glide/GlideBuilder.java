package com.bumptech.glide;

/** Stand-in for the image-loading library's builder of the loading instance (Glide-style API). */
public class GlideBuilder {
    /**
     * Returns a bare instance and applies nothing, whereas Glide's builder applies the options set
     * on it.
     */
    public Glide build() {
        return new Glide();
    }
}
