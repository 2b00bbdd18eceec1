/*
 * Reads the user's subtree from Firebase Realtime Database once and publishes the items that match
 * searchType into searchItemList, which SearchFragment renders.
 */
package com.telbelix.moneymanagement.presentation.screens.search

import androidx.lifecycle.ViewModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.models.PlanningItem
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.annotation.InjectedParam
import unnamed.UserPreferences
import unnamed.readChildren

class SearchViewModel(
    @param:InjectedParam private val searchType: Int,
    private val userPreferences: UserPreferences,
) : ViewModel() {

    /** The user's items of searchType: planning items, or income then spending details of every month. */
    val searchItemList = MutableStateFlow<List<Any>>(emptyList())

    /**
     * The listener fires once; later database changes are not pushed to the list.
     */
    fun loadSearchData() {
        FirebaseDatabase.getInstance().reference.child(userPreferences.userId)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    searchItemList.value = if (searchType == SearchTypeDefinition.PlanningItem.searchId) {
                        // A child that getValue cannot turn into a PlanningItem comes back null
                        // and is dropped by mapNotNull.
                        snapshot.child("planning").children.mapNotNull { it.getValue(PlanningItem::class.java) }
                    } else {
                        // Income and spending lists are concatenated into one list of mixed types,
                        // with all income entries ahead of all spending entries.
                        snapshot.child("incomeDetail").children.flatMap { readChildren<IncomeDetail>(it, 2) } +
                            snapshot.child("spendingDetail").children.flatMap { readChildren<SpendingDetail>(it, 3) }
                    }
                }

                // A cancelled read leaves searchItemList at its previous value, which is empty on
                // the first load.
                override fun onCancelled(error: DatabaseError) = Unit
            })
    }
}
