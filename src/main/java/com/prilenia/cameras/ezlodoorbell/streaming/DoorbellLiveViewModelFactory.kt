/*
 * Hands the base factory an injected provider of DoorbellLiveViewModel together with that class's
 * KClass, the two members it overrides.
 */
package com.prilenia.cameras.ezlodoorbell.streaming

import com.prilenia.uipro.base.BaseViewModelFactory
import javax.inject.Provider
import kotlin.reflect.KClass

class DoorbellLiveViewModelFactory(
    override val viewModelProvider: Provider<DoorbellLiveViewModel>
) : BaseViewModelFactory<DoorbellLiveViewModel>() {
    override val viewModelClass: KClass<DoorbellLiveViewModel> = DoorbellLiveViewModel::class
}
