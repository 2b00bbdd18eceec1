package com.telbelix.moneymanagement.presentation.screens.category

/**
 * Lớp đối tượng chứa các hằng số key được sử dụng để định danh hành động lựa chọn danh mục
 * trong ứng dụng.
 */
object CategoryActionKey {
    /**
     * Each value equals its constant's name, so keys must stay unique across selection actions.
     */
    const val CATEGORY_SELECTION = "CATEGORY_SELECTION"
    const val IS_PARENT_CATEGORY_SELECTION = "IS_PARENT_CATEGORY_SELECTION"
    const val PARENT_CATEGORY_SELECTION = "PARENT_CATEGORY_SELECTION"
}
