/*
 * Static helpers that assign the two package-private repository fields of DashboardItemsPresenter,
 * which must be set before scenesRepository is read during buildItems.
 */
package com.prilenia.dashboard.home;

import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.SceneRepository;

public final class DashboardItemsPresenterInjector {
  public static void injectDataCore(DashboardItemsPresenter instance, DeviceRepository dataCore) {
    instance.dataCore = dataCore;
  }

  public static void injectScenesRepository(DashboardItemsPresenter instance,
      SceneRepository scenesRepository) {
    instance.scenesRepository = scenesRepository;
  }
}
