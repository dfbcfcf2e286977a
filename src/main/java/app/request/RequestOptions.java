package app.request;

import androidx.core.util.Preconditions;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Setters share one pattern. When auto-clone is on they run on a clone and return it, leaving this
 * object unchanged. Otherwise they update the field, record it in the bit mask fields, call
 * selfOrThrowIfLocked() and return this.
 */
public final class RequestOptions extends BaseRequestOptions implements Cloneable {

    @Override
    public BaseRequestOptions autoClone()
    {
        // Locking an object that is already locked without auto-clone fails. A second autoClone()
        // on the same object passes because auto-clone is then on as well.
        if (isLocked && !isAutoCloneEnabled) {
            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
        }
        // Auto-clone is turned on before lock() so that later setters on this object copy it instead
        // of mutating it.
        isAutoCloneEnabled = true;
        return lock();
    }

    @Override
    public BaseRequestOptions clone()
    {
        return super.clone();
    }

    @Override
    public BaseRequestOptions centerCrop()
    {
        return transform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
    }

    @Override
    public BaseRequestOptions lock()
    {
        isLocked = true;
        return this;
    }

    @Override
    public BaseRequestOptions optionalCenterCrop()
    {
        return optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
    }

    @Override
    public BaseRequestOptions centerInside()
    {
        return scaleOnlyTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
    }

    @Override
    public BaseRequestOptions fitCenter()
    {
        return scaleOnlyTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
    }

    public final RequestOptions dontAnimate()
    {
        return (RequestOptions) set(GifOptions.DISABLE_ANIMATION, true);
    }

    public final RequestOptions optionalFitCenter()
    {
        return (RequestOptions) scaleOnlyTransform(DownsampleStrategy.FIT_CENTER, new FitCenter(), true);
    }

    @Override
    public BaseRequestOptions onlyRetrieveFromCache(boolean retrieveOnlyFromCache)
    {
        if (isAutoCloneEnabled) {
            return clone().onlyRetrieveFromCache(retrieveOnlyFromCache);
        }
        onlyRetrieveFromCache = retrieveOnlyFromCache;
        fields |= 1048576;
        selfOrThrowIfLocked();
        return this;
    }

    @Override
    public BaseRequestOptions sizeMultiplier(float sizeMultiplier)
    {
        if (isAutoCloneEnabled) {
            return clone().sizeMultiplier(sizeMultiplier);
        }
        // Both bounds are inclusive: 0 and 1 are accepted, while 1.5 or -0.1 throw.
        if (sizeMultiplier < 0.0F || sizeMultiplier > 1.0F) {
            throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
        }
        this.sizeMultiplier = sizeMultiplier;
        fields |= 2;
        selfOrThrowIfLocked();
        return this;
    }

    @Override
    public final RequestOptions placeholder(Drawable drawable)
    {
        if (isAutoCloneEnabled) {
            return (RequestOptions) clone().placeholder(drawable);
        }
        // The drawable (bit 0x40) and the resource id (bit 0x80) are exclusive. Setting one zeroes
        // the other and clears its bit; 0xffffff7f is every bit except 0x80.
        placeholderDrawable = drawable;
        fields |= 0x40;
        placeholderId = 0;
        fields &= 0xffffff7f;
        selfOrThrowIfLocked();
        return this;
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy)
    {
        if (isAutoCloneEnabled) {
            return clone().diskCacheStrategy(diskCacheStrategy);
        }
        Preconditions.checkNotNull(diskCacheStrategy, "Argument must not be null");
        this.diskCacheStrategy = diskCacheStrategy;
        fields |= 4;
        selfOrThrowIfLocked();
        return this;
    }

    @Override
    public BaseRequestOptions placeholder(int resourceId)
    {
        if (isAutoCloneEnabled) {
            return clone().placeholder(resourceId);
        }
        // This mirrors placeholder(Drawable). It clears the drawable and bit 0x40 so only the id
        // applies.
        placeholderId = resourceId;
        fields |= 0x80;
        placeholderDrawable = null;
        fields &= 0xffffffbf;
        selfOrThrowIfLocked();
        return this;
    }

    @Override
    public BaseRequestOptions priority(Priority priority)
    {
        if (isAutoCloneEnabled) {
            return clone().priority(priority);
        }
        Preconditions.checkNotNull(priority, "Argument must not be null");
        this.priority = priority;
        fields |= 8;
        selfOrThrowIfLocked();
        return this;
    }

    @Override
    public final RequestOptions override(int overrideWidth, int overrideHeight)
    {
        if (isAutoCloneEnabled) {
            return (RequestOptions) clone().override(overrideWidth, overrideHeight);
        }
        this.overrideWidth = overrideWidth;
        this.overrideHeight = overrideHeight;
        fields |= 0x200;
        selfOrThrowIfLocked();
        return this;
    }

    @Override
    public final RequestOptions error(Drawable drawable)
    {
        if (isAutoCloneEnabled) {
            return (RequestOptions) clone().error(drawable);
        }
        // The same exclusivity holds for the error drawable (bit 0x10) and its id (bit 0x20).
        errorPlaceholder = drawable;
        fields |= 0x10;
        errorId = 0;
        fields &= 0xffffffdf;
        selfOrThrowIfLocked();
        return this;
    }

    @Override
    public BaseRequestOptions transform(Transformation transformation)
    {
        return transform(transformation, true);
    }

    @Override
    public final RequestOptions skipMemoryCache(boolean skipMemoryCache)
    {
        if (isAutoCloneEnabled) {
            return (RequestOptions) clone().skipMemoryCache(skipMemoryCache);
        } else {
            // The value is stored inverted, so passing true leaves isCacheable false.
            isCacheable = !skipMemoryCache;
            fields |= 0x100;
            selfOrThrowIfLocked();
            return this;
        }
    }

    @Override
    public final RequestOptions signature(Key signature)
    {
        if (isAutoCloneEnabled) {
            return (RequestOptions) clone().signature(signature);
        }
        Preconditions.checkNotNull(signature, "Argument must not be null");
        this.signature = signature;
        fields |= 0x400;
        selfOrThrowIfLocked();
        return this;
    }


    @Override
    public BaseRequestOptions set(Option option, Object value)
    {
        if (isAutoCloneEnabled) {
            return clone().set(option, value);
        }
        Preconditions.checkNotNull(option, "Argument must not be null");
        Preconditions.checkNotNull(value, "Argument must not be null");
        // Values stored this way go into options without a flag bit, and the merge copies them
        // through options.putAll.
        options.set(option, value);
        selfOrThrowIfLocked();
        return this;
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass)
    {
        if (isAutoCloneEnabled) {
            return clone().decode(resourceClass);
        }
        Preconditions.checkNotNull(resourceClass, "Argument must not be null");
        this.resourceClass = resourceClass;
        fields |= 0x1000;
        selfOrThrowIfLocked();
        return this;
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy)
    {
        // The strategy is stored as an option keyed by DownsampleStrategy.OPTION, not as a field
        // with its own bit.
        Preconditions.checkNotNull(strategy, "Argument must not be null");
        return set(DownsampleStrategy.OPTION, strategy);
    }

    // Merges every value whose flag is set in other into these options.
    @Override
    public final RequestOptions apply(BaseRequestOptions other)
    {
        if (isAutoCloneEnabled) {
            return (RequestOptions) clone().apply(other);
        }
        // Only values whose bit is set in other.fields are copied, so fields other never set do not
        // overwrite ours.
        if (isSet(other.fields, 2)) {
            sizeMultiplier = other.sizeMultiplier;
        }
        if (isSet(other.fields, 0x40000)) {
            useUnlimitedSourceGeneratorsPool = other.useUnlimitedSourceGeneratorsPool;
        }
        if (isSet(other.fields, 0x100000)) {
            onlyRetrieveFromCache = other.onlyRetrieveFromCache;
        }
        if (isSet(other.fields, 4)) {
            diskCacheStrategy = other.diskCacheStrategy;
        }
        if (isSet(other.fields, 8)) {
            priority = other.priority;
        }
        // Within each exclusive pair the later branch wins. If other has both 16 and 32 set,
        // errorPlaceholder ends null and errorId holds other's value.
        if (isSet(other.fields, 16)) {
            errorPlaceholder = other.errorPlaceholder;
            errorId = 0;
            fields &= 0xffffffdf;
        }
        if (isSet(other.fields, 32)) {
            errorId = other.errorId;
            errorPlaceholder = null;
            fields &= 0xffffffef;
        }
        if (isSet(other.fields, 64)) {
            placeholderDrawable = other.placeholderDrawable;
            placeholderId = 0;
            fields &= 0xffffff7f;
        }
        if (isSet(other.fields, 128)) {
            placeholderId = other.placeholderId;
            placeholderDrawable = null;
            fields &= 0xffffffbf;
        }
        if (isSet(other.fields, 256)) {
            isCacheable = other.isCacheable;
        }
        if (isSet(other.fields, 512)) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if (isSet(other.fields, 1024)) {
            signature = other.signature;
        }
        if (isSet(other.fields, 4096)) {
            resourceClass = other.resourceClass;
        }
        if (isSet(other.fields, 8192)) {
            fallbackDrawable = other.fallbackDrawable;
            fallbackId = 0;
            fields &= 0xffffbfff;
        }
        if (isSet(other.fields, 16384)) {
            fallbackId = other.fallbackId;
            fallbackDrawable = null;
            fields &= 0xffffdfff;
        }
        if (isSet(other.fields, 32768)) {
            theme = other.theme;
        }
        if (isSet(other.fields, 0x10000)) {
            isTransformationAllowed = other.isTransformationAllowed;
        }
        if (isSet(other.fields, 0x20000)) {
            isTransformationRequired = other.isTransformationRequired;
        }
        if (isSet(other.fields, 2048)) {
            // transformations are merged with putAll, so keys absent from other keep their current
            // entries.
            transformations.putAll(other.transformations);
            isScaleOnlyOrNoTransform = other.isScaleOnlyOrNoTransform;
        }
        if (isSet(other.fields, 0x80000)) {
            useAnimationPool = other.useAnimationPool;
        }
        // When transformations are not allowed after merging, they are emptied, bits 0x800 and
        // 0x20000 are cleared, isTransformationRequired is reset and isScaleOnlyOrNoTransform is set.
        if (!isTransformationAllowed) {
            transformations.clear();
            fields &= 0xfffff7ff;
            isTransformationRequired = false;
            fields &= 0xfffdffff;
            isScaleOnlyOrNoTransform = true;
        }
        // The bits of other are OR-ed in last, after the clears above.
        fields |= other.fields;
        options.putAll(other.options);
        selfOrThrowIfLocked();
        return this;
    }

}
