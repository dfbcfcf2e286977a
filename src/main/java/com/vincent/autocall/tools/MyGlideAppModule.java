/*
 * Supplies Glide's app-wide module, keeping manifest module parsing on and adding no builder
 * options or registry components, so Glide's defaults apply.
 */
package com.vincent.autocall.tools;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide的Module
 */
public class MyGlideAppModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning true lets Glide also load modules declared in the manifest.
        return true;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
