/*
 * Hands Dagger the AppRxSchedulers built by AppRxSchedulersModule. get delegates to the static
 * provideInstance, which throws NullPointerException if the module returns null.
 */
package com.prilenia.ui8.dagger.modules;

import com.lordemex.domain.util.AppRxSchedulers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppRxSchedulersFactory implements Factory<AppRxSchedulers> {
  private final AppRxSchedulersModule module;

  public AppRxSchedulersFactory(AppRxSchedulersModule module) {
    this.module = module;
  }

    public static AppRxSchedulersFactory create(AppRxSchedulersModule module) {
    return new AppRxSchedulersFactory(module);
  }

  public static AppRxSchedulers provideInstance(AppRxSchedulersModule module) {
    // Nothing is scoped here, so every get call asks the module again.
    return Preconditions.checkNotNullFromProvides(module.createAppRxSchedulers());
  }

  @Override
  public AppRxSchedulers get() {
    return provideInstance(module);
  }
}
