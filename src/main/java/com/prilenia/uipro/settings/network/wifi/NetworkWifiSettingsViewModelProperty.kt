/*
 * Gives BaseViewModelFactory a WifiSettingsViewModel provider and the matching KClass, the two
 * values it declares for subclasses to override.
 */
package com.prilenia.uipro.settings.network.wifi;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.reflect.KClass;

class NetworkWifiSettingsViewModelProperty(
        override val viewModelProvider: Provider<WifiSettingsViewModel>
) : BaseViewModelFactory<WifiSettingsViewModel>() {
    override val viewModelClass: KClass<WifiSettingsViewModel> = WifiSettingsViewModel::class
}
