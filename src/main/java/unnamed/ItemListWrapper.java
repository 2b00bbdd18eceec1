/*
 * Takes the item list from a builder and gives the text of its first item.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzai;

public final class ItemListWrapper
{
    public final zzai items;

    public ItemListWrapper(ItemListBuilder builder)
    {
        this.items = (zzai) builder.items;
    }

    public final String getFirstText()
    {
        return ((ListItem) this.items.get(0)).getText();
    }
}
