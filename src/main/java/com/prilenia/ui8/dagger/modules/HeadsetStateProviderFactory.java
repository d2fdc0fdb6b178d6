/*
 * Builds a HeadsetStateProvider from a Context and an AudioManager through
 * DeviceProvisionModule.provideHeadsetStateProvider, reading both providers each time get is
 * called.
 */
package com.prilenia.ui8.dagger.modules;

import android.content.Context;
import android.media.AudioManager;

import com.prilenia.cameras.HeadsetStateProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HeadsetStateProviderFactory implements Factory<HeadsetStateProvider> {
  private final DeviceProvisionModule module;

  private final Provider<Context> contextProvider;

  /**
   * Kept as a provider so the AudioManager is resolved only at get time. Which instance arrives
   * depends on how that binding is scoped.
   */
  private final Provider<AudioManager> audioManagerProvider;

  public HeadsetStateProviderFactory(DeviceProvisionModule module,
      Provider<Context> contextProvider, Provider<AudioManager> audioManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

    public static HeadsetStateProviderFactory create(DeviceProvisionModule module,
      Provider<Context> contextProvider, Provider<AudioManager> audioManagerProvider) {
    return new HeadsetStateProviderFactory(module, contextProvider, audioManagerProvider);
  }

  public static HeadsetStateProvider provideInstance(DeviceProvisionModule module, Context context,
      AudioManager audioManager) {
    return Preconditions.checkNotNullFromProvides(module.provideHeadsetStateProvider(context, audioManager));
  }

  @Override
  public HeadsetStateProvider get() {
    // Arguments are read in order, context then audioManager, and handed to the static method so
    // generated code shares one construction path. A null module result throws
    // NullPointerException.
    return provideInstance(module, contextProvider.get(), audioManagerProvider.get());
  }
}
