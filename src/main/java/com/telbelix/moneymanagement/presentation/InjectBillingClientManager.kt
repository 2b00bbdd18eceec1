/*
 * Looks up BillingClientManager in the component's Koin scope each time it is invoked, with the
 * optional qualifier and parameters; MainActivity calls it once inside a lazy delegate and casts
 * the Any result.
 */
package com.telbelix.moneymanagement.presentation

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.BillingClientManager

/**
 * Resolves [BillingClientManager] from the Koin scope of the given component.
 */
class InjectBillingClientManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any =
        callbacks.getKoinScope().get(BillingClientManager::class, qualifier, parameters)
}
