package com.bumptech.glide;

import androidx.core.util.Preconditions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image-loading library's request builder (Glide-style API).
 * Loads run synchronously: the model (a file path) is decoded, sized and transformed by the options.
 */
public class RequestBuilder<TranscodeType> implements Cloneable {
    /** Options, transition options, whether the transition is the default, listeners. */
    public BaseRequestOptions requestOptions;
    public TransitionOptions transitionOptions = new TransitionOptions();
    public boolean isDefaultTransitionOptionsSet = true;
    public List<RequestListener> requestListeners;

    private final Class<TranscodeType> transcode;
    private final Context context;
    private final BaseRequestOptions defaults;
    private Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        transcode = transcodeClass;
        this.context = context;
        defaults = requestManager.requestOptions;
        requestOptions = defaults;
    }

    /** The options to change: a copy while they are still the manager's defaults. */
    public BaseRequestOptions getMutableOptions() {
        return requestOptions == defaults ? requestOptions.clone() : requestOptions;
    }

    public RequestBuilder<TranscodeType> copy() {
        try {
            RequestBuilder<TranscodeType> copy = (RequestBuilder<TranscodeType>) super.clone();
            copy.requestOptions = requestOptions.clone();
            if (requestListeners != null) copy.requestListeners = new ArrayList<>(requestListeners);
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }

    /** Sets the model. */
    public RequestBuilder<TranscodeType> loadGeneric(Object model) {
        this.model = model;
        return this;
    }

    /** Replaces the listeners with this one. */
    public RequestBuilder<TranscodeType> listener(RequestListener listener) {
        requestListeners = null;
        return addListener(listener);
    }

    public RequestBuilder<TranscodeType> addListener(RequestListener listener) {
        if (listener != null) {
            if (requestListeners == null) requestListeners = new ArrayList<>();
            requestListeners.add(listener);
        }
        return this;
    }

    public RequestBuilder<TranscodeType> transition(TransitionOptions options) {
        transitionOptions = Preconditions.checkNotNull(options, "Argument must not be null");
        isDefaultTransitionOptionsSet = false;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(BaseRequestOptions options) {
        requestOptions = getMutableOptions().apply(Preconditions.checkNotNull(options, "Argument must not be null"));
        return this;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        return loadGeneric(model);
    }

    public RequestBuilder<TranscodeType> load(String model) {
        return loadGeneric(model);
    }

    /** Shows the placeholder, then the loaded picture, or the error drawable (else the placeholder) on failure. */
    public void into(ImageView view) {
        BaseRequestOptions o = requestOptions;
        view.setImageDrawable(drawable(o.placeholderDrawable, o.placeholderId));
        // Decodes on the calling thread with no caching, whereas Glide loads in the background.
        // When no transformation is set, the view's scale type picks none here, whereas Glide
        // picks one from the scale type.
        Drawable d = decode(o, -1, -1), err = drawable(o.errorPlaceholder, o.errorId);
        view.setImageDrawable(d != null ? d : err != null ? err : drawable(o.placeholderDrawable, o.placeholderId));
    }

    /** Loads with the given options and hands the result to the target; nothing on failure. */
    public SimpleTarget into(SimpleTarget target, RequestListener listener, BaseRequestOptions options) {
        // The listener and the options' transition are ignored, and a failure calls nothing on the
        // target. Glide notifies its RequestListeners and calls onLoadFailed on the target
        // instead.
        BitmapDrawable d = decode(options, target.width, target.height);
        if (d != null) target.onResourceReady(transcode == Bitmap.class ? d.getBitmap() : d, null);
        return target;
    }

    private Drawable drawable(Drawable d, int id) {
        return d != null || id == 0 ? d : context.getDrawable(id);
    }

    /** Decodes the model path; sizes it to the override size (else the wanted size, else its own). */
    private BitmapDrawable decode(BaseRequestOptions o, int width, int height) {
        // Only a String file path is loaded here, whereas Glide also accepts URLs, Uris, resource
        // ids and other models.
        if (!(model instanceof String)) return null;
        Bitmap b;
        try (FileInputStream in = new FileInputStream((String) model)) {
            b = BitmapFactory.decodeStream(in);
        } catch (IOException ex) {
            return null;
        }
        if (b == null) return null;
        boolean ov = o.overrideWidth > 0 && o.overrideHeight > 0;
        int w = ov ? o.overrideWidth : width, h = ov ? o.overrideHeight : height;
        if (w <= 0 || h <= 0) {
            w = b.getWidth();
            h = b.getHeight();
        }
        Transformation t = o.transformations.get(Bitmap.class);
        if (t != null) b = t.transform(b, w, h);
        else if (w != b.getWidth() || h != b.getHeight()) b = Bitmap.createScaledBitmap(b, w, h, true);
        return new BitmapDrawable(context.getResources(), b);
    }
}
