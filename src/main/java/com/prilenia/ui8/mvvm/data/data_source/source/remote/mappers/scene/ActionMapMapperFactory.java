package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene;

import dagger.internal.Factory;

/**
 * Dagger factory for SceneActionMapper2. The factory is a lazy singleton, but each get() builds a
 * new mapper.
 */
public final class ActionMapMapperFactory implements Factory<SceneActionMapper2> {

  @Override
  public SceneActionMapper2 get() {
    return newInstance();
  }

  public static ActionMapMapperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static SceneActionMapper2 newInstance() {
    return new SceneActionMapper2();
  }

  private static final class InstanceHolder {
    private static final ActionMapMapperFactory INSTANCE = new ActionMapMapperFactory();
  }
}
