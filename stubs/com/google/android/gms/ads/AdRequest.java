// Stand-in for AdMob's AdRequest (the ad service is not served here): a request carries nothing.
package com.google.android.gms.ads;

/** An ad request. The stand-in carries no targeting; every load made with it answers "no fill". */
public class AdRequest {
    /** Error code the stand-in's loads fail with: the ad server had no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    /** Builds an {@link AdRequest}; called as {@code AdRequest.Builder().build()} by the adapters. */
    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
