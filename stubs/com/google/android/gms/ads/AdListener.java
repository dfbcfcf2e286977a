package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads service's ad listener; onAdClosed() is told when the ad is closed.
 */
public class AdListener {
    public void onAdClosed() {
    }
}
