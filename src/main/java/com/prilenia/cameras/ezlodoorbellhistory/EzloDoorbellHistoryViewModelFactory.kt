/*
 * Supplies the activity-scoped history view model through BaseViewModelFactory from an injected
 * Provider; the history fragment passes it to activityViewModels.
 */
package com.prilenia.cameras.ezlodoorbellhistory

import com.prilenia.uipro.base.BaseViewModelFactory
import javax.inject.Provider
import kotlin.reflect.KClass

class EzloDoorbellHistoryViewModelFactory(
    override val viewModelProvider: Provider<EzloDoorbellHistoryViewModel>
) : BaseViewModelFactory<EzloDoorbellHistoryViewModel>() {
    override val viewModelClass: KClass<EzloDoorbellHistoryViewModel>
        get() = EzloDoorbellHistoryViewModel::class
}
