/*
 * Starts the mobile ads service when the app process starts, but only if the Google Play services
 * availability check returns 0, which means success.
 */
package com.vincent.autocall;

import android.app.Application;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this, 12451000) == 0) {
            // 初始化移动广告服务
            MobileAds.getInstance().initialize(this, "ca-app-pub-0000000000000000~0000000000", null, null);
        }
    }
}
