/*
 * Snapshot of the drawer screen state, replaced whole through copy by the view model's StateFlow
 * updates.
 */
package com.telbelix.moneymanagement.presentation.screens.navigationdrawer

data class NavDrawerState(
    val isAllowUpdateBookMark: Boolean = true,
    val isBookmarkViewOpened: Boolean = false,
    val isRightViewDialogActionOpened: Boolean = false,
    val isFirstOpenNav: Boolean = true,

    val navItemList : List<NavigationDrawer> = listOf(),
)
