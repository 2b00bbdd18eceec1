/*
 * One-off outcomes for adding, updating, importing and deleting default incomes. Each case is a
 * singleton with no payload, sent once through a shared flow rather than kept as state.
 */
package com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome

sealed class DefaultIncomeEvent {
    object SuccessToAddDefaultIncome : DefaultIncomeEvent()
    object FalseToAddDefaultIncome : DefaultIncomeEvent()
    object SuccessToUpdateDefaultIncome : DefaultIncomeEvent()

    object FalseToUpdateDefaultIncome : DefaultIncomeEvent()

    object ImportDefaultIncomeFail : DefaultIncomeEvent()

    object DeleteFail : DefaultIncomeEvent()

    object DeleteSuccess : DefaultIncomeEvent()

    object ImportDefaultIncomeSuccess : DefaultIncomeEvent()

}
