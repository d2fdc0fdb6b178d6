/*
 * Dagger factory for SceneActionMapper, which has no dependencies. The factory is a lazily created
 * singleton held by InstanceHolder, but every get() constructs a new mapper.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene;

import dagger.internal.Factory;

public final class MmsToNmaThenMapperFactory implements Factory<SceneActionMapper> {


  @Override
  public SceneActionMapper get() {
    return newInstance();
  }

  public static MmsToNmaThenMapperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static SceneActionMapper newInstance() {
    return new SceneActionMapper();
  }

  /**
   * The JVM initializes this holder once, on the first getInstance() call.
   */
  private static final class InstanceHolder {
    private static final MmsToNmaThenMapperFactory INSTANCE = new MmsToNmaThenMapperFactory();
  }
}
