/*
 * Sets the fragment's viewModelFactory field to a NetworkWifiSettingsViewModelProperty through the
 * static injectViewModelProvider.
 */
package com.prilenia.uipro.settings.network.wifi;

import dagger.MembersInjector;

public final class NetworkWifiSettingsFragment_MembersInjector implements MembersInjector<NetworkWifiSettingsFragment> {
  public NetworkWifiSettingsFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(NetworkWifiSettingsFragment instance) {
    // Members are set through injectViewModelProvider.
  }

  public static void injectViewModelProvider(NetworkWifiSettingsFragment instance,
      NetworkWifiSettingsViewModelProperty viewModelProvider) {
    // The field is assigned directly, so viewModelFactory must be visible from this package.
    instance.viewModelFactory = viewModelProvider;
  }
}
