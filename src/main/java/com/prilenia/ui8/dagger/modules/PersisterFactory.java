/*
 * Exposes StorageModule.createPersister as a Dagger Factory for Persister, with get() delegating
 * to the static providePersister.
 */
package com.prilenia.ui8.dagger.modules;

import com.lordemex.data.persistence.Persister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersisterFactory implements Factory<Persister> {
  private final StorageModule module;

  public PersisterFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public Persister get() {
    return providePersister(module);
  }

  public static PersisterFactory create(StorageModule module) {
    return new PersisterFactory(module);
  }

  public static Persister providePersister(StorageModule instance) {
    // Callers never receive null, because checkNotNullFromProvides throws NullPointerException
    // instead.
    return Preconditions.checkNotNullFromProvides(instance.createPersister());
  }
}
