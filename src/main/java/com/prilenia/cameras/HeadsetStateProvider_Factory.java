/*
 * Dagger factory for HeadsetStateProvider: each get() reads the held Context and AudioManager
 * providers and passes their values to newInstance, which constructs the object.
 */
package com.prilenia.cameras;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadsetStateProvider_Factory implements dagger.internal.Factory<com.prilenia.cameras.HeadsetStateProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public HeadsetStateProvider_Factory(Provider<Context> contextProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.contextProvider = contextProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public HeadsetStateProvider get() {
    // Each get() yields a distinct HeadsetStateProvider, because no caching happens in this
    // factory; one shared instance would need a caching wrapper around it.
    return newInstance(contextProvider.get(), audioManagerProvider.get());
  }

  public static HeadsetStateProvider_Factory create(Provider<Context> contextProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new HeadsetStateProvider_Factory(contextProvider, audioManagerProvider);
  }

  public static HeadsetStateProvider newInstance(Context context, AudioManager audioManager) {
    return new HeadsetStateProvider(context, audioManager);
  }
}
