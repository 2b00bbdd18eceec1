package com.telbelix.moneymanagement.presentation

import unnamed.AppSettings

class InitDataStringSetter {
    suspend operator fun invoke(value: String) {
        // This only stores the language and applies nothing to the current UI.
        AppSettings.language = value
    }
}
