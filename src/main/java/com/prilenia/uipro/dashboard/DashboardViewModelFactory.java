/*
 * Builds the dashboard view model and its section view models (general alerts, scenes, devices,
 * cameras, toggle items) for a ViewModelProvider. The constructor asks the app component to inject
 * the public repository, scheduler, house-mode and analytics fields. Each create call then reads
 * the application and current controller and picks one branch by the requested class. Each view
 * model gets only the dependencies it needs. A class no branch matches ends in an
 * IllegalArgumentException.
 */
package com.prilenia.uipro.dashboard;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.cameras.utils.ImageBytesManager;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.dashboard.fragments.ServicesStatusLoader;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.HouseModeUseCase;
import com.prilenia.uipro.dashboard.sections.camera.CameraSectionViewModel;
import com.prilenia.uipro.dashboard.sections.devices.DeviceSectionViewModel;
import com.prilenia.uipro.dashboard.sections.generalalerts.GeneralAlertsViewModel;
import com.prilenia.uipro.dashboard.sections.scenes.DashboardScenesSection;
import com.prilenia.uipro.dashboard.sections.toggleitems.ToggleItemsViewModel;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.repositories.base.ServicesRepository;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.util.AppRxSchedulers;

/** Creates the dashboard and dashboard section view models from the injected dependencies. */
@SuppressWarnings("unchecked")
public final class DashboardViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Public and non-final so the companion members injector can assign them directly; each stays
     * null until injection sets it.
     */
    public DeviceRepository deviceRepository;
    public SceneRepository sceneRepository;
    public UnitRepository unitRepository;
    public ServicesRepository accountRepository;
    public AppRxSchedulers rxSchedulers;
    public HouseModeUseCase houseModeInteractor;
    public AnalyticsTracker analyticsManager;
    public com.prilenia.ui8.controller.requests.EzloHubRepository unitNmaDataSource;

    public DashboardViewModelFactory() {
        // Injection runs in the constructor, so the fields are filled before any create call can
        // reach the getters.
        DependencyProvider.instance.getAppComponent().injectDashboardHost(this);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The controller is looked up on every create call, even for branches that never use it.
        Application application = HomeAutomationApplication.Companion.getApplication();
        Controller controller = Injection.provideController();
        // Null when no controller is available; that null is passed on as is to DashboardViewModel
        // and GeneralAlertsViewModel rather than rejected.
        com.lordemex.data.service.mios.models.configuration.Controller.Simple systemListEmbeddedDevice =
                controller == null ? null : controller.getController();

        BaseViewModel baseViewModel;
        // isAssignableFrom is true when modelClass is the listed class or any supertype of it, so
        // order matters: asking for ViewModel.class or BaseViewModel.class matches this first
        // branch and yields a DashboardViewModel.
        if (modelClass.isAssignableFrom(DashboardViewModel.class)) {
            baseViewModel = new DashboardViewModel(application, systemListEmbeddedDevice,
                    getUnitRepository(), getHouseModeInteractor(), Injection.providePersister(),
                    getRxSchedulers(), getAnalyticsManager(), Injection.provideFixedPersister(),
                    getUnitNmaDataSource());
        } else if (modelClass.isAssignableFrom(GeneralAlertsViewModel.class)) {
            baseViewModel = new GeneralAlertsViewModel(application, getRxSchedulers(), systemListEmbeddedDevice,
                    getUnitRepository(), getAccountRepository(), new ServicesStatusLoader());
        } else if (modelClass.isAssignableFrom(DashboardScenesSection.class)) {
            baseViewModel = new DashboardScenesSection(application, getRxSchedulers(), getSceneRepository());
        } else if (modelClass.isAssignableFrom(DeviceSectionViewModel.class)) {
            baseViewModel = new DeviceSectionViewModel(application, getRxSchedulers(), getDeviceRepository());
        } else if (modelClass.isAssignableFrom(CameraSectionViewModel.class)) {
            baseViewModel = new CameraSectionViewModel(application, getRxSchedulers(),
                    getDeviceRepository(), new ImageBytesManager());
        } else if (modelClass.isAssignableFrom(ToggleItemsViewModel.class)) {
            baseViewModel = new ToggleItemsViewModel(application);
        } else {
            // Reached only when modelClass is neither one of the six section classes nor a
            // supertype of any of them.
            throw new IllegalArgumentException("ViewModel Not Found");
        }
        // Unchecked cast, covered by the class-level suppression; it holds because each branch
        // built an instance of the class that modelClass was matched against.
        return (T) baseViewModel;
    }

    /**
     * Plain accessors over the injected fields; they return null if injection did not set the
     * field.
     */
    public final AnalyticsTracker getAnalyticsManager() {
        return analyticsManager;
    }

    public final HouseModeUseCase getHouseModeInteractor() {
        return houseModeInteractor;
    }

    public final AppRxSchedulers getRxSchedulers() {
        return rxSchedulers;
    }

    public final UnitRepository getUnitRepository() {
        return unitRepository;
    }

    public final DeviceRepository getDeviceRepository() {
        return deviceRepository;
    }

    public final ServicesRepository getAccountRepository() {
        return accountRepository;
    }

    public final SceneRepository getSceneRepository() {
        return sceneRepository;
    }

    public final com.prilenia.ui8.controller.requests.EzloHubRepository getUnitNmaDataSource() {
        return unitNmaDataSource;
    }
}
