/*
 * A (key, bundle) result callback that ignores both arguments and switches the quick-transaction
 * view status on.
 */
package com.telbelix.moneymanagement.presentation

import android.os.Bundle

class InitDataResultListener(private val activity: MainActivity) : (String, Bundle) -> Unit {
    override fun invoke(key: String, result: Bundle) {
        activity.viewModel.updateQuickTransactionViewStatus(true)
    }
}
