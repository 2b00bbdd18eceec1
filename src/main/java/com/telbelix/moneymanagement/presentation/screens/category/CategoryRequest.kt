/*
 * String keys that name fragment-result requests; CategoryFragment posts its pick under the
 * transaction-handler key.
 */
package com.telbelix.moneymanagement.presentation.screens.category

object CategoryRequest {
    const val REQUEST_PARENT_CATEGORY_SELECTION = "REQUEST_PARENT_CATEGORY_SELECTION"
    const val REQUEST_TRANSACTION_HANDLER_SELECT_CATEGORY = "REQUEST_TRANSACTION_HANDLER_SELECT_CATEGORY"
}
