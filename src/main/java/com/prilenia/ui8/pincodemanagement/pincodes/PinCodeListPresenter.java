/*
 * Loads pin codes and devices for the list screen, stores the result in data and pushes the list
 * to the view while it is started. Row taps, restriction and delete requests come through here:
 * edit and restrictions open only when no assigned device is offline, and a delete posts one
 * request after the user confirms. The load subscription is tracked so a new load cancels the old
 * one, and data is parcelled through SavedState.
 */
package com.prilenia.ui8.pincodemanagement.pincodes;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.data.models.devices.pincodes.PinCodeAssignDeviceModel;
import com.lordemex.data.models.devices.pincodes.PinsAndDevicesManagementModel;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.RequestPinManagementCenterModel;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.pincodes.PinManagementCenterPoster;
import com.lordemex.domain.pincodes.PinsAndDevicesLoader;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class PinCodeListPresenter extends BasePresenter<PinCodeListView> implements PinCodeListActions, StateHolder<PinCodeListPresenter.SavedState> {

    private Subscription subscription;
    private PinsAndDevicesManagementModel data = new PinsAndDevicesManagementModel();

    protected PinCodeListPresenter(PinCodeListView presenterView) {
        // Loading starts at construction, before the view is started, so the result is kept in
        // data and shown on resume.
        super(presenterView);
        loadData();
    }

    private void handlePluginError(Throwable throwable) {
        // Any load error stops the refresh spinner. The exact "Plugin is not installed." message,
        // in any letter case, is toasted; other errors show the connection error message.
        if (isStarted()) {
            presenterView.setRefreshing(false);
            if ("Plugin is not installed.".equalsIgnoreCase(throwable.getMessage())) {
                Logger.toaster.e(throwable.getMessage());
            } else {
                showConnectionError(throwable);
            }
        }
    }

    /**
     * Matches each assigned id to the known devices ignoring case; any match that is offline gives
     * false. Ids with no known device are skipped, and an empty list gives true. Example: assigned
     * A and B, A online and B offline, gives false.
     */
    private boolean allAssignedDevicesOnline(List<PinCodeAssignDeviceModel> onDevice) {
        for (PinCodeAssignDeviceModel pinCodeAssignDeviceModel : onDevice) {
            for (DevicePinManagementModel devicePinManagementModel : data.devices) {
                if (pinCodeAssignDeviceModel.id.equalsIgnoreCase(devicePinManagementModel.deviceId)) {
                    if (!devicePinManagementModel.isOnlineDevice) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    private void sendDeleteRequest(String name) {
        List<RequestPinManagementCenterModel> requests = new ArrayList<>();

        // The request identifies the pin by name, hence the name check in onDeleteRequested.
        RequestPinManagementCenterModel request = new RequestPinManagementCenterModel();
        request.action = "delete";
        request.name = name;
        requests.add(request);

        executeUseCaseWithLoading(new PinManagementCenterPoster(requests), true)
                .subscribe(this::onDeleteSucceeded, this::showConnectionError);
    }

    private void onDeleteSucceeded(List responseStatuses) {
        // The response is ignored and the list held in data is redisplayed as is; no new load is
        // started here.
        if (isStarted()) {
            presenterView.showPinCodes(data.pinCodes);
        }
    }

    private void showConnectionError(Throwable throwable) {
        // Every throwable gets the same generic message.
        showMessage(R.string.error_message_connecting_to_server);
    }

    private void onDataLoaded(PinsAndDevicesManagementModel pinsAndDevices) {
        // The model is stored even while the view is stopped, so that onViewResumed can show it later.
        this.data = pinsAndDevices;
        if (isStarted()) {
            presenterView.setRefreshing(false);
            presenterView.showPinCodes(pinsAndDevices.pinCodes);
        }
    }

    @Override
    public void onItemTapped(PinCode pinCode) {
        // The editor receives all known devices, not only the assigned ones.
        if (allAssignedDevicesOnline(pinCode.onDevice))
            presenterView.showEditPinDialog(pinCode, data.devices);
        else
            showMessage(R.string.ui7_pmc_pin_assigned_to_failed_devices);
    }

    private void deletePinCode(PinCode pinCode) {
        sendDeleteRequest(pinCode.name);
    }

    private void loadData() {
        // Cancels a load still in progress so its result is not delivered after the new one.
        RxJavaUtils.unSubscribe(subscription);

        PinsAndDevicesLoader loader = new PinsAndDevicesLoader();
        // The subscription is kept in the field for onViewResumed and the next load, and
        // registered with the base presenter as well.
        this.addSubscription(this.subscription = executeUseCaseWithLoading(loader, true).subscribe(pinsAndDevicesManagementModel -> onDataLoaded(pinsAndDevicesManagementModel), throwable -> handlePluginError(throwable)));

    }

    @Override
    public SavedState saveState() {
        return new SavedState(this.data);
    }

    @Override
    public void handle(PinCode pinCode) {
        if (allAssignedDevicesOnline(pinCode.onDevice)) {
            presenterView.openRestrictions(pinCode);
        } else {
            showMessage(R.string.ui7_pmc_pin_assigned_to_failed_devices_restrictions);
        }
    }

    @Override
    public void restoreState(SavedState state) {
        // A null state keeps the current data; otherwise the saved model replaces it and is shown
        // if started.
        if (state != null) {
            this.data = state.model;
            if (isStarted()) {
                presenterView.showPinCodes(this.data.pinCodes);
            }
        }
    }

    @Override
    public void onAddPinCodeClicked() {
        presenterView.showAddPinDialog(data.devices);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Reloads only when RxJavaUtils reports the last load subscription as unsubscribed, then
        // shows the stored list right away, before any reload finishes.
        if (RxJavaUtils.isUnSubscribed(subscription)) {
            loadData();
        }

        presenterView.showPinCodes(data.pinCodes);
    }

    @Override
    public void onRefresh() {
        // The spinner is turned off again by onDataLoaded or the error handler, each only while
        // started.
        loadData();
        presenterView.setRefreshing(true);
    }

    @Override
    public void reloadPinCodes() {
        if (isStarted())
            presenterView.showPinCodes(data.pinCodes);
    }


    @Override
    public boolean onDeleteRequested(PinCode pinCode) {
        // Pins without a name are ignored, since the delete request is built from the name. The
        // result is always false.
        if (pinCode.name != null) {
            presenterView.showDeleteConfirmation(() -> deletePinCode(pinCode));
        }

        return false;
    }

    static class SavedState implements Parcelable {
        private PinsAndDevicesManagementModel model;

        public SavedState(PinsAndDevicesManagementModel model) {
            this.model = model;
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the model is parcelled; the Parcel constructor reads it back with the model
            // class's class loader.
            dest.writeParcelable(this.model, flags);
        }

        protected SavedState(Parcel parcel) {
            model = (PinsAndDevicesManagementModel) parcel.readParcelable(PinsAndDevicesManagementModel.class.getClassLoader());
        }
    }
}
