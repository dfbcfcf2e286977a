package b.b.a.c;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the image-loading library's option values (Glide-style API under short names). */
public final class k {
    public final Map<d_2, Object> a = new HashMap<>();

    public k a(d_2 option, Object value) {
        a.put(option, value);
        return this;
    }

    public void a(k other) {
        a.putAll(other.a);
    }
}
