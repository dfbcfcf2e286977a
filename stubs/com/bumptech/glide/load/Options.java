package com.bumptech.glide.load;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the image-loading library's option values (Glide-style API). */
public final class Options {
    public final Map<Option, Object> values = new HashMap<>();

    public Options set(Option option, Object value) {
        values.put(option, value);
        return this;
    }

    public void putAll(Options other) {
        values.putAll(other.values);
    }
}
