/*
 * Tells the list differ how drawer rows compare: a row is the same row when its navId matches, is
 * unchanged only when fully equal, and every changed row gets the payload true.
 */
package com.telbelix.moneymanagement.presentation.screens.navigationdrawer

import unnamed.ItemDiffCallback

internal val navDiffCallBack = object : ItemDiffCallback<NavigationDrawer>() {
    override fun areItemsTheSame(oldItem: NavigationDrawer, newItem: NavigationDrawer): Boolean {
        return oldItem.navId == newItem.navId
    }

    override fun areContentsTheSame(oldItem: NavigationDrawer, newItem: NavigationDrawer): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: NavigationDrawer, newItem: NavigationDrawer): Any {
        return true
    }
}
