/*
 * Creates the DashboardConfigViewModel for a ViewModelProvider. The scheduler field is injected
 * when the factory is constructed, and a missing controller or an unknown class fails at creation
 * time.
 */
package com.prilenia.uipro.dashboard.configuredashboard;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.domain.util.AppRxSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigureDashboardViewModelFactory implements ViewModelProvider.Factory {

    public AppRxSchedulers rxSchedulers;

    /**
     * Unlike a plain getter, this throws if injection never set the field, instead of handing a
     * null scheduler to the view model.
     */
    public final AppRxSchedulers getRxSchedulers() {
        AppRxSchedulers appRxSchedulers = this.rxSchedulers;
        if (appRxSchedulers != null) {
            return appRxSchedulers;
        }
        // Kotlin's Intrinsics helper throws UninitializedPropertyAccessException naming the
        // property, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("rxSchedulers");
        return null;
    }

    public ConfigureDashboardViewModelFactory() {
        DependencyProvider.instance.getAppComponent().injectDashboardConfig(this);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Also matches any supertype of DashboardConfigViewModel, such as ViewModel.class.
        if (modelClass.isAssignableFrom(DashboardConfigViewModel.class)) {
            Application appContext = HomeAutomationApplication.Companion.getApplication();
            Controller controller = Injection.provideController();
            // A null controller fails here, whereas the dashboard factory passes a null controller
            // on to its view models.
            if (controller == null) {
                throw new RuntimeException("Controller is null");
            }
            else
            return (T) new DashboardConfigViewModel(appContext, controller, getRxSchedulers());
        }
        // Any class that DashboardConfigViewModel is not assignable to ends up here.
        throw new IllegalArgumentException("ConfigureDashboardViewModel Not Found");
    }
}
