/*
 * Dagger factory that produces SceneTriggerMapper from a SceneTimeFormatter provider. Each get()
 * asks the provider for a formatter and builds a new mapper. create() wraps the provider, while
 * newInstance() takes a formatter directly.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MmsToNmaTriggerMapperFactory implements Factory<SceneTriggerMapper> {
  private final Provider<SceneTimeFormatter> hubDataSourceProvider;

  public MmsToNmaTriggerMapperFactory(Provider<SceneTimeFormatter> hubDataSourceProvider) {
    this.hubDataSourceProvider = hubDataSourceProvider;
  }

  @Override
  public SceneTriggerMapper get() {
    return newInstance(hubDataSourceProvider.get());
  }

  public static MmsToNmaTriggerMapperFactory create(Provider<SceneTimeFormatter> hubDataSourceProvider) {
    return new MmsToNmaTriggerMapperFactory(hubDataSourceProvider);
  }

  public static SceneTriggerMapper newInstance(SceneTimeFormatter hubDataSource) {
    return new SceneTriggerMapper(hubDataSource);
  }
}
