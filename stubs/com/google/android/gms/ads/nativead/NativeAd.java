// Stand-in for AdMob's NativeAd (the ad service is not served here): the assets the app's ad rows read.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A loaded native ad. The stand-in never loads one, so no instance exists in a run; tests that
 * need an ad row can subclass it.
 */
public abstract class NativeAd {
    @Nullable
    public abstract String getHeadline();

    @Nullable
    public abstract String getCallToAction();

    @Nullable
    public abstract Image getIcon();

    @Nullable
    public abstract String getStore();

    @Nullable
    public abstract String getAdvertiser();

    @Nullable
    public abstract Double getStarRating();

    /** An image asset of an ad. */
    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();
    }

    /** Given each native ad an {@code AdLoader} loads (never, with the stand-in). */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
