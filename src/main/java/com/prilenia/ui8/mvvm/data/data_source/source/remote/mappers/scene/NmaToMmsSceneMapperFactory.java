/*
 * Dagger factory for NmaToMmsSceneMapper that holds providers for TriggersMapper and
 * NmaToMmsActionMapper. Each get() pulls one of each and constructs a new mapper. create() wraps
 * the providers, while newInstance() accepts ready collaborators, which the mapper's constructor
 * checks are non-null.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NmaToMmsSceneMapperFactory implements Factory<NmaToMmsSceneMapper> {
  private final Provider<TriggersMapper> triggersMapperProvider;

  private final Provider<NmaToMmsActionMapper> actionMapMapperProvider;

  public NmaToMmsSceneMapperFactory(Provider<TriggersMapper> triggersMapperProvider,
      Provider<NmaToMmsActionMapper> actionMapMapperProvider) {

    this.triggersMapperProvider = triggersMapperProvider;
    this.actionMapMapperProvider = actionMapMapperProvider;
  }

  @Override
  public NmaToMmsSceneMapper get() {
    // The triggers mapper is read before the action mapper.
    return newInstance(triggersMapperProvider.get(), actionMapMapperProvider.get());
  }

  public static NmaToMmsSceneMapperFactory create(Provider<TriggersMapper> triggersMapperProvider,
      Provider<NmaToMmsActionMapper> actionMapMapperProvider) {
    return new NmaToMmsSceneMapperFactory(triggersMapperProvider, actionMapMapperProvider);
  }

  public static NmaToMmsSceneMapper newInstance(TriggersMapper triggersMapper,
      NmaToMmsActionMapper actionMapMapper) {
    return new NmaToMmsSceneMapper(triggersMapper, actionMapMapper);
  }
}
