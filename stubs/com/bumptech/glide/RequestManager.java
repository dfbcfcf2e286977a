package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.BaseRequestOptions;

/** Stand-in for the image-loading library's request manager base (Glide-style API). */
public abstract class RequestManager {
    /** Locked options that decode as Bitmap / as GIF. */
    public static final BaseRequestOptions DECODE_TYPE_BITMAP = new BaseRequestOptions().decode(Bitmap.class).lock(),
            DECODE_TYPE_GIF = new BaseRequestOptions().decode(GifDrawable.class).lock();

    public final Glide glide;
    public final Context context;
    /** Default options of this manager's requests. */
    public BaseRequestOptions requestOptions;

    /**
     * The lifecycle and the tree node are ignored here, whereas Glide's manager registers with the
     * lifecycle to start, stop and clear its requests.
     */
    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.context = context;
        setRequestOptions(new BaseRequestOptions());
    }

    /** A request whose result is of the given class. */
    public abstract RequestBuilder as(Class resourceClass);

    /** As Bitmap. */
    public abstract RequestBuilder asBitmap();

    /** As Drawable. */
    public abstract RequestBuilder asDrawable();

    /** As GIF. */
    public abstract RequestBuilder asGif();

    /** Sets the default options. */
    public abstract void setRequestOptions(BaseRequestOptions options);

    /** A Drawable request for the given model. */
    public abstract RequestBuilder load(String model);
}
