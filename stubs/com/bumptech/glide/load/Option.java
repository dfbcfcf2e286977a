package com.bumptech.glide.load;

/** Stand-in for the image-loading library's option key (Glide-style API). */
public final class Option {
    /**
     * There is no equals or hashCode, so two options with equal keys are different map keys here,
     * unlike Glide's Option.
     */
    public final String key;

    public Option(String key) {
        this.key = key;
    }
}
