/*
 * Keeps the drawer's four menu entries in an insertion-ordered map and publishes them, along with
 * panel flags, through one MutableStateFlow of NavDrawerState. Construction fills the map with
 * default labels and emits it. Selection rebuilds every entry with only the matching id marked.
 * New labels are written into the map entries before selection is emitted again, so the current
 * marker is kept. Each flag setter copies the current state and changes only its own fields.
 */
package com.telbelix.moneymanagement.presentation.screens.navigationdrawer

import androidx.lifecycle.ViewModel
import com.telbelix.moneymanagement.R
import unnamed.UserPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class NavDrawerViewModel constructor(
    private val userPrefs: UserPreferences
) : ViewModel() {

    val navDrawerState = MutableStateFlow(NavDrawerState())

    /**
     * Must stay declared above the menu map, whose initializer reads it; labels are taken at
     * construction and again in updateNavText.
     */
    private var navText = NavText()

    /**
     * Falls back to the stored email when the stored name is empty.
     */
    val nameOrEmail: String
        get() = userPrefs.getName().ifEmpty { userPrefs.getEmail() }

    /**
     * mutableMapOf keeps insertion order, so the values always come out as ids 0 to 3 in that
     * order.
     */
    private val listItemNavigationDrawer = mutableMapOf<String, NavigationDrawer>().apply {

        this["0"] =  NavigationDrawer(
            0,
            false, R.drawable.ic_planning_24, R.drawable.ic_planning_24, navText.planning
        )

        this["1"] = NavigationDrawer(
            1,
            false,  R.drawable.ic_money_24, R.drawable.ic_money_24, navText.incomeAndSpending
        )

        this["2"] = NavigationDrawer(
            2,
            false, R.drawable.ic_utilities_24, R.drawable.ic_utilities_24, navText.utilities
        )

        this["3"] = NavigationDrawer(
            3,
            false,  R.drawable.ic_note_24, R.drawable.ic_note_24, navText.notes
        )

    }

    init {
        loadNavDrawerMenu()
    }

    private fun loadNavDrawerMenu() {

        navDrawerState.update { it.copy(navItemList =  listItemNavigationDrawer.values.toList()) }

    }

    fun updateLeftMenuItemSelection(navId: Int) {

        // Builds new objects and leaves the stored entries as they are. For navId 2, only the
        // entry with id 2 is marked; -1 marks none.
        val newList = listItemNavigationDrawer.values.map { r ->
            NavigationDrawer(
                navId = r.navId,
                isNavSelected = (r.navId == navId),
                navImage = r.navImage,
                navSelectedImage = r.navSelectedImage,
                navName = r.navName
            )
        }

        navDrawerState.update { it.copy(navItemList = newList) }


    }

    fun setBookmarkStatus(status: Boolean) {
        navDrawerState.update { it.copy(isBookmarkViewOpened = status) }
    }

    fun setRightViewDialogActionStatus(status: Boolean) {
        // isAllowUpdateBookMark is cleared whether the dialog opens or closes; nothing here sets
        // it back to true.
        navDrawerState.update { it.copy(isAllowUpdateBookMark = false, isRightViewDialogActionOpened = status) }
    }


    fun updateNavText(navText: NavText) {
        this.navText = navText
        // The items took their labels at construction, so they are renamed and shown again.
        listItemNavigationDrawer["0"]?.navName = navText.planning
        listItemNavigationDrawer["1"]?.navName = navText.incomeAndSpending
        listItemNavigationDrawer["2"]?.navName = navText.utilities
        listItemNavigationDrawer["3"]?.navName = navText.notes
        // Reads the selection from the last emitted list, because the map entries themselves are
        // never marked selected.
        val selectedId = navDrawerState.value.navItemList.firstOrNull { it.isNavSelected }?.navId
        updateLeftMenuItemSelection(selectedId ?: -1)
    }

}
