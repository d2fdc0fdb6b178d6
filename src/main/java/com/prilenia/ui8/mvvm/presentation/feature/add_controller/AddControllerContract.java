/*
 * Shared view model of the add-controller screens, exposing title, loading and control-visibility
 * LiveData that it updates from navigation events. initialize() must run before
 * disconnectAtomIfNeeded(), because it fills both interactor fields through the device component,
 * and their getters throw while those fields are null. clearResources() resets that component, so
 * a later initialize() gets a new one. disconnectAtomIfNeeded() finishes the activity in every
 * path except when disconnectAtom() yields null.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.ui8.management.AtomWifiMonitor;
import com.prilenia.ui8.management.WifiSetupUseCase;
import com.prilenia.ui8.base.viewmodel.BaseViewModel;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.navigation.NavCommand;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.Networks;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared view model for the add controller flow.
 */
public final class AddControllerContract extends BaseViewModel
        implements AddControllerView, TitledScreen {
    
    private final MutableLiveData<CharSequence> title = new MutableLiveData();
    /**
     * Loading starts true and is cleared only by onDestinationChanged on reaching the done screen;
     * nothing in this class sets it back to true.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData(true);
    private final MutableLiveData<Boolean> controlsVisible = new MutableLiveData(false);
    private final SingleLiveEvent<WirelessConnectionSubtype> openHelpUrlEvent = new SingleLiveEvent();

    /**
     * Public so the generated members injector can assign it directly; read it through
     * getAddAtomInteractor(), which fails fast if injection has not happened.
     */
    public WifiSetupUseCase addAtomInteractor;

    public AtomWifiMonitor networkStateInteractor;

    @Override
    public void bind(View v) {
        addViewControl(new NavCommand.NavControllerAction.BackAction());
    }

    @Override
    public MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    @Override
    public void initialize() {
        super.initialize();
        // Fills addAtomInteractor and networkStateInteractor; calling their getters before this
        // line throws.
        DependencyProvider.instance.getDeviceComponent(getDisposables()).injectAddController(this);
    }

    @Override
    public void clearResources() {
        super.clearResources();
        DependencyProvider.instance.resetDeviceComponent();
    }

    @Override
    public MutableLiveData<CharSequence> getTitle() {
        return this.title;
    }

    @Override
    public void onDestinationChanged(int idRes) {

        if (idRes == R.id.connection_done_frag) {
            // postValue rather than setValue, so this may run off the main thread; observers
            // receive the value later on the main thread.
            getLoading().postValue(false);
        }
    }

    @Override
    public void setTitle(CharSequence label) {
        this.getTitle().postValue(label);
    }

    @Override
    public void disconnectAtomIfNeeded() {
        if (getNetworkStateInteractor().isConnectedToAtom()) {
          Single<Networks> networks = getAddAtomInteractor().disconnectAtom();
          // When disconnectAtom() returns null, no subscription is made and no finish command is
          // sent.
          if (networks!=null) {
             // Success and error both finish the activity, so a failed disconnect still closes the
             // screen; only the log line differs.
             Disposable disposables =   networks.subscribe(it -> {
                   timber.log.Timber.d("disconnectAtomIfNeed subscribe: " + it);
                   addViewControl(new NavCommand.ActivityAction.FinishActivityAction());
               }, (Throwable error) -> {
                   timber.log.Timber.e("disconnectAtomIfNeed error: " + error);
                   addViewControl(new NavCommand.ActivityAction.FinishActivityAction());
               });
              if (disposables != null) {
                  // Registers the subscription in the model's disposables container so it is
                  // handled together with the model's other subscriptions.
                  RxSubscriptionsKt.addTo(disposables,  getDisposables());
              }

          }

        } else {
            addViewControl(new NavCommand.ActivityAction.FinishActivityAction());
        }
    }

    public MutableLiveData<Boolean> getControlsVisible() {
                return this.controlsVisible;
            } 
    @Override
    public void updateVisibility(int newDestination) {
                
        // Example: R.id.fragment_cable_setup or R.id.plug_in_atom_container_frag posts true; any
        // other id, such as R.id.connection_done_frag, posts false.
        switch (newDestination) {
            case R.id.fragment_cable_setup: 
                getControlsVisible().postValue(true);
                break;
            case R.id.plug_in_atom_container_frag: 
                getControlsVisible().postValue(true);
                break;
            default: 
                getControlsVisible().postValue(false);
        } 
    }
    // Getters for the injected members.

    public WifiSetupUseCase getAddAtomInteractor() {
        WifiSetupUseCase addAtomInteractor = this.addAtomInteractor;
        if (addAtomInteractor != null) {
           return addAtomInteractor;
        } else {
            // throwUninitializedPropertyAccessException always throws, so the null return below is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("addAtomInteractor");
            return null;
        }
    }

    public final SingleLiveEvent<WirelessConnectionSubtype> getOpenHelpUrlEvent() {
        return this.openHelpUrlEvent;
    }

    public AtomWifiMonitor getNetworkStateInteractor() {
        AtomWifiMonitor networkStateInteractor = this.networkStateInteractor;
        if (networkStateInteractor != null) {
            return networkStateInteractor;
            }
             else {
            Intrinsics.throwUninitializedPropertyAccessException("networkStateInteractor");
            return (AtomWifiMonitor)null;
        }
    }


}
