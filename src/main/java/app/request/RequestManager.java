package app.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.BaseRequestOptions;

public class RequestManager extends com.bumptech.glide.RequestManager {


    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public com.bumptech.glide.RequestBuilder as(Class resourceClass)
    {
        return new RequestBuilder<>(this.glide, this, resourceClass, context);
    }

    @Override
    public com.bumptech.glide.RequestBuilder asBitmap() {
        return as(Bitmap.class).apply(DECODE_TYPE_BITMAP);
    }

    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return (RequestBuilder) as(Drawable.class);
    }

    @Override
    public com.bumptech.glide.RequestBuilder asGif() {
        return as(GifDrawable.class).apply(DECODE_TYPE_GIF);
    }

    @Override
    public void setRequestOptions(BaseRequestOptions toSet)
    {
        // Cloning before autoClone() leaves the caller's object unlocked. The stored copy has
        // auto-clone on, so later setters on requestOptions work on copies.
        if (toSet instanceof RequestOptions) {
            requestOptions = toSet.clone().autoClone();
        } else {
            // Other option types are merged into a new RequestOptions first, so requestOptions is
            // always this subclass.
            requestOptions = (new RequestOptions()).apply(toSet).clone().autoClone();
        }
    }


    @Override
    public com.bumptech.glide.RequestBuilder load(String string) {
        return asDrawable().load(string);
    }

    public RequestBuilder<Drawable> loadString(String string) {
        return (RequestBuilder) asDrawable().load(string);
    }
}
