package b.b.a;

import androidx.core.util.Preconditions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import b.b.a.g.a.f;
import b.b.a.g.d_2;
import b.b.a.g.e;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image-loading library's request builder (Glide-style API under short names).
 * Loads run synchronously: the model (a file path) is decoded, sized and transformed by the options.
 */
public class j<TranscodeType> implements Cloneable {
    /** Options, transition options, whether the transition is the default, listeners. */
    public e f;
    public n g = new n();
    public boolean m = true;
    public List<d_2> i;

    private final Class<TranscodeType> transcode;
    private final Context context;
    private final e defaults;
    private Object model;

    public j(e_2 glide, m requestManager, Class<TranscodeType> transcodeClass, Context context) {
        transcode = transcodeClass;
        this.context = context;
        defaults = requestManager.l;
        f = defaults;
    }

    /** The options to change: a copy while they are still the manager's defaults. */
    public e c() {
        return f == defaults ? f.clone() : f;
    }

    public j<TranscodeType> clone_2() {
        try {
            j<TranscodeType> copy = (j<TranscodeType>) super.clone();
            copy.f = f.clone();
            if (i != null) copy.i = new ArrayList<>(i);
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }

    /** Sets the model. */
    public j<TranscodeType> b(Object model) {
        this.model = model;
        return this;
    }

    /** Replaces the listeners with this one. */
    public j<TranscodeType> b(d_2 listener) {
        i = null;
        return a(listener);
    }

    public j<TranscodeType> a(d_2 listener) {
        if (listener != null) {
            if (i == null) i = new ArrayList<>();
            i.add(listener);
        }
        return this;
    }

    public j<TranscodeType> a(n options) {
        g = Preconditions.checkNotNull(options, "Argument must not be null");
        m = false;
        return this;
    }

    public j<TranscodeType> a(e options) {
        f = c().a(Preconditions.checkNotNull(options, "Argument must not be null"));
        return this;
    }

    public j<TranscodeType> a(Object model) {
        return b(model);
    }

    public j<TranscodeType> a(String model) {
        return b(model);
    }

    /** Shows the placeholder, then the loaded picture, or the error drawable (else the placeholder) on failure. */
    public void a(ImageView view) {
        e o = f;
        view.setImageDrawable(drawable(o.g, o.h));
        Drawable d = load(o, -1, -1), err = drawable(o.e_3, o.f);
        view.setImageDrawable(d != null ? d : err != null ? err : drawable(o.g, o.h));
    }

    /** Loads with the given options and hands the result to the target; nothing on failure. */
    public f a(f target, d_2 listener, e options) {
        BitmapDrawable d = load(options, target.a, target.b);
        if (d != null) target.onResourceReady(transcode == Bitmap.class ? d.getBitmap() : d, null);
        return target;
    }

    private Drawable drawable(Drawable d, int id) {
        return d != null || id == 0 ? d : context.getDrawable(id);
    }

    /** Decodes the model path; sizes it to the override size (else the wanted size, else its own). */
    private BitmapDrawable load(e o, int width, int height) {
        if (!(model instanceof String)) return null;
        Bitmap b;
        try (FileInputStream in = new FileInputStream((String) model)) {
            b = BitmapFactory.decodeStream(in);
        } catch (IOException ex) {
            return null;
        }
        if (b == null) return null;
        boolean ov = o.k > 0 && o.j_2 > 0;
        int w = ov ? o.k : width, h = ov ? o.j_2 : height;
        if (w <= 0 || h <= 0) {
            w = b.getWidth();
            h = b.getHeight();
        }
        b.b.a.c.h t = o.r.get(Bitmap.class);
        if (t != null) b = t.a(b, w, h);
        else if (w != b.getWidth() || h != b.getHeight()) b = Bitmap.createScaledBitmap(b, w, h, true);
        return new BitmapDrawable(context.getResources(), b);
    }
}
