/*
 * Supplies the objects for the add-controller flow. One module instance keeps the
 * CompositeDisposable it was built with and hands that same container to every WifiSetupUseCase it
 * creates, so the work those use cases hold is tied to one caller-owned container.
 * DependencyProvider builds this module the first time it creates the add-controller component.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.management.WifiSetupUseCase;
import com.prilenia.ui8.accounts.AccountsHolder;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.NmaRestDataSource;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.ControllerHolder;
import com.lordemex.domain.util.AppRxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class AddControllerModule {
    /**
     * Owned by whoever built the module and passed on unchanged to each use case, so clearing it
     * from outside reaches all of them at once.
     */
    private final CompositeDisposable disposables;

    public AddControllerModule(CompositeDisposable disposables) {
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        this.disposables = disposables;
    }

    public final WifiSetupUseCase createDeviceRepository(NmaRestDataSource restDataSource, AppRxSchedulers appRxSchedulers,
                                             AccountsHolder localMmsDataSource) {
        Intrinsics.checkNotNullParameter(restDataSource, "restDataSource");
        Intrinsics.checkNotNullParameter(appRxSchedulers, "appRxSchedulers");
        Intrinsics.checkNotNullParameter(localMmsDataSource, "localMmsDataSource");
        return new WifiSetupUseCase(disposables, restDataSource, appRxSchedulers, localMmsDataSource);
    }

    public final ControllerHolder createAddControllerState() {
        // The no-argument constructor leaves the connection type unset.
        return new ControllerHolder();
    }
}
