package app.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b.b.a.d.i;
import b.b.a.d.o;
import b.b.a.e_2;
import b.b.a.g.e;
import b.b.a.j;
import b.b.a.m;

public class RequestManager extends m {


    public RequestManager(e_2 glide, i lifecycle, o treeNode, Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public j a(Class resourceClass)
    {
        return new RequestBuilder<>(this.c, this, resourceClass, d);
    }

    @Override
    public j a() {
        return (RequestBuilder) a(Bitmap.class).a(m.a);
    }

    @Override
    public RequestBuilder<Drawable> b() {
        return (RequestBuilder) a(Drawable.class);
    }

    @Override
    public j c() {
        return (RequestBuilder) a(b.b.a.c.d.e.c_2.class).a(m.b_4);
    }

    @Override
    public void a(e toSet)
    {
        // Cloning before c() leaves the caller's object unlocked. The stored copy has v set, so
        // later setters on l work on copies.
        if (toSet instanceof RequestOptions) {
            l = toSet.clone().c();
        } else {
            // Other option types are merged into a new RequestOptions first, so l is always this
            // subclass.
            l = (new RequestOptions()).a(toSet).clone().c();
        }
    }


    @Override
    public j a(String string) {
        return (RequestBuilder) b().a(string);
    }

    public RequestBuilder<Drawable> loadString(String string) {
        return (RequestBuilder) b().a(string);
    }
}
