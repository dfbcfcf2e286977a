package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads service's ad request, built by AdRequest.Builder; data holds the
 * form that an ad loads.
 */
public class AdRequest {
    public final Data data = new Data();

    /** The request as an ad loads it. */
    public static final class Data {
    }

    /** The request's builder. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
