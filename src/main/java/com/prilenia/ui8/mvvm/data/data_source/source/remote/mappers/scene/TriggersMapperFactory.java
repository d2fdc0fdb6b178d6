/*
 * Dagger factory for TriggersMapper built from a Context provider and a SceneTimeFormatter
 * provider. Every get() reads both providers and then constructs a new mapper. create() wraps the
 * providers, while newInstance() takes the values directly.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TriggersMapperFactory implements Factory<TriggersMapper> {
  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this field holds a SceneTimeFormatter provider, which is handed to
   * TriggersMapper.
   */
  private final Provider<SceneTimeFormatter> hubDataSourceProvider;

  public TriggersMapperFactory(
      Provider<Context> contextProvider,
      Provider<SceneTimeFormatter> hubDataSourceProvider) {

    this.contextProvider = contextProvider;
    this.hubDataSourceProvider = hubDataSourceProvider;
  }

  @Override
  public TriggersMapper get() {
    return newInstance(contextProvider.get(), hubDataSourceProvider.get());
  }

  public static TriggersMapperFactory create(Provider<Context> contextProvider,
      Provider<SceneTimeFormatter> hubDataSourceProvider) {
    return new TriggersMapperFactory(contextProvider, hubDataSourceProvider);
  }

  public static TriggersMapper newInstance(Context context, SceneTimeFormatter hubDataSource) {
    return new TriggersMapper(context, hubDataSource);
  }
}
