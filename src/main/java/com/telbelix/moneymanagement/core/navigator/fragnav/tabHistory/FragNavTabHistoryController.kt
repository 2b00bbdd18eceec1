/*
 * Holds only a source-retained PopStrategy annotation, which has no effect at runtime.
 */
package com.telbelix.moneymanagement.core.navigator.fragnav.tabHistory

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class FragNavTabHistoryController {

    @Retention(AnnotationRetention.SOURCE)
    annotation class PopStrategy
}
