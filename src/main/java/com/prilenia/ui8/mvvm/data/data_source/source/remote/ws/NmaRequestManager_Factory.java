package com.prilenia.ui8.mvvm.data.data_source.source.remote.ws;

import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link NmaRequestManager}.
 *
 * <p>This is the factory that creates new instances of NmaRequestManager by invoking its {@link
 * Factory#get()} method.
 */
public final class NmaRequestManager_Factory implements Factory<NmaRequestManager> {
  /**
   * Scheduler provider resolved on each get(), so scoping is decided by the provider, not this
   * factory.
   */
  private final Provider<AppRxSchedulers> rxSchedulersProvider;

  public NmaRequestManager_Factory(Provider<AppRxSchedulers> rxSchedulersProvider) {
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public NmaRequestManager get() {
    // Each call asks the provider again and builds a new manager around whatever schedulers it
    // returns.
    return newInstance(rxSchedulersProvider.get());
  }

  /**
   * Creates a new factory per call, unlike parameterless factories that share a singleton.
   */
  public static NmaRequestManager_Factory create(Provider<AppRxSchedulers> rxSchedulersProvider) {
    return new NmaRequestManager_Factory(rxSchedulersProvider);
  }

  public static NmaRequestManager newInstance(AppRxSchedulers rxSchedulers) {
    return new NmaRequestManager(rxSchedulers);
  }
}
