package app.request;

import androidx.core.util.Preconditions;

import android.graphics.drawable.Drawable;

import b.b.a.c.b.o;
import b.b.a.c.d.a.g;
import b.b.a.c.d.a.h;
import b.b.a.c.d.a.q;
import b.b.a.c.d.e.i;
import b.b.a.g.e;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Setters share one pattern. When v is set they run on a clone and return it, leaving this object
 * unchanged. Otherwise they update the field, record it in the bit mask a_5, call j() and return
 * this.
 */
public final class RequestOptions extends e implements Cloneable {

    @Override
    public e c()
    {
        // Locking an object that is already locked (t set) without v fails. A second c() on the
        // same object passes because v is then true as well.
        if (t && !v) {
            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
        }
        // v is set before f() so that later setters on this object copy it instead of mutating it.
        v = true;
        return (RequestOptions) f();
    }

    @Override
    public e clone()
    {
        return (RequestOptions) super.clone();
    }

    @Override
    public e d()
    {
        return (RequestOptions) c(DownsampleStrategy.b_4, new g());
    }

    @Override
    public e f()
    {
        t = true;
        return this;
    }

    @Override
    public e g()
    {
        return (RequestOptions) b(DownsampleStrategy.b_4, new g());
    }

    @Override
    public e h()
    {
        return (RequestOptions) a(DownsampleStrategy.c, new h());
    }

    @Override
    public e i()
    {
        return (RequestOptions) a(DownsampleStrategy.a, new q());
    }

    public final RequestOptions dontAnimate()
    {
        return (RequestOptions) a(i.b_4, Boolean.valueOf(true));
    }

    public final RequestOptions optionalFitCenter()
    {
        return (RequestOptions) a(DownsampleStrategy.a, new q(), true);
    }

    @Override
    public e b(boolean retrieveOnlyFromCache)
    {
        if (v) {
            return (RequestOptions) clone().b(retrieveOnlyFromCache);
        }
        z = retrieveOnlyFromCache;
        a_5 |= 1048576;
        j();
        return this;
    }

    @Override
    public e a(float sizeMultiplier)
    {
        if (v) {
            return (RequestOptions) clone().a(sizeMultiplier);
        }
        // Both bounds are inclusive: 0 and 1 are accepted, while 1.5 or -0.1 throw.
        if (sizeMultiplier < 0.0F || sizeMultiplier > 1.0F) {
            throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
        }
        b_4 = sizeMultiplier;
        a_5 |= 2;
        j();
        return this;
    }

    @Override
    public final RequestOptions b(Drawable drawable)
    {
        if (v) {
            return (RequestOptions) clone().b(drawable);
        }
        // The drawable (bit 0x40) and the resource id (bit 0x80) are exclusive. Setting one zeroes
        // the other and clears its bit; 0xffffff7f is every bit except 0x80.
        g = drawable;
        a_5 |= 0x40;
        h = 0;
        a_5 &= 0xffffff7f;
        j();
        return this;
    }

    @Override
    public e a(o diskCacheStrategy)
    {
        if (v) {
            return (RequestOptions) clone().a(diskCacheStrategy);
        }
        Preconditions.checkNotNull(diskCacheStrategy, "Argument must not be null");
        c = diskCacheStrategy;
        a_5 |= 4;
        j();
        return this;
    }

    @Override
    public e b(int errorId)
    {
        if (v) {
            return (RequestOptions) clone().b(errorId);
        }
        // This mirrors b(Drawable). It clears g and bit 0x40 so only the id applies.
        h = errorId;
        a_5 |= 0x80;
        g = null;
        a_5 &= 0xffffffbf;
        j();
        return this;
    }

    @Override
    public e a(Priority priority)
    {
        if (v) {
            return (RequestOptions) clone().a(priority);
        }
        Preconditions.checkNotNull(priority, "Argument must not be null");
        d = priority;
        a_5 |= 8;
        j();
        return this;
    }

    @Override
    public final RequestOptions b(int overrideWidth, int overrideHeight)
    {
        if (v) {
            return (RequestOptions) clone().b(overrideWidth, overrideHeight);
        }
        k = overrideWidth;
        j_2 = overrideHeight;
        a_5 |= 0x200;
        j();
        return this;
    }

    @Override
    public final RequestOptions a(Drawable drawable)
    {
        if (v) {
            return (RequestOptions) clone().a(drawable);
        }
        // The same exclusivity holds for e_3 (bit 0x10) and f (bit 0x20).
        e_3 = drawable;
        a_5 |= 0x10;
        f = 0;
        a_5 &= 0xffffffdf;
        j();
        return this;
    }

    @Override
    public e b(b.b.a.c.h transformation)
    {
        return (RequestOptions) a(transformation, true);
    }

    @Override
    public final RequestOptions a(boolean skipMemoryCache)
    {
        if (v) {
            return (RequestOptions) clone().a(skipMemoryCache);
        } else {
            // The value is stored inverted, so passing true leaves i_3 false.
            i_3 = !skipMemoryCache;
            a_5 |= 0x100;
            j();
            return this;
        }
    }

    @Override
    public final RequestOptions a(b.b.a.c.b_2 signature)
    {
        if (v) {
            return (RequestOptions) clone().a(signature);
        }
        Preconditions.checkNotNull(signature, "Argument must not be null");
        l = signature;
        a_5 |= 0x400;
        j();
        return this;
    }


    @Override
    public e a(b.b.a.c.d_2 option, Object value)
    {
        if (v) {
            return (RequestOptions) clone().a(option, value);
        }
        Preconditions.checkNotNull(option, "Argument must not be null");
        Preconditions.checkNotNull(value, "Argument must not be null");
        // Values stored this way go into q without a flag bit, and the merge copies them through
        // q.a.
        q.a(option, value);
        j();
        return this;
    }

    @Override
    public e a(Class resourceClass)
    {
        if (v) {
            return (RequestOptions) clone().a(resourceClass);
        }
        Preconditions.checkNotNull(resourceClass, "Argument must not be null");
        s = resourceClass;
        a_5 |= 0x1000;
        j();
        return this;
    }

    @Override
    public e a(DownsampleStrategy strategy)
    {
        // The strategy is stored as an option keyed by DownsampleStrategy.f, not as a field with
        // its own bit.
        b.b.a.c.d_2 option = DownsampleStrategy.f;
        Preconditions.checkNotNull(strategy, "Argument must not be null");
        return (RequestOptions) a(option, strategy);
    }

    // Merges every value whose flag is set in other into these options.
    @Override
    public final RequestOptions a(e other)
    {
        if (v) {
            return (RequestOptions) clone().a(other);
        }
        // Only values whose bit is set in other.a_5 are copied, so fields other never set do not
        // overwrite ours.
        if (a(other.a_5, 2)) {
            b_4 = other.b_4;
        }
        if (a(other.a_5, 0x40000)) {
            w = other.w;
        }
        if (a(other.a_5, 0x100000)) {
            z = other.z;
        }
        if (a(other.a_5, 4)) {
            c = other.c;
        }
        if (a(other.a_5, 8)) {
            d = other.d;
        }
        // Within each exclusive pair the later branch wins. If other has both 16 and 32 set, e_3
        // ends null and f holds other's value.
        if (a(other.a_5, 16)) {
            e_3 = other.e_3;
            f = 0;
            a_5 &= 0xffffffdf;
        }
        if (a(other.a_5, 32)) {
            f = other.f;
            e_3 = null;
            a_5 &= 0xffffffef;
        }
        if (a(other.a_5, 64)) {
            g = other.g;
            h = 0;
            a_5 &= 0xffffff7f;
        }
        if (a(other.a_5, 128)) {
            h = other.h;
            g = null;
            a_5 &= 0xffffffbf;
        }
        if (a(other.a_5, 256)) {
            i_3 = other.i_3;
        }
        if (a(other.a_5, 512)) {
            k = other.k;
            j_2 = other.j_2;
        }
        if (a(other.a_5, 1024)) {
            l = other.l;
        }
        if (a(other.a_5, 4096)) {
            s = other.s;
        }
        if (a(other.a_5, 8192)) {
            o_2 = other.o_2;
            p = 0;
            a_5 &= 0xffffbfff;
        }
        if (a(other.a_5, 16384)) {
            p = other.p;
            o_2 = null;
            a_5 &= 0xffffdfff;
        }
        if (a(other.a_5, 32768)) {
            u = other.u;
        }
        if (a(other.a_5, 0x10000)) {
            n = other.n;
        }
        if (a(other.a_5, 0x20000)) {
            m = other.m;
        }
        if (a(other.a_5, 2048)) {
            // r is merged with putAll, so keys absent from other keep their current entries.
            r.putAll(other.r);
            y = other.y;
        }
        if (a(other.a_5, 0x80000)) {
            x = other.x;
        }
        // When n is false after merging, r is emptied, bits 0x800 and 0x20000 are cleared, m is
        // reset and y is set.
        if (!n) {
            r.clear();
            a_5 &= 0xfffff7ff;
            m = false;
            a_5 &= 0xfffdffff;
            y = true;
        }
        // The bits of other are OR-ed in last, after the clears above.
        a_5 |= other.a_5;
        q.a(other.q);
        j();
        return this;
    }

}
