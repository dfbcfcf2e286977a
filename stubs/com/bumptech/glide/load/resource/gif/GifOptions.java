package com.bumptech.glide.load.resource.gif;

import com.bumptech.glide.load.Option;

/** Stand-in for the image-loading library's GIF options (Glide-style API). */
public final class GifOptions {
    /** Option: disable animation. */
    public static final Option DISABLE_ANIMATION = new Option("DisableAnimation");
}
