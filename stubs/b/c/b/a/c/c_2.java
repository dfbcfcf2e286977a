package b.c.b.a.c;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * Stand-in for Google Play services' availability check: answers from the device's package list.
 * 0 when com.google.android.gms is installed at the asked version or later, else non-zero.
 */
public class c_2 {
    public static final c_2 c = new c_2();
    /** The lowest Play services version that the ads need. */
    public static final int MIN_VERSION = 12451000;

    public int a(Context context, int minVersion) {
        try {
            long version = PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo("com.google.android.gms", 0));
            return version >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    public int b(Context context) {
        return a(context, MIN_VERSION);
    }
}
