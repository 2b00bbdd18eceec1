/*
 * Abstract source pairing an ad request with its request information.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfkf;

public abstract class AdRequestSource {
    public abstract zzfkf getAdRequest();
    public abstract RequestInfo getRequestInfo();
}
