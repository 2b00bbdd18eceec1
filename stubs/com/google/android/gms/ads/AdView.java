// Stand-in for AdMob's AdView banner (the ad service is not served here): inflates from XML, shows nothing, loads answer "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A banner slot. It has no content, so it shows nothing; XML attributes (ad size, unit id) are
 * ignored. {@link #loadAd} never fills it: the listener's {@code onAdFailedToLoad} gets a no-fill
 * error on the main looper.
 */
public class AdView extends FrameLayout {
    @Nullable
    private AdListener adListener;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdListener(@Nullable AdListener listener) {
        adListener = listener;
    }

    @Nullable
    public AdListener getAdListener() {
        return adListener;
    }

    /** Answers "no fill" to the listener set when the answer is delivered (none: nothing happens). */
    public void loadAd(@NonNull AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
