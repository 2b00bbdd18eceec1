/*
 * Returns the source string lowercased with the root locale: type 0 returns the string itself, and
 * any other type returns it inside a new one-element HashSet.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhfc;
import com.google.android.gms.internal.ads.zzhfk;

import java.util.HashSet;
import java.util.Locale;

public final class LowercaseValueSupplier implements zzhfc
{
    public final int type;
    public final StringSource source;

    public LowercaseValueSupplier(StringSource source, int type)
    {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object zzb()
    {
        switch(this.type)
        {
            case 0:
                // Locale.ROOT keeps the result the same whatever the device language, so "TITLE"
                // always becomes "title".
                String lower = this.source.value.toLowerCase(Locale.ROOT);
                zzhfk.zzb(lower);
                return lower;

            default:
                HashSet set = new HashSet();
                set.add(this.source.value.toLowerCase(Locale.ROOT));
                return set;
        }
    }
}
