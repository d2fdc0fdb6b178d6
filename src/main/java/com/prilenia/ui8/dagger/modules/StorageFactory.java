/*
 * Supplies a BroadcastManager from StorageModule.createStorage, which wraps a new EventBusImpl, so
 * every get call here yields a separate manager with its own event bus.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.broadcast.BroadcastManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<BroadcastManager> {
  /**
   * The module is the only dependency; nothing is read from a provider.
   */
  private final StorageModule module;

  public StorageFactory(StorageModule module) {
    this.module = module;
  }

    public static StorageFactory create(StorageModule module) {
    return new StorageFactory(module);
  }

  public static BroadcastManager provideInstance(StorageModule module) {
    return Preconditions.checkNotNullFromProvides(module.createStorage());
  }

  @Override
  public BroadcastManager get() {
    return provideInstance(module);
  }
}
