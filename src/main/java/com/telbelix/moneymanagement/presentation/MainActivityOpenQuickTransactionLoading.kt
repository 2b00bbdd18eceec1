/*
 * Handles the import loading broadcast. Its boolean extra, stored under the action's own name,
 * shows the loading layer when true; when it is false or missing, the layer is hidden, the success
 * toast is shown and the quick transaction panel is closed.
 */
package com.telbelix.moneymanagement.presentation

import android.view.View
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.ActivityMainBinding
import unnamed.BroadcastEvent

/**
 * Shows/hides the quick transaction loading indicator and updates state.
 */
internal suspend fun MainActivity.openQuickTransactionLoading(
    binding: ActivityMainBinding,
    event: BroadcastEvent
) {
    val isLoading = event.intent.getBooleanExtra("ACTION_LOADING_IMPORT_TRANSACTION", false)
    binding.loading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    if (!isLoading) {
        this@openQuickTransactionLoading.showToast(R.string.add_item_successfully)
        viewModel.updateQuickTransactionViewStatus(false)
    }
}
