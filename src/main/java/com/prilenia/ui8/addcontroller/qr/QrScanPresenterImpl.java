/*
 * Verifies a scanned serial/MAC pair against the controller service and reports the outcome to
 * QrScanView. submitControllerMac starts a ControllerMacProbe with the MAC. The probe result is
 * checked against the serial, and probe errors become an error message on the view. The probe runs
 * its use cases through this presenter's executeUseCase and is cancelled in clearData. The
 * presenter also picks the scan hint drawable from the stored wizard type.
 */
package com.prilenia.ui8.addcontroller.qr;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.UseCaseExecutor;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;
import com.prilenia.ui8.utils.ControllerTypes;
import com.prilenia.utils.addcontroller.ControllerMacProbe;
import com.lordemex.android.R;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;
import com.lordemex.data.service.mios.http.controller.models.ControllerMacValidator;
import com.lordemex.data.service.mios.http.controller.models.ControllerMacValidatorArray;
import com.lordemex.domain.usecase.UseCase;

import timber.log.Timber;

public class QrScanPresenterImpl extends BasePresenter<QrScanView> implements QrScanViewModel, UseCaseExecutor {
    private final FragmentActivity fragment;
    private final ControllerMacProbe macProbe;

    protected QrScanPresenterImpl(QrScanView presenterView, FragmentActivity fragment) {
        super(presenterView);
        this.fragment = fragment;
        macProbe = new ControllerMacProbe(this);
        setDataActive(false);
    }

    private void onValidationResult(String serialNumber, ControllerMacProbe.ProbeResult probeResult) {
        validateMacResult(serialNumber, probeResult.controllers, probeResult.mac);
    }

    private void onValidationError(Throwable throwable) {
        // The failure message is logged and shown on the view.
        String message = throwable != null && throwable.getMessage() != null ? throwable.getMessage() : fragment.getString(R.string.ui8_unknown_error);
        Timber.e(message);
        presenterView.showErrorMessage(message);
    }

    private void validateMacResult(String serialNumberData, ControllerMacValidatorArray controllerValidation, String macAddress) {
        // Only the first entry is inspected. If it is null, no view callback is made at all.
        if (controllerValidation.get(0) != null) {
            ControllerMacValidator macValidator = controllerValidation.get(0);
            // The device key from the service must equal the scanned serial, ignoring case.
            // Otherwise the pair is rejected as an invalid serial/MAC.
            if (serialNumberData.equalsIgnoreCase(macValidator.pK_Device)) {
                // A null pK_Account reports the controller, with its type name derived from the
                // serial. Any account value shows the ui8_m_unit_assigned message instead.
                if (macValidator.pK_Account == null) {
                    presenterView.onControllerDetected(serialNumberData, macAddress, ControllerTypes.getControllerTypeName(serialNumberData));
                } else {
                    presenterView.showErrorMessage(fragment.getString(R.string.ui8_m_unit_assigned));
                }
            } else {
                presenterView.showErrorMessage(fragment.getString(R.string.ui7_error_invalid_serial_mac));
            }
        }
    }

    @Override
    public <T> rx.Observable<T> executeUseCase(UseCase<T> useCase) {
        // Every use case the probe runs goes through executeUseCaseWithLoading with false.
        return executeUseCaseWithLoading(useCase, false);
    }

    @Override
    public void openManualEntry() {
        presenterView.openMacEntry();
    }

    @Override
    @DrawableRes
    public int getScanHintResId() {
        Persister persister = SharedPreferencePersister.getInstance();
        // Enum.valueOf throws if the stored value is not an exact constant name.
        WirelessConnectionSubtype connectionType = WirelessConnectionSubtype.valueOf(persister.get(Persister.Keys.ControllerWizardType));
        switch (connectionType) {
            case EZLO_PLUS:
                return R.drawable.barcode_hint_ezlo_plus;
            case EZLO_SECURE:
                return R.drawable.barcode_hint_ezlo_secure;
            // Any other subtype gets the generic barcode hint.
            default:
                return R.drawable.barcode_hint;
        }
    }

    @Override
    public void clearData() {
        super.clearData();
        // Also cancels any running probe, after the base cleanup.
        macProbe.cancel();
    }

    @Override
    public void submitControllerMac(String serialNumber, String macAddress) {
        // The probe receives only the MAC, so the serial is captured in the lambda. The MAC that
        // is reported comes back as probeResult.mac.
        macProbe.start(macAddress, probeResult -> onValidationResult(serialNumber, probeResult), this::onValidationError);
    }
}
