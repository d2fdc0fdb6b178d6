/*
 * Dagger member injector for the access-point selection fragment. Each injectMembers call takes a
 * NetworkSelectionLazyProvider from its provider and stores it in the fragment's viewModelFactory
 * field through the static injectViewModelDefinition.
 */
package com.prilenia.uipro.settings.network.ap.selection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkAccessPointSelectionFragment_MembersInjector implements MembersInjector<NetworkAccessPointSelectionFragment> {
  private final Provider<NetworkSelectionLazyProvider> viewModelDefinitionProvider;

  public NetworkAccessPointSelectionFragment_MembersInjector(
      Provider<NetworkSelectionLazyProvider> viewModelDefinitionProvider) {
    this.viewModelDefinitionProvider = viewModelDefinitionProvider;
  }

  @Override
  public void injectMembers(NetworkAccessPointSelectionFragment instance) {
    injectViewModelDefinition(instance, viewModelDefinitionProvider.get());
  }

  public static void injectViewModelDefinition(NetworkAccessPointSelectionFragment instance,
      NetworkSelectionLazyProvider viewModelDefinition) {
    // This writes the field directly, so viewModelFactory must be visible within the package and
    // cannot be private.
    instance.viewModelFactory = viewModelDefinition;
  }
}
