/*
 * Supplies Android's AudioManager through DeviceProvisionModule.provideAudioManager, taking the
 * Context from its provider.
 */
package com.prilenia.ui8.dagger.modules;

import android.content.Context;
import android.media.AudioManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioManagerFactory implements Factory<AudioManager> {
  private final DeviceProvisionModule module;

  private final Provider<Context> contextProvider;

  public AudioManagerFactory(DeviceProvisionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

    public static AudioManagerFactory create(DeviceProvisionModule module,
      Provider<Context> contextProvider) {
    return new AudioManagerFactory(module, contextProvider);
  }

  public static AudioManager provideInstance(DeviceProvisionModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideAudioManager(context));
  }

  @Override
  public AudioManager get() {
    // The Context is fetched from the provider on every get, not at construction, so it is
    // resolved only when an AudioManager is requested. A null from the module throws
    // NullPointerException.
    return provideInstance(module, contextProvider.get());
  }
}
