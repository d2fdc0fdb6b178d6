/*
 * Hands the view model class and its injected Provider to the shared base factory, which creates
 * EzloDoorbellViewModel instances.
 */
package com.prilenia.cameras.ezlodoorbell

import com.prilenia.uipro.base.BaseViewModelFactory
import javax.inject.Provider

class EzloDoorbellViewModelFactory(
    override val viewModelProvider: Provider<EzloDoorbellViewModel>,
) : BaseViewModelFactory<EzloDoorbellViewModel>() {
    override val viewModelClass = EzloDoorbellViewModel::class
}
