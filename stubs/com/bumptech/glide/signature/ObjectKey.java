package com.bumptech.glide.signature;

import androidx.core.util.Preconditions;

import com.bumptech.glide.load.Key;

/** Stand-in for the image-loading library's object key (Glide-style API). */
public final class ObjectKey implements Key {
    /**
     * There is no equals or hashCode here, unlike Glide's ObjectKey, which compares the wrapped
     * object.
     */
    public final Object object;

    public ObjectKey(Object object) {
        this.object = Preconditions.checkNotNull(object, "Argument must not be null");
    }
}
