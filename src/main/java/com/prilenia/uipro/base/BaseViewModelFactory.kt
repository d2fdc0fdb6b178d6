/*
 * Creates ViewModels from an injected Provider; create ignores the requested class and casts
 * whatever viewModelProvider returns, so the provider's type must match the requested one.
 */
package com.prilenia.uipro.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import kotlin.reflect.KClass

abstract class BaseViewModelFactory<T : BaseViewModel> : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelProvider.get() as T
    }

    abstract val viewModelClass: KClass<T>

    abstract val viewModelProvider: Provider<T>
}
