/*
 * Looks up AppDependency in the component's Koin scope each time it is invoked, passing on the
 * optional qualifier and parameters; the result is typed Any, so callers must cast it.
 */
package com.telbelix.moneymanagement.presentation

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.AppDependency

/**
 * Resolves [AppDependency] from the Koin scope of the given component.
 */
class InjectAppDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any =
        callbacks.getKoinScope().get(AppDependency::class, qualifier, parameters)
}
