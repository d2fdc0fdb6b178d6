/*
 * Dagger member injector that fills the unitNmaDataSource field of a HikvisionAudioStreamManager.
 * A Provider of EzloHubRepository is stored at construction, and each injectMembers call takes one
 * value from it and assigns it to the field, which stays unset until injection happens.
 */
package com.prilenia.cameras.utils.twowayaudio;

import com.prilenia.ui8.controller.requests.EzloHubRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HikvisionAudioStreamManager_MembersInjector implements MembersInjector<HikvisionAudioStreamManager> {
  private final Provider<EzloHubRepository> unitNmaDataSourceProvider;

  public HikvisionAudioStreamManager_MembersInjector(
      Provider<EzloHubRepository> unitNmaDataSourceProvider) {
    this.unitNmaDataSourceProvider = unitNmaDataSourceProvider;
  }

  public static MembersInjector<HikvisionAudioStreamManager> create(
      Provider<EzloHubRepository> unitNmaDataSourceProvider) {
    return new HikvisionAudioStreamManager_MembersInjector(unitNmaDataSourceProvider);
  }

  /**
   * Static setter that generated components can call with an already-resolved repository; it
   * performs only the field write.
   */
  public static void injectUnitNmaDataSource(HikvisionAudioStreamManager instance,
      EzloHubRepository unitNmaDataSource) {
    instance.unitNmaDataSource = unitNmaDataSource;
  }

  @Override
  public void injectMembers(HikvisionAudioStreamManager instance) {
    // A fresh provider lookup happens per call, not once per injector.
    injectUnitNmaDataSource(instance, unitNmaDataSourceProvider.get());
  }
}
