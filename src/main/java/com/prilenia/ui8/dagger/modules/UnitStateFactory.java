/*
 * Supplies a ControllerLocationUseCase through UnitStateModule.createUnitState, which wraps the
 * EzloHubRepository read from the provider in a new use case.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.management.ControllerLocationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UnitStateFactory implements Factory<ControllerLocationUseCase> {
  private final UnitStateModule module;

  /**
   * Resolved at each get, so each ControllerLocationUseCase is built around whatever
   * EzloHubRepository the provider returns at that moment.
   */
  private final Provider<com.prilenia.ui8.controller.requests.EzloHubRepository> unitNmaDataSourceProvider;

  public UnitStateFactory(UnitStateModule module,
      Provider<com.prilenia.ui8.controller.requests.EzloHubRepository> unitNmaDataSourceProvider) {
    this.module = module;
    this.unitNmaDataSourceProvider = unitNmaDataSourceProvider;
  }

    public static UnitStateFactory create(UnitStateModule module,
      Provider<com.prilenia.ui8.controller.requests.EzloHubRepository> unitNmaDataSourceProvider) {
    return new UnitStateFactory(module, unitNmaDataSourceProvider);
  }

  public static ControllerLocationUseCase provideInstance(UnitStateModule module,
      com.prilenia.ui8.controller.requests.EzloHubRepository unitNmaDataSource) {
    // The module rejects a null repository before construction, and this call rejects a null
    // result, though createUnitState either constructs a use case or throws.
    return Preconditions.checkNotNullFromProvides(module.createUnitState(unitNmaDataSource));
  }

  @Override
  public ControllerLocationUseCase get() {
    return provideInstance(module, unitNmaDataSourceProvider.get());
  }
}
