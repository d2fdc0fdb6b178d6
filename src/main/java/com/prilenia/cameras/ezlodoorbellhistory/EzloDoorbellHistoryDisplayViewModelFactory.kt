/*
 * Supplies the recording display view model through BaseViewModelFactory, giving it the injected
 * Provider that creates instances and the class those instances have.
 */
package com.prilenia.cameras.ezlodoorbellhistory

import com.prilenia.uipro.base.BaseViewModelFactory
import javax.inject.Provider
import kotlin.reflect.KClass

class EzloDoorbellHistoryDisplayViewModelFactory(
    override val viewModelProvider: Provider<EzloDoorbellHistoryDisplayViewModel>
) : BaseViewModelFactory<EzloDoorbellHistoryDisplayViewModel>() {
    override val viewModelClass: KClass<EzloDoorbellHistoryDisplayViewModel>
        get() = EzloDoorbellHistoryDisplayViewModel::class
}
