package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene;

import dagger.internal.Factory;

/**
 * Dagger factory for NmaToMmsActionMapper. The factory is a lazy singleton, but each get() builds a
 * new mapper.
 */
public final class ActionMapMapperFactory implements Factory<NmaToMmsActionMapper> {

  @Override
  public NmaToMmsActionMapper get() {
    return newInstance();
  }

  public static ActionMapMapperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static NmaToMmsActionMapper newInstance() {
    return new NmaToMmsActionMapper();
  }

  private static final class InstanceHolder {
    private static final ActionMapMapperFactory INSTANCE = new ActionMapMapperFactory();
  }
}
