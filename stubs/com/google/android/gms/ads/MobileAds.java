/*
 * One shared instance whose initialize only stores appId, ignoring its other arguments.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the mobile ads service's entry: records that ads were initialised, and with which
 * app id. No ad server is reached.
 */
public class MobileAds {
    private static final MobileAds instance = new MobileAds();
    public String appId;

    public static MobileAds getInstance() {
        return instance;
    }

    public void initialize(Context context, String appId, Object settings, Object listener) {
        this.appId = appId;
    }
}
