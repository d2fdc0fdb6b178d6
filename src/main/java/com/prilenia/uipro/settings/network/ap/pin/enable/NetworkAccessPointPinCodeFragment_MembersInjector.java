/*
 * Dagger member injector for the PIN-code fragment. injectMembers takes a view-model definition
 * from its provider and passes it to the static injectViewModelDefinition, which writes it into
 * the fragment's viewModelFactory field.
 */
package com.prilenia.uipro.settings.network.ap.pin.enable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkAccessPointPinCodeFragment_MembersInjector implements MembersInjector<NetworkAccessPointPinCodeFragment> {
  private final Provider<NetworkAccessPointPinCodeViewModelDefinition> viewModelDefinitionProvider;

  public NetworkAccessPointPinCodeFragment_MembersInjector(
      Provider<NetworkAccessPointPinCodeViewModelDefinition> viewModelDefinitionProvider) {
    this.viewModelDefinitionProvider = viewModelDefinitionProvider;
  }

  @Override
  public void injectMembers(NetworkAccessPointPinCodeFragment instance) {
    // get() is called on every injection, so whether fragments share one definition depends on the
    // provider's scope.
    injectViewModelDefinition(instance, viewModelDefinitionProvider.get());
  }

  public static void injectViewModelDefinition(NetworkAccessPointPinCodeFragment instance,
      NetworkAccessPointPinCodeViewModelDefinition viewModelDefinition) {
    instance.viewModelFactory = viewModelDefinition;
  }
}
