package app.request;

import androidx.core.util.Preconditions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import b.b.a.e_2;
import b.b.a.g.e;
import b.b.a.j;
import b.b.a.m;
import b.b.a.n;

import java.util.ArrayList;

public class RequestBuilder<TranscodeType> extends j<TranscodeType> implements Cloneable {

    public RequestBuilder(e_2 glide, m requestManager, Class<TranscodeType> transcodeClass, Context context)
    {
        super(glide, requestManager, transcodeClass, context);
    }


    public RequestBuilder<TranscodeType>  applyOptions(e requestOptions)
    {
        Preconditions.checkNotNull(requestOptions, "Argument must not be null");
        // The merge result is written back to f because the merge may return a clone rather than
        // the object c() returned.
        f = c().a(requestOptions);
        return this;
    }

    @Override
    public Object clone()
    {
        return (RequestBuilder) super.clone_2();
    }

    /**
     * When the current options are a RequestOptions, the setter is called on them directly, and it
     * clones by itself when v is set. Otherwise f is first merged into a new RequestOptions so
     * that the subclass setter is available. The methods below follow the same pattern.
     */
    public RequestBuilder<TranscodeType> dontAnimate()
    {
        if (c() instanceof RequestOptions) {
            f = ((RequestOptions)c()).dontAnimate();
        } else {
            f = (new RequestOptions()).a(f).dontAnimate();
        }
        return this;
    }

    public RequestBuilder<TranscodeType> error(Drawable errorDrawable)
    {
        if (c() instanceof RequestOptions) {
            f = ((RequestOptions)c()).a(errorDrawable);
        } else {
            f = (new RequestOptions()).a(f).a(errorDrawable);
        }
        return this;
    }

    public RequestBuilder<TranscodeType> optionalFitCenter()
    {
        if (c() instanceof RequestOptions) {
            f = ((RequestOptions)c()).optionalFitCenter();
        } else {
            f = (new RequestOptions()).a(f).optionalFitCenter();
        }
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(Drawable placeholderDrawable)
    {
        if (c() instanceof RequestOptions) {
            f = ((RequestOptions)c()).b(placeholderDrawable);
        } else {
            f = (new RequestOptions()).a(f).b(placeholderDrawable);
        }
        return this;
    }

    public RequestBuilder<TranscodeType> skipMemoryCache(boolean skip)
    {
        if (c() instanceof RequestOptions) {
            f = ((RequestOptions)c()).a(skip);
        } else {
            f = (new RequestOptions()).a(f).a(skip);
        }
        return this;
    }

    /**
     * Applies the given signature to the load.
     */
    public RequestBuilder<TranscodeType>

    diskCacheStrategy(b.b.a.c.b_2 strategy)
    {
        if (c() instanceof RequestOptions) {
            f = ((RequestOptions)c()).a(strategy);
        } else {
            f = (new RequestOptions()).a(f).a(strategy);
        }
        return this;
    }

    @Override
    public j b(b.b.a.g.d_2 transcodeListener) {
        // Clearing i first turns adding into replacing. Afterwards the list holds only
        // transcodeListener, or i stays null if that is null.
        i = null;
        return (RequestBuilder) a(transcodeListener);
    }

    @Override
    public j clone_2() {
        return (RequestBuilder) super.clone_2();
    }

    @Override
    public j a(n options)
    {
        Preconditions.checkNotNull(options, "Argument must not be null");
        this.g = options;
        m = false;
        return this;
    }

    @Override
    public j a(e requestOptions)
    {
        return applyOptions(requestOptions);
    }

    @Override
    public j a(b.b.a.g.d_2 requestListener) {
        // A null listener is ignored, and the list is created on the first non-null add.
        if (requestListener != null) {
            if (i == null) {
                i = new ArrayList<>();
            }
            i.add(requestListener);
        }
        return this;
    }


    @Override
    public j a(Object model) {
        b(model);
        return this;
    }

    @Override
    public j a(String model) {
        b(model);
        return this;
    }
}
