package com.prilenia.uipro.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import kotlin.reflect.KClass

abstract class BaseViewModelFactory<T : BaseViewModel> : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return getViewModelProvider().get() as T
    }

    abstract fun getViewModelClass(): KClass<T>

    abstract fun getViewModelProvider(): Provider<T>
}
