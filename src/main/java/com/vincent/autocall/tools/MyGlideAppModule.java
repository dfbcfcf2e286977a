package com.vincent.autocall.tools;

import android.content.Context;

import b.b.a.e.a_2;
import b.b.a.e_2;
import b.b.a.f_2;

import com.bumptech.glide.Registry;

/**
 * Glide的Module
 */
public class MyGlideAppModule extends a_2 {

    @Override
    public boolean a() {
        return true;
    }

    /**
     * Empty bodies leave the builder and registry unchanged.
     */
    @Override
    public void a(Context context, f_2 builder) {
    }

    @Override
    public void a(Context context, e_2 glide, Registry registry) {
    }
}
