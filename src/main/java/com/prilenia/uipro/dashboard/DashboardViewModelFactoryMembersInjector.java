/*
 * Static setters that write each injected dependency straight into the matching public field of a
 * DashboardViewModelFactory.
 */
package com.prilenia.uipro.dashboard;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.management.HouseModeUseCase;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.repositories.base.ServicesRepository;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.MembersInjector;

/**
 * Each setter assigns the value as given, with no null check, and calling one again overwrites the
 * earlier value.
 */
public final class DashboardViewModelFactoryMembersInjector {

    /**
     * Every setter here follows the same pattern, so adding a dependency to the factory means a
     * new public field there and a matching setter here.
     */
    public static void setAccountRepository(DashboardViewModelFactory instance, ServicesRepository accountRepository) {
        instance.accountRepository = accountRepository;
    }

    public static void setAnalyticsManager(DashboardViewModelFactory instance, AnalyticsTracker analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void setDeviceRepository(DashboardViewModelFactory instance, DeviceRepository deviceRepository) {
        instance.deviceRepository = deviceRepository;
    }

    public static void setHouseModeInteractor(DashboardViewModelFactory instance, HouseModeUseCase houseModeInteractor) {
        instance.houseModeInteractor = houseModeInteractor;
    }

    public static void setRxSchedulers(DashboardViewModelFactory instance, AppRxSchedulers rxSchedulers) {
        instance.rxSchedulers = rxSchedulers;
    }

    public static void setSceneRepository(DashboardViewModelFactory instance, SceneRepository sceneRepository) {
        instance.sceneRepository = sceneRepository;
    }

    public static void setUnitNmaDataSource(DashboardViewModelFactory instance, com.prilenia.ui8.controller.requests.EzloHubRepository unitNmaDataSource) {
        instance.unitNmaDataSource = unitNmaDataSource;
    }

    public static void setUnitRepository(DashboardViewModelFactory instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
