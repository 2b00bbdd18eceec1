/*
 * Android ViewModel holding UserPreferences, with no members of its own.
 */
package com.telbelix.moneymanagement.presentation.screens.statistic.datepopup

import androidx.lifecycle.ViewModel
import unnamed.UserPreferences

class DatePopupStatisticViewModel(
    private val prefs: UserPreferences
) : ViewModel() {

}
