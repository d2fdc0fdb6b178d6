/*
 * Static helpers that each write one dependency, a broadcast manager or a unit repository,
 * straight into the package-private fields of a BaseContractActivity.
 */
package com.prilenia.appcompat;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;

public final class BaseActivityInjector {

  public static void injectBroadcastApp(BaseContractActivity instance, BroadcastManager broadcastApp) {
    instance.broadcastApp = broadcastApp;
  }

  public static void injectUnitRepository(BaseContractActivity instance, UnitRepository unitRepository) {
    instance.unitRepository = unitRepository;
  }
}
