/*
 * Holds the app-wide AppComponent and three lazily created child injectors in static fields,
 * reached through the single instance. initialize must run first: until it does, getAppComponent
 * and every getter that depends on it throw UninitializedPropertyAccessException. Each child is
 * created on first request and cached until its reset method sets the field back to null, after
 * which the next call builds a new one.
 */
package com.prilenia.ui8.di;

import android.content.res.Resources;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.di.component.ActivityComponentImpl;
import com.prilenia.ui8.di.component.AddControllerInjector;
import com.prilenia.ui8.di.component.AppComponent;
import com.prilenia.ui8.di.component.ScreenInjector;
import com.prilenia.ui8.di.component.SetupLocationInjector;
import com.prilenia.ui8.dagger.modules.AddControllerModule;
import com.prilenia.ui8.dagger.modules.WizardModule;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class DependencyProvider {
    public static final DependencyProvider instance;
    private static AppComponent appComponent;
    private static AddControllerInjector deviceComponent;
    private static SetupLocationInjector controllerComponent;
    private static ScreenInjector injector;

    /**
     * Only the first call after creation or reset uses disposables. Later calls return the cached
     * component and merely null-check the argument, so a different CompositeDisposable takes
     * effect only after resetDeviceComponent.
     */
    public final AddControllerInjector getDeviceComponent(CompositeDisposable disposables) {
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        if (deviceComponent == null)
            deviceComponent = getAppComponent().createAddControllerComponent(new AddControllerModule(disposables));
        AddControllerInjector component = deviceComponent;
        Intrinsics.checkNotNull(component);
        return component;
    }

    /**
     * Unlike the other two children, this one comes from an AppComponent getter rather than being
     * built with a module.
     */
    public final SetupLocationInjector getControllerComponent() {
        if (controllerComponent == null)
            controllerComponent = getAppComponent().getSetupLocationInjector();
        SetupLocationInjector screenInjector = controllerComponent;
        Intrinsics.checkNotNull(screenInjector);
        return screenInjector;
    }

    public final ScreenInjector getInjector() {
        if (injector == null)
            injector = getAppComponent().createWizardComponent(new WizardModule());

        ScreenInjector screenInjector = injector;
        Intrinsics.checkNotNull(screenInjector);
        return screenInjector;
    }

    public final AppComponent getAppComponent() {
        AppComponent component = appComponent;
        // throwUninitializedPropertyAccessException throws, so a null component is never returned.
        if (component == null) {
            // initialize() has not run yet
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            component = null;
        }
        return component;
    }

    public final void initialize(HomeAutomationApplication application) {
        Intrinsics.checkNotNullParameter(application, "application");
        AppComponent.AppComponentBuilder builder = ActivityComponentImpl.builder();
        Resources resources = application.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "application.resources");
        AppComponent component = builder.build(application, application, resources);
        // The component is stored before injectApplication runs, so code reached during that
        // injection can already call getAppComponent.
        appComponent = component;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            component = null;
        }
        component.injectApplication(application);
    }

    /**
     * Only clears the cache; the next getDeviceComponent call builds a fresh AddControllerModule
     * around whatever disposables it is given.
     */
    public final void resetDeviceComponent() {
        deviceComponent = null;
    }

    public final void resetControllerComponent() {
        controllerComponent = null;
    }

    public final void resetInjector() {
        injector = null;
    }

    private DependencyProvider() {
    }

    static {
        DependencyProvider dependencyProvider = new DependencyProvider();
        instance = dependencyProvider;
    }
}
