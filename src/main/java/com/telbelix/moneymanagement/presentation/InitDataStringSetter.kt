package com.telbelix.moneymanagement.presentation

import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import unnamed.AppSettings

class InitDataStringSetter {
    suspend operator fun invoke(value: String) {
        // This only stores the language; MainActivity applies the stored one each time it is built.
        AppSettings.language = value
    }
}

/** This context with its texts in language ("en" or "vi"). */
fun Context.withLanguage(language: String): Context =
    createConfigurationContext(Configuration(resources.configuration).apply { setLocale(Locale.forLanguageTag(language)) })
