/*
 * Supplies AppLifecycleState from DeviceModule.createSettings, which returns whatever
 * AppLifecycleState.getInstance gives. Each get passes that value on and throws
 * NullPointerException if it is null.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.core.viewmodel.AppLifecycleState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<AppLifecycleState> {
  private final DeviceModule module;

  public SettingsFactory(DeviceModule module) {
    this.module = module;
  }

    public static SettingsFactory create(DeviceModule module) {
    return new SettingsFactory(module);
  }

  public static AppLifecycleState provideInstance(DeviceModule module) {
    // No Context or other dependency is needed, so this factory holds only the module.
    return Preconditions.checkNotNullFromProvides(module.createSettings());
  }

  @Override
  public AppLifecycleState get() {
    return provideInstance(module);
  }
}
