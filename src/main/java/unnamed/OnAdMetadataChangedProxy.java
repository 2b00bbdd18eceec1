/*
 * Binder proxy for the listener interface named in the descriptor string; zze() sends transaction
 * code 1 with the parcel from zza().
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzaxm;

public final class OnAdMetadataChangedProxy extends zzaxm implements tf5 {
    public OnAdMetadataChangedProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
    }

    @Override
    public final void zze() {
        zzdc(1, zza());
    }
}
