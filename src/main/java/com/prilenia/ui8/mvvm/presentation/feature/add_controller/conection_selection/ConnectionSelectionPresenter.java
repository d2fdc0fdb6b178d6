/*
 * A view model that picks a connection type while a controller is being added. initialize()
 * injects the controller holder and resources through the device component.
 * onConnectionTypeSelected then stores the chosen type in the shared holder and switches on the
 * value read back from it, queuing one navigation action through addViewControl. The class given
 * to setTargetClass is handed to the cable-flow and setup-type actions. initialize must run before
 * any selection, because getControllerHolder throws while the holder is unset.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.conection_selection;

import android.content.res.Resources;

import com.prilenia.ui8.base.viewmodel.BaseViewModel;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerNavigation;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.ConnectionType;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.ControllerHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionSelectionPresenter extends BaseViewModel implements ConnectionSelectionView {

    public static final Companion Companion = new Companion(null);
    public ControllerHolder controllerHolder;

    /**
     * Stays null until setTargetClass is called; a null here is passed on unchanged to the actions
     * that take it.
     */
    private Class<?> targetClass;

    public Resources resources;

    @Override
    public void initialize() {
        super.initialize();

        // Fills the public controllerHolder and resources fields; the component is obtained with
        // this model's disposables.
        DependencyProvider.instance.getDeviceComponent(getDisposables()).injectConnectionSelection(this);
    }

    @Override
    public void setTargetClass(Class<?> klass) {
        this.targetClass = klass;
    }

    @Override
    public void onConnectionTypeSelected(ConnectionType connectionType) {
        Intrinsics.checkNotNullParameter(connectionType, "connectionType");
        getControllerHolder().setConnectionType(connectionType);
        // The switch uses the value read back from the holder, not the argument. A null value, or
        // one outside the three cases, queues no action.
        ConnectionType type = getControllerHolder().getConnectionType();
        if (type != null) {
            switch (type) {
                case CABLE:
                    addViewControl(new AddControllerNavigation.CableFlowStartAction(getTargetClass()));
                    return;
                case WIRELESS:
                    addViewControl(new AddControllerNavigation.PlugInAtomAction());
                    return;
                case CHOOSE:
                    addViewControl(new AddControllerNavigation.BleSetupTypeAction());
                    return;
            }
        }
    }

    /**
     * Returns the injected holder, or throws an uninitialized-property exception when injection
     * has not run. The throw null is never reached, because the call before it always throws.
     */
    public final ControllerHolder getControllerHolder() {
        ControllerHolder controllerHolder = this.controllerHolder;
        if (controllerHolder != null) {
            return controllerHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("controllerHolder");
        throw null;
    }

    public Class<?> getTargetClass() {
        return this.targetClass;
    }

    @Override
    public void navigateToDetails() {
        addViewControl(new AddControllerNavigation.SetupTypeAction(getTargetClass()));
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
