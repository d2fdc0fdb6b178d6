/*
 * Dagger factory that builds MmsSceneToNmaSceneMapper from three providers. Every get() pulls a
 * value from each provider and constructs a new mapper, so whether the collaborators are shared
 * depends on how the providers are scoped. create() wraps the providers, while newInstance() takes
 * ready instances directly.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene;

import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MmsSceneToNmaSceneMapperFactory implements Factory<MmsSceneToNmaSceneMapper> {
  private final Provider<SceneActionMapper> thenMapperProvider;

  private final Provider<SceneTriggerMapper> triggerMapperProvider;

  private final Provider<AppRxSchedulers> rxSchedulersProvider;

  public MmsSceneToNmaSceneMapperFactory(Provider<SceneActionMapper> thenMapperProvider,
      Provider<SceneTriggerMapper> triggerMapperProvider,
      Provider<AppRxSchedulers> rxSchedulersProvider) {
    this.thenMapperProvider = thenMapperProvider;
    this.triggerMapperProvider = triggerMapperProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public MmsSceneToNmaSceneMapper get() {
    // Providers are read in order: the action mapper, then the trigger mapper, then the
    // schedulers.
    return newInstance(thenMapperProvider.get(), triggerMapperProvider.get(), rxSchedulersProvider.get());
  }

  public static MmsSceneToNmaSceneMapperFactory create(Provider<SceneActionMapper> thenMapperProvider,
      Provider<SceneTriggerMapper> triggerMapperProvider,
      Provider<AppRxSchedulers> rxSchedulersProvider) {
    return new MmsSceneToNmaSceneMapperFactory(thenMapperProvider, triggerMapperProvider, rxSchedulersProvider);
  }

  /**
   * Despite its name, the first parameter takes the mapper instance itself, not a provider.
   */
  public static MmsSceneToNmaSceneMapper newInstance(SceneActionMapper thenMapperProvider,
      SceneTriggerMapper triggerMapper, AppRxSchedulers rxSchedulers) {
    return new MmsSceneToNmaSceneMapper(thenMapperProvider, triggerMapper, rxSchedulers);
  }
}
