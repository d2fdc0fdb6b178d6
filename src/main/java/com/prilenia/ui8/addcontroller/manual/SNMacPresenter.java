/*
 * Checks the typed serial number and MAC, then asks a ControllerMacProbe about the MAC. The first
 * returned record decides whether the controller can be registered. The view feeds edits in
 * through the two setters and calls submit. Results go back through SNMacView as invalid fields,
 * busy state, error toasts or notifyControllerDetected. The probe answers through callbacks, so
 * each view call is guarded by isStarted. The two strings are the only state: SavedState parcels
 * them, and onViewResumed pushes them back into the view.
 */
package com.prilenia.ui8.addcontroller.manual;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.presenter.UseCaseExecutor;
import com.prilenia.ui8.utils.ControllerTypes;
import com.prilenia.util.Logger;
import com.prilenia.utils.addcontroller.ControllerMacProbe;
import com.prilenia.utils.addcontroller.InputValidators;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.http.controller.models.ControllerMacValidator;
import com.lordemex.data.service.mios.http.controller.models.ControllerMacValidatorArray;
import com.lordemex.domain.usecase.UseCase;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SNMacPresenter
        extends BasePresenter<SNMacView>
        implements SNMacPresenterContract, StateHolder<SNMacPresenter.SavedState>, UseCaseExecutor {

    /**
     * The hosting activity; here it is only used to resolve string resources.
     */
    private final androidx.fragment.app.FragmentActivity fragmentManager;
    private final ControllerMacProbe requestHelper;
    private String serialNumber = "";
    private String macAddress = "";

    public SNMacPresenter (androidx.fragment.app.FragmentActivity fragmentManager, SNMacView view) {
        super(view);
        this.fragmentManager = fragmentManager;
        // The probe receives this presenter, which implements UseCaseExecutor.
        requestHelper = new ControllerMacProbe(this);
        setDataActive(false);
    }

    /**
     * Shows a toast and unlocks the form, but only while the view is started; otherwise the error
     * is dropped silently.
     */
    private void reportError(String message) {
        if (isStarted()) {
            Logger.toaster.showError(message);
            presenterView.setInputsEnabled(false);
        }
    }

    @Override
    public <T> rx.Observable<T> executeUseCase(UseCase<T> useCase) {
        return executeUseCaseWithLoading(useCase, false);
    }

    @Override
    public void submit() {
        // Both checks run on the stored values, which the setters have already trimmed.
        boolean validSn = InputValidators.isEightDigits(serialNumber);
        boolean validMac = InputValidators.isMacAddress(macAddress);

        // When the view is not started, submit does nothing at all, not even field feedback.
        if (isStarted()) {
            presenterView.tintInputFields();
            // Collects every failing field so both can be flagged at once. For example, a good
            // serial with a bad MAC yields [MAC].
            List<ManualEntryField> invalidItems = new ArrayList<>();
            if (!validSn) invalidItems.add(ManualEntryField.SN);
            if (!validMac) invalidItems.add(ManualEntryField.MAC);

            if (invalidItems.size() > 0)
                presenterView.onItemsChanged(invalidItems);
            else {
                // Locks the form and shows progress before the request; each failure path later
                // unlocks it.
                presenterView.setInputsEnabled(true);
                // Trimming again is harmless because the setters already trim. The MAC in the form
                // produced by formatMac is both probed and reported upward.
                serialNumber = serialNumber.trim();
                macAddress = macAddress.trim();
                macAddress = InputValidators.formatMac(macAddress);

                validateSerialAndMac(serialNumber, macAddress);
            }
        }
    }

    /**
     * Only the controller list of the probe result is used.
     */
    private void onValidationSuccess(String serial, String mac, ControllerMacProbe.ProbeResult result) {
        ControllerMacValidatorArray controllers = result.controllers;
        handleValidationResult(serial, mac, controllers);
    }

    private void onValidationFailure(Throwable error) {
        handleFailure(error.getMessage());
    }

    private void handleFailure(String message) {
        // A null exception message is logged as the unknown-error string. The user only ever sees
        // the generic connection failure, never the raw message.
        Timber.e(message!=null?message:fragmentManager.getString(R.string.ui8_unknown_error));
        if (isStarted()) {
            presenterView.setInputsEnabled(false);
            reportError(fragmentManager.getString(R.string.kFailedToConnect));
        }
    }

    /**
     * Decides from the first record only. Registration proceeds when its device key matches the
     * serial, ignoring case, and it has no account. A matching device that has an account reports
     * the unit-assigned error, and a mismatch reports invalid serial or MAC. A null or empty list,
     * or a null first record, just unlocks the form with no message.
     */
    private void handleValidationResult(String serial, String mac, ControllerMacValidatorArray controllers) {
        if (controllers != null && !controllers.isEmpty() && controllers.get(0) != null) {
            ControllerMacValidator validatorObject = controllers.get(0);

            if (serial.equalsIgnoreCase(validatorObject.pK_Device)) {
                // only a device that is not yet bound to an account can be registered
                if (validatorObject.pK_Account == null) {
                    if (isStarted())
                        presenterView.notifyControllerDetected(
                                validatorObject.pK_Device,
                                mac,
                                ControllerTypes.getControllerTypeName(serial));
                } else reportError(fragmentManager.getString(R.string.ui8_m_unit_assigned));
            } else reportError(fragmentManager.getString(R.string.ui7_error_invalid_serial_mac));

        } else if (isStarted()) presenterView.setInputsEnabled(false);
    }

    /**
     * Probes by MAC only. The serial is captured in the callback so the result can be compared
     * against it.
     */
    private void validateSerialAndMac(String serial, String mac) {
        requestHelper.start(mac,
            result -> onValidationSuccess(serial, mac, result),
            this::onValidationFailure);
    }

    @Override
    public void setSerialNumber(String serialNumber) {
        // Trimmed on every edit, so a null from the view would throw here.
        this.serialNumber = serialNumber.trim();
    }

    @Override
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress.trim();
    }

    @Override
    public SavedState saveState() {
        // Captures only the two strings; a probe request still running is not part of the state.
        return new SavedState(serialNumber, macAddress);
    }

    @Override
    public void restoreState(SavedState state) {
        // A null state leaves the current values untouched. The view is refreshed only if it is
        // already started.
        if (state != null) {
            serialNumber = state.serialNumber;
            macAddress = state.macAddress;
            if (isStarted())
                presenterView.setInputValues(state.serialNumber, state.macAddress);
        }
    }

    @Override
    public void clearData() {
        super.clearData();
        // Also cancels the probe request that submit started.
        requestHelper.cancel();
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Refills the fields on every resume from the presenter's copy, which restoreState may
        // have replaced.
        presenterView.setInputValues(serialNumber, macAddress);
    }

    /**
     * Parcelable snapshot of the two inputs. Writing and reading must use the same order: serial
     * first, then MAC.
     */
    public static class SavedState implements Parcelable {

        private final String serialNumber;
        private final String macAddress;

        protected SavedState(String serialNumber, String macAddress) {
            this.serialNumber = serialNumber;
            this.macAddress = macAddress;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(serialNumber);
            dest.writeString(macAddress);
        }

        protected SavedState(Parcel in) {
            serialNumber = in.readString();
            macAddress = in.readString();
        }

        /**
         * Parcelable requires this to rebuild SavedState instances from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
