/*
 * Fetches the newest firmware available for the current controller and hands a non-null result to
 * the listener. The constructor starts the first fetch, and refresh repeats it. A fetch runs only
 * when no earlier subscription is still active and the user is an admin or end user. It blocks to
 * get the controller and skips controllers on new firmware. Then it syncs, loads the controller
 * details, queries the latest firmware and delivers the first result on the main thread.
 */
package com.prilenia.dashboard.home;

import com.prilenia.permission.UserRoleChecker;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.utils.ControllerSetup;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.firmware.LatestFirmwareRequest;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.controller.ControllerDetailsLoader;
import com.lordemex.domain.firmware.LatestFirmwareQuery;

import rx.Subscription;

public class LatestFirmwarePresenter {

    private final LatestFirmwareListener firmwareListener;

    private Subscription subscription;

    public LatestFirmwarePresenter(LatestFirmwareListener listener) {
        this.firmwareListener = listener;

        fetchLatestFirmware();
    }

    /**
     * Null responses are dropped, so the listener only ever receives real data.
     */
    private void onResponse(LatestFirmwareRequest.Response response) {
        if (response != null)
            firmwareListener.onLatestFirmware(response);
    }

    private void fetchLatestFirmware() {
        // The subscription check keeps refresh from starting a second fetch while one is still
        // running.
        if (RxJavaUtils.isUnSubscribed(subscription) && UserRoleChecker.isAdminOrEndUser()) {
            // Errors while resolving the controller yield null.
            Controller currentController = Injection.provideNonNullController().onErrorReturn(throwable -> null).toBlocking().first();

            if (currentController == null)
                return;

            if (ControllerUtils.isOnNewFirmware())
                return;


            this.subscription = ControllerSetup.syncController()
                    .flatMapSingle(ignored -> hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Single(new ControllerDetailsLoader().loadControllerDetails(currentController.getController().pKDevice)))
                    .flatMap(controllerDetails -> {
                        // The firmware query needs the controller's firmware version.
                        if (controllerDetails != null && controllerDetails.firmwareVersion != null) {
                            // The platform name comes URL-encoded; each %20 is turned back into a
                            // space.
                            String fixedPlatformName = controllerDetails.platform.replaceAll("%20", " ");
                            return new LatestFirmwareQuery(controllerDetails.firmwareVersion, fixedPlatformName, controllerDetails.pKDevice, controllerDetails.uISkin, controllerDetails.uI).execute();
                        }
                        return null;
                    })
                    .take(1)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onResponse, Throwable::printStackTrace);
        }
    }

    public void refresh() {
        fetchLatestFirmware();
    }

    /**
     * Receives only non-null firmware responses, on the main thread.
     */
    public interface LatestFirmwareListener {

        void onLatestFirmware(LatestFirmwareRequest.Response response);
    }
}
