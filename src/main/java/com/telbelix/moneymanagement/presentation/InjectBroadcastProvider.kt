/*
 * Looks up BroadcastProvider in the component's Koin scope on each invoke, with the optional
 * qualifier and parameters; MainActivity's lazy broadcastProvider calls it once and casts the Any
 * result.
 */
package com.telbelix.moneymanagement.presentation

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.BroadcastProvider

/**
 * Resolves [BroadcastProvider] from the Koin scope of the given component.
 */
class InjectBroadcastProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any =
        callbacks.getKoinScope().get(BroadcastProvider::class, qualifier, parameters)
}
