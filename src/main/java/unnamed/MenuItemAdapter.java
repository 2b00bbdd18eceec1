/*
 * Adapts a uj2 menu's items for an Android list and leaves out the item held in menu.v.
 * updateSelectedIndex finds that item's position, getCount drops one row for it, and getItem
 * shifts every position at or after it up by one. notifyDataSetChanged recomputes the position
 * before refreshing. Items come from menu.j, read after menu.i(), when showGroups is set, and from
 * menu.l() otherwise.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public boolean forceShowIcon;
    public final LayoutInflater inflater;
    public final int itemLayout;
    public final uj2 menu;
    /**
     * -1 means no item is skipped; otherwise it holds the index in menu.j of menu.v.
     */
    public int selectedIndex = -1;
    public final boolean showGroups;

    public MenuItemAdapter(uj2 menu, LayoutInflater layoutInflater, boolean showGroups, int itemLayout) {
        this.showGroups = showGroups;
        this.inflater = layoutInflater;
        this.menu = menu;
        this.itemLayout = itemLayout;
        updateSelectedIndex();
    }

    public final void updateSelectedIndex() {
        uj2 menu = this.menu;
        ck2 selected = menu.v;
        if (selected != null) {
            // menu.i() runs before j is read, the same order getItem and getCount use.
            menu.i();
            ArrayList arrayList = menu.j;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (((ck2) arrayList.get(i)) == selected) {
                    this.selectedIndex = i;
                    return;
                }
            }
        }
        // Reached when v is null or is not found in j.
        this.selectedIndex = -1;
    }

    @Override
    public final ck2 getItem(int i) {
        ArrayList arrayList;
        if (this.showGroups) {
            this.menu.i();
            arrayList = this.menu.j;
        } else {
            arrayList = this.menu.l();
        }
        int i2 = this.selectedIndex;
        // e.g. with selectedIndex 2, positions 0 and 1 map to 0 and 1, and position 2 maps to 3,
        // which skips the hidden item.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return (ck2) arrayList.get(i);
    }

    @Override
    public final int getCount() {
        ArrayList arrayList;
        if (this.showGroups) {
            this.menu.i();
            arrayList = this.menu.j;
        } else {
            arrayList = this.menu.l();
        }
        if (this.selectedIndex < 0) {
            return arrayList.size();
        }
        // One fewer than the list size because the skipped item is left out; e.g. 5 items give a
        // count of 4.
        return arrayList.size() - 1;
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids follow positions rather than items.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflates only when no recycled view is passed in. The layout's root must be a
            // ListMenuItemView that also implements qk2, or the casts below fail.
            view = this.inflater.inflate(this.itemLayout, viewGroup, false);
        }
        // Compares the b of this row and the previous row. A divider appears only when menu.m() is
        // true and the two differ, and the first row compares with itself, so it never gets one.
        int i2 = getItem(i).b;
        int i3 = i - 1;
        int i4 = i3 >= 0 ? getItem(i3).b : i2;
        ((ListMenuItemView) view).setGroupDividerEnabled(this.menu.m() && i2 != i4);
        qk2 itemView = (qk2) view;
        if (this.forceShowIcon) {
            ((ListMenuItemView) view).setForceShowIcon(true);
        }
        itemView.d(getItem(i));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Recomputes the skipped position first, so listeners that query the count and items again
        // see the new layout.
        updateSelectedIndex();
        super.notifyDataSetChanged();
    }
}
