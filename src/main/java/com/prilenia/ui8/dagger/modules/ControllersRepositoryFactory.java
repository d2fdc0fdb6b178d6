/*
 * Adapts RepositoryModule's controller-repository method to Dagger's Factory interface. Both get()
 * and the static provideControllersRepository go through the module, and the static form lets
 * generated code call it without a factory instance.
 */
package com.prilenia.ui8.dagger.modules;

import com.lordemex.data.controller.repository.ControllersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllersRepositoryFactory implements Factory<ControllersRepository> {
  private final RepositoryModule module;

  public ControllersRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ControllersRepository get() {
    return provideControllersRepository(module);
  }

  public static ControllersRepositoryFactory create(RepositoryModule module) {
    return new ControllersRepositoryFactory(module);
  }

  public static ControllersRepository provideControllersRepository(RepositoryModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideControllersRepository());
  }
}
