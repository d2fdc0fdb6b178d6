/*
 * Loads devices for the enrollment screen. The constructor requests injection of a device
 * repository. loadDevices shows a progress bar, fetches devices on an IO thread and handles the
 * outcome on the main thread. Success and failure follow the same steps: the progress bar is
 * hidden and, if the presenter is started, the view is told to show its device list.
 */
package com.prilenia.ui8.voiceassistants.voienrollment;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.domain.repositories.base.DeviceRepository;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Enrollment presenter impl.
 */
public final class EnrollmentPresenterImpl extends BasePresenter<EnrollmentView> implements EnrollmentPresenter {

    @Inject
    public DeviceRepository deviceRepository;

    public EnrollmentPresenterImpl(EnrollmentView view) {
        super(view);
        DependencyProvider.instance.getAppComponent().injectVoiceEnrollment(this);
    }

    /**
     * The isStarted check keeps a result that arrives after the screen has stopped from reaching
     * the view, while the progress bar is still hidden.
     */
    private static void onDevicesLoaded(EnrollmentPresenterImpl presenter, List devices) {
        presenter.showProgressBar(false);
        if (presenter.isStarted()) {
            presenter.presenterView.showDeviceList();
        }
    }

    private static void onDevicesError(EnrollmentPresenterImpl presenter, Throwable error) {
        presenter.showProgressBar(false);
        if (presenter.isStarted()) {
            presenter.presenterView.showDeviceList();
        }
    }

    @Override
    public void loadDevices() {
        showProgressBar(true);

        // The subscription is registered through addDisposable so the base presenter holds it.
        // getDeviceRepository throws here if injection has not set the field.
        addDisposable(getDeviceRepository().getDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(devices -> onDevicesLoaded(this, devices), error -> onDevicesError(this, error))
        );
    }

    /**
     * Throws an uninitialized-property exception while the field is null, so the return of null is
     * never reached.
     */
    public final DeviceRepository getDeviceRepository() {
        DeviceRepository repository = this.deviceRepository;
        if (repository != null) {
            return repository;
        } else {
            // Throws because the injected field was never set.
            Intrinsics.throwUninitializedPropertyAccessException("deviceRepository");
            return null;
        }
    }
}
