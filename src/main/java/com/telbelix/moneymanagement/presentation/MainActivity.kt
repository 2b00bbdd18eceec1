package com.telbelix.moneymanagement.presentation

/** Tab index constants. */
const val TAB_SPLASH = 0
const val TAB_FIRST = 1
const val TAB_HOME = 2
/**
 * The tab listeners pass these values to switchTab, so each must stay distinct.
 */
const val TAB_TRANSACTION = 3
const val TAB_NOTE = 4
const val TAB_ACCOUNT = 5
