/*
 * Subclasses Glide's request builder so that option setters work on the app's RequestOptions type
 * and the returned builder stays this class. Each setter first checks whether the current options
 * are a RequestOptions. If they are, it calls the matching setter. If not, it merges them into a
 * fresh RequestOptions and then applies the setter. In both cases the result is written back to
 * requestOptions, so the next call sees it. apply, listener, transition and both load overloads
 * return this, which keeps a chain of calls on one builder instance.
 */
package app.request;

import androidx.core.util.Preconditions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;

public class RequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {

    public RequestBuilder(Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context)
    {
        super(glide, requestManager, transcodeClass, context);
    }


    public RequestBuilder<TranscodeType>  applyOptions(BaseRequestOptions requestOptions)
    {
        // A null argument throws here, before any merge, so requestOptions is left unchanged.
        Preconditions.checkNotNull(requestOptions, "Argument must not be null");
        // The merge result is written back because the merge may return a clone rather than the
        // object getMutableOptions() returned.
        this.requestOptions = getMutableOptions().apply(requestOptions);
        return this;
    }

    @Override
    public Object clone()
    {
        // This delegates to the superclass copy(), so clone() and copy() produce the same kind of
        // copy.
        return super.copy();
    }

    /**
     * When the current options are a RequestOptions, the setter is called on them directly, and it
     * clones by itself when auto-clone is on. Otherwise the options are first merged into a new
     * RequestOptions so that the subclass setter is available. The methods below follow the same
     * pattern.
     */
    public RequestBuilder<TranscodeType> dontAnimate()
    {
        if (getMutableOptions() instanceof RequestOptions) {
            requestOptions = ((RequestOptions)getMutableOptions()).dontAnimate();
        } else {
            // The fresh RequestOptions starts empty. Its apply copies only the values whose bits
            // are set in the current options, then adds their option map, and only after that does
            // the setter run on the merged object.
            requestOptions = (new RequestOptions()).apply(requestOptions).dontAnimate();
        }
        return this;
    }

    public RequestBuilder<TranscodeType> error(Drawable errorDrawable)
    {
        if (getMutableOptions() instanceof RequestOptions) {
            requestOptions = ((RequestOptions)getMutableOptions()).error(errorDrawable);
        } else {
            requestOptions = (new RequestOptions()).apply(requestOptions).error(errorDrawable);
        }
        return this;
    }

    public RequestBuilder<TranscodeType> optionalFitCenter()
    {
        if (getMutableOptions() instanceof RequestOptions) {
            requestOptions = ((RequestOptions)getMutableOptions()).optionalFitCenter();
        } else {
            requestOptions = (new RequestOptions()).apply(requestOptions).optionalFitCenter();
        }
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(Drawable placeholderDrawable)
    {
        if (getMutableOptions() instanceof RequestOptions) {
            requestOptions = ((RequestOptions)getMutableOptions()).placeholder(placeholderDrawable);
        } else {
            requestOptions = (new RequestOptions()).apply(requestOptions).placeholder(placeholderDrawable);
        }
        return this;
    }

    public RequestBuilder<TranscodeType> skipMemoryCache(boolean skip)
    {
        if (getMutableOptions() instanceof RequestOptions) {
            requestOptions = ((RequestOptions)getMutableOptions()).skipMemoryCache(skip);
        } else {
            requestOptions = (new RequestOptions()).apply(requestOptions).skipMemoryCache(skip);
        }
        return this;
    }

    /**
     * Applies the given signature to the load.
     */
    public RequestBuilder<TranscodeType>

    signature(Key signature)
    {
        if (getMutableOptions() instanceof RequestOptions) {
            requestOptions = ((RequestOptions)getMutableOptions()).signature(signature);
        } else {
            requestOptions = (new RequestOptions()).apply(requestOptions).signature(signature);
        }
        return this;
    }

    @Override
    public com.bumptech.glide.RequestBuilder listener(RequestListener transcodeListener) {
        // Clearing the listeners first turns adding into replacing. Afterwards the list holds only
        // transcodeListener, or stays null if that is null.
        requestListeners = null;
        return addListener(transcodeListener);
    }

    @Override
    public com.bumptech.glide.RequestBuilder copy() {
        return super.copy();
    }

    @Override
    public com.bumptech.glide.RequestBuilder transition(TransitionOptions options)
    {
        Preconditions.checkNotNull(options, "Argument must not be null");
        // A null options argument has already thrown above, so transitionOptions is never set to
        // null here.
        this.transitionOptions = options;
        // Clearing this flag marks these transition options as set explicitly, not taken as a
        // default.
        isDefaultTransitionOptionsSet = false;
        return this;
    }

    @Override
    public com.bumptech.glide.RequestBuilder apply(BaseRequestOptions requestOptions)
    {
        // This routes through applyOptions, so apply() gets the same null check and the same
        // write-back of the merged options.
        return applyOptions(requestOptions);
    }

    @Override
    public com.bumptech.glide.RequestBuilder addListener(RequestListener requestListener) {
        // A null listener is skipped, and the list is created only on the first non-null add. For
        // example, addListener(null) on a new builder leaves requestListeners null. Adding the
        // same listener twice stores it twice, because the list does not check for duplicates.
        if (requestListener != null) {
            if (requestListeners == null) {
                requestListeners = new ArrayList<>();
            }
            requestListeners.add(requestListener);
        }
        return this;
    }


    @Override
    public com.bumptech.glide.RequestBuilder load(Object model) {
        // The result of loadGeneric is ignored, and this is returned so the caller keeps this
        // builder instance.
        loadGeneric(model);
        return this;
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(String model) {
        // The String overload also goes through loadGeneric, so String models take the same path
        // as any other Object model.
        loadGeneric(model);
        return this;
    }
}
