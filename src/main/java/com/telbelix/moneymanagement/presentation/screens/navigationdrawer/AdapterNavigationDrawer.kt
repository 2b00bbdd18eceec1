/*
 * Displays the navigation drawer rows in a RecyclerView through ListAdapter, so each row's content
 * comes from the list last submitted to it. A row shows the item's title, a selection marker and
 * one of two icons picked by its selection state, and sends taps back through the constructor
 * callback, throttled per listener.
 */
package com.telbelix.moneymanagement.presentation.screens.navigationdrawer

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telbelix.moneymanagement.databinding.ItemNavDrawerBinding

class AdapterNavigationDrawer(val onClickLeftMenuItem: (NavigationDrawer) -> Unit) :
    ListAdapter<NavigationDrawer, AdapterNavigationDrawer.NavDrawerHolder>(navDiffCallBack) {


    class NavDrawerHolder(val binding: ItemNavDrawerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavDrawerHolder {

        val binding =
            ItemNavDrawerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return NavDrawerHolder(binding)
    }


    override fun onBindViewHolder(holder: NavDrawerHolder, position: Int) {
        val item = getItem(position)

        holder.binding.let { binding ->

            binding.leftMenuTitle.text = item.navName

            // INVISIBLE rather than GONE keeps the marker's space in the layout, so titles stay
            // aligned whether or not a row is selected.
            if (item.isNavSelected) {
                binding.selectStatus.visibility = View.VISIBLE
                binding.leftMenuIcon.setImageResource(item.navSelectedImage)
            } else {
                binding.selectStatus.visibility = View.INVISIBLE
                binding.leftMenuIcon.setImageResource(item.navImage)
            }

            // Ignores clicks that follow the previous one within 500 ms
            binding.layout.setOnClickListener(object : View.OnClickListener {
                // Each bind sets a new listener, so a rebound row starts again at 0 and its next
                // tap always passes.
                private var lastTimeClicked: Long = 0

                override fun onClick(v: View) {
                    // elapsedRealtime counts up steadily from boot and ignores wall-clock changes.
                    // For example, taps at 1000 ms and 1300 ms give a gap of 300, so the second
                    // returns early.
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                        return
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    // The item is the one captured at bind time, so the callback gets that row's
                    // values until it is rebound.
                    onClickLeftMenuItem.invoke(item)
                }
            })

        }
    }
}
