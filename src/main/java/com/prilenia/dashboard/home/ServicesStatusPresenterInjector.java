/*
 * Static helpers that assign the package-private hub and house-mode repository fields of
 * ServicesStatusPresenter; loadStatus reads the hub repository and onResult reads the house-mode
 * repository.
 */
package com.prilenia.dashboard.home;

import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl;

public final class ServicesStatusPresenterInjector {
  public static void injectDataSource(ServicesStatusPresenter instance, HouseModeRepositoryImpl dataSource) {
    instance.dataSource = dataSource;
  }

  public static void injectView(ServicesStatusPresenter instance, EzloHubRepository view) {
    instance.view = view;
  }
}
