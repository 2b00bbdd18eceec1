/*
 * One drawer row: id, selection flag, plain and selected icon resources, title.
 */
package com.telbelix.moneymanagement.presentation.screens.navigationdrawer

data class NavigationDrawer(
    val navId: Int = -1,
    var isNavSelected: Boolean = false,
    var navImage: Int = -1,
    var navSelectedImage: Int = -1,
    var navName: String = ""
)
