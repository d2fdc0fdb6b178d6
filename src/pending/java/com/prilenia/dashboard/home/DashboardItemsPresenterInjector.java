package com.prilenia.dashboard.home;

import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.SceneRepository;

import e.a_2;

/**
 * Sets the package-private repository fields of DashboardItemsPresenter.
 */
public final class DashboardItemsPresenterInjector implements a_2<DashboardItemsPresenter> {
  public static void injectDataCore(DashboardItemsPresenter instance, DeviceRepository dataCore) {
    instance.dataCore = dataCore;
  }

  public static void injectScenesRepository(DashboardItemsPresenter instance,
      SceneRepository scenesRepository) {
    instance.scenesRepository = scenesRepository;
  }
}
