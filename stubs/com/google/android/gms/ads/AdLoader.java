// Stand-in for AdMob's AdLoader (the ad service is not served here): native-ad loads that answer "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads native ads for an ad unit. The stand-in never has one: each {@link #loadAd} or
 * {@link #loadAds} call ends with one {@code onAdFailedToLoad} (no fill) to the builder's
 * {@link AdListener}, on the main looper; the native-ad listener is never called.
 */
public class AdLoader {
    private final AdListener adListener;
    private int pending;

    AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    public void loadAd(@NonNull AdRequest request) {
        loadAds(request, 1);
    }

    /** Asks for up to {@code maxNumberOfAds} ads; answered by a single no-fill failure. */
    public void loadAds(@NonNull AdRequest request, int maxNumberOfAds) {
        pending++;
        new Handler(Looper.getMainLooper()).post(() -> {
            pending--;
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    /** True from a load call until its answer has been delivered. */
    public boolean isLoading() {
        return pending > 0;
    }

    public static class Builder {
        @Nullable
        private AdListener adListener;

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        /** Kept for the call chain; the stand-in never loads an ad to give this listener. */
        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            adListener = listener;
            return this;
        }

        @NonNull
        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
