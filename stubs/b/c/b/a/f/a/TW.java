package b.c.b.a.f.a;

import android.content.Context;

/**
 * Stand-in for the mobile ads service's entry: records that ads were initialised, and with which
 * app id. No ad server is reached.
 */
public class TW {
    private static final TW instance = new TW();
    public String appId;

    public static TW b() {
        return instance;
    }

    public void a(Context context, String appId, Object settings, Object listener) {
        this.appId = appId;
    }
}
