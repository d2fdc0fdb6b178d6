/*
 * Dagger members injector that writes the two interactors of an AddControllerContract straight
 * into its public fields. injectMembers pulls one value from each provider at call time and passes
 * it to the static inject methods, which generated code can also call on their own; no value is
 * checked for null.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller;

import com.prilenia.ui8.management.AtomWifiMonitor;
import com.prilenia.ui8.management.WifiSetupUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddControllerContract_MembersInjector implements MembersInjector<AddControllerContract> {
  private final Provider<WifiSetupUseCase> addAtomInteractorProvider;

  private final Provider<AtomWifiMonitor> networkStateInteractorProvider;

  public AddControllerContract_MembersInjector(
      Provider<WifiSetupUseCase> addAtomInteractorProvider,
      Provider<AtomWifiMonitor> networkStateInteractorProvider) {
    this.addAtomInteractorProvider = addAtomInteractorProvider;
    this.networkStateInteractorProvider = networkStateInteractorProvider;
  }

  @Override
  public void injectMembers(AddControllerContract instance) {
    // Each field has its own provider, so injecting the same instance again replaces both with
    // whatever the providers return at that moment.
    injectAddAtomInteractor(instance, addAtomInteractorProvider.get());
    injectNetworkStateInteractor(instance, networkStateInteractorProvider.get());
  }

  /**
   * Injects the value into <code>AddControllerContract.addAtomInteractor</code>.
   */
  public static void injectAddAtomInteractor(AddControllerContract instance,
      WifiSetupUseCase addAtomInteractor) {
    instance.addAtomInteractor = addAtomInteractor;
  }

  /**
   * Injects the value into <code>AddControllerContract.networkStateInteractor</code>.
   */
  public static void injectNetworkStateInteractor(AddControllerContract instance,
      AtomWifiMonitor networkStateInteractor) {
    instance.networkStateInteractor = networkStateInteractor;
  }
}
