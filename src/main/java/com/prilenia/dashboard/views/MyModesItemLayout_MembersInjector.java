/*
 * Static helpers that write the three package-private dependency fields of MyModesItemLayout, one
 * field per method. They can assign the fields directly because both classes share a package.
 */
package com.prilenia.dashboard.views;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.management.HouseModeUseCase;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.MembersInjector;

public final class MyModesItemLayout_MembersInjector {
  public static void injectCommandHandler(MyModesItemLayout instance,
      AnalyticsTracker commandHandler) {
    instance.commandHandler = commandHandler;
  }

  public static void injectPresenter(MyModesItemLayout instance, HouseModeUseCase presenter) {
    instance.presenter = presenter;
  }

  public static void injectHouseModeManager(MyModesItemLayout instance,
      AppRxSchedulers houseModeManager) {
    instance.houseModeManager = houseModeManager;
  }
}
