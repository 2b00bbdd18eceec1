/*
 * Looks up an integer id by name within a context, with a variant that takes an extra flag.
 */
package unnamed;

import android.content.Context;

public interface ResourceLookup {
    public int lookupId(Context context, String name);

    public int lookupIdFlagged(Context context, String name, boolean flag);
}
