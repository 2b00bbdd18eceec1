package com.telbelix.moneymanagement.core.navigator.fragnav

import androidx.annotation.IntDef
import androidx.fragment.app.FragmentTransaction
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class FragNavController {

    /**
     * Source retention, so this marker is gone after compilation.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class FragmentHideStrategy

    /**
     * Source-only IntDef: lint limits annotated Int values to these FragmentTransaction transit
     * constants, and nothing is checked at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
        FragmentTransaction.TRANSIT_FRAGMENT_CLOSE,
        FragmentTransaction.TRANSIT_FRAGMENT_FADE,
        FragmentTransaction.TRANSIT_ENTER_MASK,
        FragmentTransaction.TRANSIT_EXIT_MASK,
        FragmentTransaction.TRANSIT_NONE)
    annotation class Transit

    @Retention(AnnotationRetention.SOURCE)
    annotation class TabIndex

}
