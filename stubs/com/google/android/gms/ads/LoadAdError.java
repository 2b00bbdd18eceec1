// Stand-in for AdMob's LoadAdError (the ad service is not served here): the error every stand-in load ends with.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * The error a failed load reports. The stand-in's loads all fail with code
 * {@link AdRequest#ERROR_CODE_NO_FILL}, message "No fill." and domain "com.google.android.gms.ads".
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }

    /** The answer to every stand-in load. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
