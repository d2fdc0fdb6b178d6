/*
 * Exposes StorageModule.createFixedPersister as a Dagger Factory for
 * SharedPreferenceFixedPersister. get() delegates to the static provideFixedPersister, which
 * generated code can also call directly with a module instance.
 */
package com.prilenia.ui8.dagger.modules;

import com.lordemex.data.persistence.SharedPreferenceFixedPersister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FixedPersisterFactory implements Factory<SharedPreferenceFixedPersister> {
  private final StorageModule module;

  public FixedPersisterFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferenceFixedPersister get() {
    return provideFixedPersister(module);
  }

  public static FixedPersisterFactory create(StorageModule module) {
    return new FixedPersisterFactory(module);
  }

  public static SharedPreferenceFixedPersister provideFixedPersister(StorageModule instance) {
    // Throws NullPointerException if createFixedPersister returns null, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.createFixedPersister());
  }
}
