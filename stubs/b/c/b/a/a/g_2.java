package b.c.b.a.a;

import android.content.Context;

/**
 * Stand-in for the mobile ads service's interstitial ad. It is loaded once a request was loaded
 * with a unit id set; c() shows it. The listener is kept, so whoever closes the ad can tell it.
 */
public class g_2 {
    public final b_2 a_5 = new b_2();

    public g_2(Context context) {
    }

    public void a(a_2 listener) {
        a_5.listener = listener;
    }

    public static class b_2 {
        public String unitId;
        public boolean loaded;
        public boolean showing;
        public a_2 listener;

        public void a(String unitId) {
            this.unitId = unitId;
        }

        public void a(c_2.b_2 request) {
            loaded = unitId != null;
        }

        public boolean b() {
            return loaded;
        }

        public void c() {
            showing = true;
        }
    }
}
