package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/** Stand-in for the image-loading library's app module base (Glide-style API). */
public abstract class AppGlideModule {
    /** Whether modules declared in the manifest are read. */
    public abstract boolean isManifestParsingEnabled();

    /** Hook that may change the builder before the loading instance is built. */
    public abstract void applyOptions(Context context, GlideBuilder builder);

    /** Hook that may change the registry of the built loading instance. */
    public abstract void registerComponents(Context context, Glide glide, Registry registry);
}
