package com.bumptech.glide.request;

import androidx.core.util.Preconditions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the image-loading library's request options (Glide-style API).
 * Each setter runs on a clone when auto-clone is on; otherwise it sets the field and its bit in fields.
 */
public class BaseRequestOptions implements Cloneable {
    /**
     * Only the override size, the placeholders, the error drawable and the Bitmap transformation
     * change loads in this stub. Glide also honours priority, caching, size multiplier, signature
     * and downsampling.
     */
    public int fields;
    public float sizeMultiplier = 1f;
    public DiskCacheStrategy diskCacheStrategy;
    public Priority priority = Priority.NORMAL;
    public Drawable errorPlaceholder;
    public int errorId;
    public Drawable placeholderDrawable;
    public int placeholderId;
    public boolean isCacheable = true;
    public int overrideWidth = -1, overrideHeight = -1;
    public Key signature;
    public boolean isTransformationRequired, isTransformationAllowed = true;
    public Drawable fallbackDrawable;
    public int fallbackId;
    public Options options = new Options();
    public Map<Class<?>, Transformation> transformations = new HashMap<>();
    public Class<?> resourceClass = Object.class;
    public boolean isLocked;
    public Resources.Theme theme;
    public boolean isAutoCloneEnabled, useUnlimitedSourceGeneratorsPool, useAnimationPool, isScaleOnlyOrNoTransform = true, onlyRetrieveFromCache;

    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /** Options holding just the given transformation. */
    public static BaseRequestOptions bitmapTransform(Transformation transformation) {
        return new BaseRequestOptions().transform(transformation);
    }

    public BaseRequestOptions selfOrThrowIfLocked() {
        Preconditions.checkState(!isLocked, "You cannot modify locked options, consider clone()");
        return this;
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            BaseRequestOptions copy = (BaseRequestOptions) super.clone();
            copy.options = new Options();
            copy.options.putAll(options);
            copy.transformations = new HashMap<>(transformations);
            copy.isLocked = false;
            copy.isAutoCloneEnabled = false;
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }

    /** Locks and turns auto-clone on. */
    public BaseRequestOptions autoClone() {
        Preconditions.checkState(!isLocked || isAutoCloneEnabled, "You cannot auto lock an already locked options object, try clone() first");
        isAutoCloneEnabled = true;
        return lock();
    }

    /** Locks. */
    public BaseRequestOptions lock() {
        isLocked = true;
        return this;
    }

    public BaseRequestOptions centerCrop() {
        return transform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
    }

    public BaseRequestOptions optionalCenterCrop() {
        return optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
    }

    public BaseRequestOptions centerInside() {
        return scaleOnlyTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
    }

    public BaseRequestOptions fitCenter() {
        return scaleOnlyTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
    }

    /** Records the transformation for bitmaps; required ones set isTransformationRequired. */
    public BaseRequestOptions transform(Transformation transformation, boolean required) {
        if (isAutoCloneEnabled) return clone().transform(transformation, required);
        // The transformation is stored for Bitmap only, whereas Glide also registers it for
        // Drawable, BitmapDrawable and GifDrawable results.
        transformations.put(Bitmap.class, Preconditions.checkNotNull(transformation, "Argument must not be null"));
        fields |= 0x10800;
        isTransformationAllowed = true;
        isScaleOnlyOrNoTransform = false;
        if (required) {
            fields |= 0x20000;
            isTransformationRequired = true;
        }
        return selfOrThrowIfLocked();
    }

    public BaseRequestOptions transform(DownsampleStrategy strategy, Transformation transformation) {
        if (isAutoCloneEnabled) return clone().transform(strategy, transformation);
        downsample(strategy);
        return transform(transformation, true);
    }

    public BaseRequestOptions optionalTransform(DownsampleStrategy strategy, Transformation transformation) {
        if (isAutoCloneEnabled) return clone().optionalTransform(strategy, transformation);
        downsample(strategy);
        return transform(transformation, false);
    }

    public BaseRequestOptions scaleOnlyTransform(DownsampleStrategy strategy, Transformation transformation) {
        return scaleOnlyTransform(strategy, transformation, true);
    }

    /** Scale-only transformation, required or optional. */
    public BaseRequestOptions scaleOnlyTransform(DownsampleStrategy strategy, Transformation transformation, boolean required) {
        BaseRequestOptions out = required ? transform(strategy, transformation) : optionalTransform(strategy, transformation);
        out.isScaleOnlyOrNoTransform = true;
        return out;
    }

    public BaseRequestOptions onlyRetrieveFromCache(boolean onlyFromCache) {
        if (isAutoCloneEnabled) return clone().onlyRetrieveFromCache(onlyFromCache);
        onlyRetrieveFromCache = onlyFromCache;
        fields |= 0x100000;
        return selfOrThrowIfLocked();
    }

    public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        if (isAutoCloneEnabled) return clone().sizeMultiplier(sizeMultiplier);
        if (sizeMultiplier < 0f || sizeMultiplier > 1f) throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
        this.sizeMultiplier = sizeMultiplier;
        fields |= 2;
        return selfOrThrowIfLocked();
    }

    /** Placeholder drawable. */
    public BaseRequestOptions placeholder(Drawable drawable) {
        if (isAutoCloneEnabled) return clone().placeholder(drawable);
        placeholderDrawable = drawable;
        placeholderId = 0;
        fields = (fields | 0x40) & ~0x80;
        return selfOrThrowIfLocked();
    }

    /** Placeholder resource id. */
    public BaseRequestOptions placeholder(int id) {
        if (isAutoCloneEnabled) return clone().placeholder(id);
        placeholderId = id;
        placeholderDrawable = null;
        fields = (fields | 0x80) & ~0x40;
        return selfOrThrowIfLocked();
    }

    /** Error drawable. */
    public BaseRequestOptions error(Drawable drawable) {
        if (isAutoCloneEnabled) return clone().error(drawable);
        errorPlaceholder = drawable;
        errorId = 0;
        fields = (fields | 0x10) & ~0x20;
        return selfOrThrowIfLocked();
    }

    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        if (isAutoCloneEnabled) return clone().diskCacheStrategy(strategy);
        diskCacheStrategy = Preconditions.checkNotNull(strategy, "Argument must not be null");
        fields |= 4;
        return selfOrThrowIfLocked();
    }

    public BaseRequestOptions priority(Priority priority) {
        if (isAutoCloneEnabled) return clone().priority(priority);
        this.priority = Preconditions.checkNotNull(priority, "Argument must not be null");
        fields |= 8;
        return selfOrThrowIfLocked();
    }

    /** Override width and height. */
    public BaseRequestOptions override(int width, int height) {
        if (isAutoCloneEnabled) return clone().override(width, height);
        overrideWidth = width;
        overrideHeight = height;
        fields |= 0x200;
        return selfOrThrowIfLocked();
    }

    public BaseRequestOptions transform(Transformation transformation) {
        return transform(transformation, true);
    }

    public BaseRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        if (isAutoCloneEnabled) return clone().skipMemoryCache(skipMemoryCache);
        isCacheable = !skipMemoryCache;
        fields |= 0x100;
        return selfOrThrowIfLocked();
    }

    /** Signature key. */
    public BaseRequestOptions signature(Key signature) {
        if (isAutoCloneEnabled) return clone().signature(signature);
        this.signature = Preconditions.checkNotNull(signature, "Argument must not be null");
        fields |= 0x400;
        return selfOrThrowIfLocked();
    }

    public BaseRequestOptions set(Option option, Object value) {
        if (isAutoCloneEnabled) return clone().set(option, value);
        options.set(Preconditions.checkNotNull(option, "Argument must not be null"), Preconditions.checkNotNull(value, "Argument must not be null"));
        return selfOrThrowIfLocked();
    }

    /** Resource class to decode as. */
    public BaseRequestOptions decode(Class resourceClass) {
        if (isAutoCloneEnabled) return clone().decode(resourceClass);
        this.resourceClass = Preconditions.checkNotNull(resourceClass, "Argument must not be null");
        fields |= 0x1000;
        return selfOrThrowIfLocked();
    }

    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return set(DownsampleStrategy.OPTION, Preconditions.checkNotNull(strategy, "Argument must not be null"));
    }

    /** Merges every value whose bit is set in other. */
    public BaseRequestOptions apply(BaseRequestOptions other) {
        if (isAutoCloneEnabled) return clone().apply(other);
        int b = other.fields;
        if (isSet(b, 2)) sizeMultiplier = other.sizeMultiplier;
        if (isSet(b, 0x40000)) useUnlimitedSourceGeneratorsPool = other.useUnlimitedSourceGeneratorsPool;
        if (isSet(b, 0x100000)) onlyRetrieveFromCache = other.onlyRetrieveFromCache;
        if (isSet(b, 4)) diskCacheStrategy = other.diskCacheStrategy;
        if (isSet(b, 8)) priority = other.priority;
        if (isSet(b, 16)) { errorPlaceholder = other.errorPlaceholder; errorId = 0; fields &= ~32; }
        if (isSet(b, 32)) { errorId = other.errorId; errorPlaceholder = null; fields &= ~16; }
        if (isSet(b, 64)) { placeholderDrawable = other.placeholderDrawable; placeholderId = 0; fields &= ~128; }
        if (isSet(b, 128)) { placeholderId = other.placeholderId; placeholderDrawable = null; fields &= ~64; }
        if (isSet(b, 256)) isCacheable = other.isCacheable;
        if (isSet(b, 512)) { overrideWidth = other.overrideWidth; overrideHeight = other.overrideHeight; }
        if (isSet(b, 1024)) signature = other.signature;
        if (isSet(b, 4096)) resourceClass = other.resourceClass;
        if (isSet(b, 8192)) { fallbackDrawable = other.fallbackDrawable; fallbackId = 0; fields &= ~16384; }
        if (isSet(b, 16384)) { fallbackId = other.fallbackId; fallbackDrawable = null; fields &= ~8192; }
        if (isSet(b, 32768)) theme = other.theme;
        if (isSet(b, 0x10000)) isTransformationAllowed = other.isTransformationAllowed;
        if (isSet(b, 0x20000)) isTransformationRequired = other.isTransformationRequired;
        if (isSet(b, 2048)) { transformations.putAll(other.transformations); isScaleOnlyOrNoTransform = other.isScaleOnlyOrNoTransform; }
        if (isSet(b, 0x80000)) useAnimationPool = other.useAnimationPool;
        if (!isTransformationAllowed) { transformations.clear(); fields &= ~0x20800; isTransformationRequired = false; isScaleOnlyOrNoTransform = true; }
        fields |= b;
        options.putAll(other.options);
        return selfOrThrowIfLocked();
    }
}
