/*
 * Builds a ControllerLocationUseCase around an EzloHubRepository, throwing at once if that
 * repository is null.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.management.ControllerLocationUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class UnitStateModule {
  public final ControllerLocationUseCase createUnitState(
      com.prilenia.ui8.controller.requests.EzloHubRepository unitNmaDataSource) {
    Intrinsics.checkNotNullParameter(unitNmaDataSource, "unitNmaDataSource");
    // A new use case is built on each call.
    return new ControllerLocationUseCase(unitNmaDataSource);
  }
}
