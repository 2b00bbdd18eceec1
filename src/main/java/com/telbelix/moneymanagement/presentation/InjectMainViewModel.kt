/*
 * Builds a MainViewModel through Koin's resolveViewModel and ties it to the activity's
 * ViewModelStore, so the same instance survives configuration changes such as the recreate after a
 * language switch.
 */
package com.telbelix.moneymanagement.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [MainViewModel] scoped to the activity's ViewModelStore,
 * using the produced extras or the activity's default creation extras.
 */
class InjectMainViewModel(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = activity.viewModelStore
        // A supplied extras producer takes priority; when it is null, as MainActivity passes it,
        // the activity's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // The return type is plain ViewModel, and MainActivity casts it to MainViewModel.
        return resolveViewModel(
            MainViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
