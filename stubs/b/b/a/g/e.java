package b.b.a.g;

import androidx.core.util.Preconditions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b.b.a.c.b.o;
import b.b.a.c.b_2;
import b.b.a.c.d_2;
import b.b.a.c.h;
import b.b.a.c.k;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the image-loading library's request options (Glide-style API under short names).
 * Each setter runs on a clone when v (auto-clone) is set; otherwise it sets the field and its bit in a_5.
 */
public class e implements Cloneable {
    public int a_5;
    public float b_4 = 1f;
    public o c;
    public Priority d = Priority.NORMAL;
    public Drawable e_3;
    public int f;
    public Drawable g;
    public int h;
    public boolean i_3 = true;
    public int k = -1, j_2 = -1;
    public b_2 l;
    public boolean m, n = true;
    public Drawable o_2;
    public int p;
    public k q = new k();
    public Map<Class<?>, h> r = new HashMap<>();
    public Class<?> s = Object.class;
    public boolean t;
    public Resources.Theme u;
    public boolean v, w, x, y = true, z;

    public static boolean a(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /** Options holding just the given transformation. */
    public static e a(h transformation) {
        return new e().b(transformation);
    }

    public e j() {
        Preconditions.checkState(!t, "You cannot modify locked options, consider clone()");
        return this;
    }

    @Override
    public e clone() {
        try {
            e copy = (e) super.clone();
            copy.q = new k();
            copy.q.a(q);
            copy.r = new HashMap<>(r);
            copy.t = false;
            copy.v = false;
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }

    /** Locks and turns auto-clone on. */
    public e c() {
        Preconditions.checkState(!t || v, "You cannot auto lock an already locked options object, try clone() first");
        v = true;
        return f();
    }

    /** Locks. */
    public e f() {
        t = true;
        return this;
    }

    public e d() {
        return c(DownsampleStrategy.b_4, new b.b.a.c.d.a.g());
    }

    public e g() {
        return b(DownsampleStrategy.b_4, new b.b.a.c.d.a.g());
    }

    public e h() {
        return a(DownsampleStrategy.c, new b.b.a.c.d.a.h());
    }

    public e i() {
        return a(DownsampleStrategy.a, new b.b.a.c.d.a.q());
    }

    /** Records the transformation for bitmaps; required ones set m. */
    public e a(h transformation, boolean required) {
        if (v) return clone().a(transformation, required);
        r.put(Bitmap.class, Preconditions.checkNotNull(transformation, "Argument must not be null"));
        a_5 |= 0x10800;
        n = true;
        y = false;
        if (required) {
            a_5 |= 0x20000;
            m = true;
        }
        return j();
    }

    public e c(DownsampleStrategy strategy, h transformation) {
        if (v) return clone().c(strategy, transformation);
        a(strategy);
        return a(transformation, true);
    }

    public e b(DownsampleStrategy strategy, h transformation) {
        if (v) return clone().b(strategy, transformation);
        a(strategy);
        return a(transformation, false);
    }

    public e a(DownsampleStrategy strategy, h transformation) {
        return a(strategy, transformation, true);
    }

    /** Scale-only transformation, required or optional. */
    public e a(DownsampleStrategy strategy, h transformation, boolean required) {
        e out = required ? c(strategy, transformation) : b(strategy, transformation);
        out.y = true;
        return out;
    }

    public e b(boolean onlyFromCache) {
        if (v) return clone().b(onlyFromCache);
        z = onlyFromCache;
        a_5 |= 0x100000;
        return j();
    }

    public e a(float sizeMultiplier) {
        if (v) return clone().a(sizeMultiplier);
        if (sizeMultiplier < 0f || sizeMultiplier > 1f) throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
        b_4 = sizeMultiplier;
        a_5 |= 2;
        return j();
    }

    /** Placeholder drawable. */
    public e b(Drawable drawable) {
        if (v) return clone().b(drawable);
        g = drawable;
        h = 0;
        a_5 = (a_5 | 0x40) & ~0x80;
        return j();
    }

    /** Placeholder resource id. */
    public e b(int id) {
        if (v) return clone().b(id);
        h = id;
        g = null;
        a_5 = (a_5 | 0x80) & ~0x40;
        return j();
    }

    /** Error drawable. */
    public e a(Drawable drawable) {
        if (v) return clone().a(drawable);
        e_3 = drawable;
        f = 0;
        a_5 = (a_5 | 0x10) & ~0x20;
        return j();
    }

    public e a(o strategy) {
        if (v) return clone().a(strategy);
        c = Preconditions.checkNotNull(strategy, "Argument must not be null");
        a_5 |= 4;
        return j();
    }

    public e a(Priority priority) {
        if (v) return clone().a(priority);
        d = Preconditions.checkNotNull(priority, "Argument must not be null");
        a_5 |= 8;
        return j();
    }

    /** Override width and height. */
    public e b(int width, int height) {
        if (v) return clone().b(width, height);
        k = width;
        j_2 = height;
        a_5 |= 0x200;
        return j();
    }

    public e b(h transformation) {
        return a(transformation, true);
    }

    public e a(boolean skipMemoryCache) {
        if (v) return clone().a(skipMemoryCache);
        i_3 = !skipMemoryCache;
        a_5 |= 0x100;
        return j();
    }

    /** Signature key. */
    public e a(b_2 signature) {
        if (v) return clone().a(signature);
        l = Preconditions.checkNotNull(signature, "Argument must not be null");
        a_5 |= 0x400;
        return j();
    }

    public e a(d_2 option, Object value) {
        if (v) return clone().a(option, value);
        q.a(Preconditions.checkNotNull(option, "Argument must not be null"), Preconditions.checkNotNull(value, "Argument must not be null"));
        return j();
    }

    /** Resource class to decode as. */
    public e a(Class resourceClass) {
        if (v) return clone().a(resourceClass);
        s = Preconditions.checkNotNull(resourceClass, "Argument must not be null");
        a_5 |= 0x1000;
        return j();
    }

    public e a(DownsampleStrategy strategy) {
        return a(DownsampleStrategy.f, Preconditions.checkNotNull(strategy, "Argument must not be null"));
    }

    /** Merges every value whose bit is set in other. */
    public e a(e other) {
        if (v) return clone().a(other);
        int b = other.a_5;
        if (a(b, 2)) b_4 = other.b_4;
        if (a(b, 0x40000)) w = other.w;
        if (a(b, 0x100000)) z = other.z;
        if (a(b, 4)) c = other.c;
        if (a(b, 8)) d = other.d;
        if (a(b, 16)) { e_3 = other.e_3; f = 0; a_5 &= ~32; }
        if (a(b, 32)) { f = other.f; e_3 = null; a_5 &= ~16; }
        if (a(b, 64)) { g = other.g; h = 0; a_5 &= ~128; }
        if (a(b, 128)) { h = other.h; g = null; a_5 &= ~64; }
        if (a(b, 256)) i_3 = other.i_3;
        if (a(b, 512)) { k = other.k; j_2 = other.j_2; }
        if (a(b, 1024)) l = other.l;
        if (a(b, 4096)) s = other.s;
        if (a(b, 8192)) { o_2 = other.o_2; p = 0; a_5 &= ~16384; }
        if (a(b, 16384)) { p = other.p; o_2 = null; a_5 &= ~8192; }
        if (a(b, 32768)) u = other.u;
        if (a(b, 0x10000)) n = other.n;
        if (a(b, 0x20000)) m = other.m;
        if (a(b, 2048)) { r.putAll(other.r); y = other.y; }
        if (a(b, 0x80000)) x = other.x;
        if (!n) { r.clear(); a_5 &= ~0x20800; m = false; y = true; }
        a_5 |= b;
        q.a(other.q);
        return j();
    }
}
