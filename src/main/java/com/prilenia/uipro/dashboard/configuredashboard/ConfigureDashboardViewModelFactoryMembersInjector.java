/*
 * Static setter that places the injected scheduler into a ConfigureDashboardViewModelFactory's
 * public field, overwriting any earlier value.
 */
package com.prilenia.uipro.dashboard.configuredashboard;

import com.lordemex.domain.util.AppRxSchedulers;

import dagger.MembersInjector;

public final class ConfigureDashboardViewModelFactoryMembersInjector {

    public static void setRxSchedulers(ConfigureDashboardViewModelFactory instance, AppRxSchedulers rxSchedulers) {
        instance.rxSchedulers = rxSchedulers;
    }
}
