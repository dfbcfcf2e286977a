package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the mobile ads service's interstitial ad. It is loaded once a request was loaded
 * with a unit id set; show() shows it. The listener is kept, so whoever closes the ad can tell it.
 */
public class InterstitialAd {
    public final Loader loader = new Loader();

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        loader.listener = listener;
    }

    public static class Loader {
        public String unitId;
        public boolean loaded;
        public boolean showing;
        public AdListener listener;

        public void setAdUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void loadAd(AdRequest.Data request) {
            // Marks the ad loaded at once and tells the listener nothing, whereas the real ad
            // loads over the network and calls its listener back.
            loaded = unitId != null;
        }

        public boolean isLoaded() {
            return loaded;
        }

        public void show() {
            showing = true;
        }
    }
}
