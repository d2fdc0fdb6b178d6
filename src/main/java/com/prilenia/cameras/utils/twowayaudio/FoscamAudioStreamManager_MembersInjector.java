/*
 * Dagger member injector that fills the unitNmaDataSource field of a FoscamAudioStreamManager. It
 * holds a Provider of EzloHubRepository, and each injectMembers call asks that provider for a
 * value and writes it straight into the field, so the field stays unset until injection has run.
 */
package com.prilenia.cameras.utils.twowayaudio;

import com.prilenia.ui8.controller.requests.EzloHubRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FoscamAudioStreamManager_MembersInjector implements MembersInjector<FoscamAudioStreamManager> {
  private final Provider<EzloHubRepository> unitNmaDataSourceProvider;

  public FoscamAudioStreamManager_MembersInjector(
      Provider<EzloHubRepository> unitNmaDataSourceProvider) {
    this.unitNmaDataSourceProvider = unitNmaDataSourceProvider;
  }

  public static MembersInjector<FoscamAudioStreamManager> create(
      Provider<EzloHubRepository> unitNmaDataSourceProvider) {
    return new FoscamAudioStreamManager_MembersInjector(unitNmaDataSourceProvider);
  }

  /**
   * Static entry point that generated components can call directly, bypassing the provider; it
   * only assigns the field.
   */
  public static void injectUnitNmaDataSource(FoscamAudioStreamManager instance,
      EzloHubRepository unitNmaDataSource) {
    instance.unitNmaDataSource = unitNmaDataSource;
  }

  @Override
  public void injectMembers(FoscamAudioStreamManager instance) {
    // The provider is queried again on every call, so injecting two managers asks for two values.
    injectUnitNmaDataSource(instance, unitNmaDataSourceProvider.get());
  }
}
