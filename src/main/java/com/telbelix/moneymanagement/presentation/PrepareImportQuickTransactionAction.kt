/*
 * Sends the month chosen on the transaction screen as an ACTION_PREPARE_IMPORT_QUICK_TRANSACTION
 * broadcast, with the IncomeDate under its argument key; the import click listener passes this to
 * onTransactionTabFragment.
 */
package com.telbelix.moneymanagement.presentation

import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate

/**
 * Broadcasts the selected [IncomeDate] to prepare the quick transaction import.
 */
internal class PrepareImportQuickTransactionAction(
    private val activity: MainActivity
) : Function1<IncomeDate, Unit> {
    override fun invoke(incomeDate: IncomeDate) {
        activity.broadcastProvider.sendBroadcast(
            "ACTION_PREPARE_IMPORT_QUICK_TRANSACTION",
            Pair("ARG_DATA_PREPARE_IMPORT_QUICK_TRANSACTION", incomeDate)
        )
    }
}
