/*
 * Backs the QR scan screen. A scanned barcode is stored and checked by the QrCodeParser against
 * the publicDskCode list. When it is valid, its prefix is parsed as an int and sent to the
 * WizardManager as a device-specific key. Results reach the view through LiveData: successEvent
 * after a completed request, and errorMessage for an invalid code or a failed request.
 * setPublicDskCode should run before onBarcodeScanned, since the code list starts empty. bind and
 * setScanTriggered post to scanTriggerEvent, and onSubmit posts to submitEvent.
 */
package com.prilenia.uipro.learningmode.qr;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.management.WizardManager;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.lordemex.android.R;
import com.lordemex.domain.qrcode.QrCodeParser;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ScanQrCodeViewModel extends BaseViewModel implements TitledScreen {
    private final WizardManager wizardInteractor;
    private final QrCodeParser deviceCodeManager;
    private final MutableLiveData<CharSequence> title;

    private final SingleLiveEvent<Boolean> scanTriggerEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> successEvent;
    private final SingleLiveEvent<Boolean> submitEvent;
    private final MutableLiveData<Boolean> progressVisible;
    private final MutableLiveData<Boolean> wizardSetupDone;
    private final MutableLiveData<Boolean> errorMessage;

    /**
     * Last scanned code; it starts empty and is replaced by each onBarcodeScanned call just before
     * the check.
     */
    private String barcode;

    /**
     * Codes the barcode is validated against; this is an empty array until setPublicDskCode
     * supplies them.
     */
    private String[] publicDskCode;

    public ScanQrCodeViewModel(Application application, WizardManager wizardInteractor, QrCodeParser deviceCodeManager) {

        super(application);

        this.submitEvent = new SingleLiveEvent<Boolean>();
        this.successEvent = new SingleLiveEvent();
        this.errorMessage = new MutableLiveData<>();
        this.barcode = "";
        this.publicDskCode = new String[0];

        this.wizardInteractor = wizardInteractor;
        this.deviceCodeManager = deviceCodeManager;

        this.title = new MutableLiveData<>(getString(R.string.ui8_scan_code));
        this.progressVisible = new MutableLiveData<>(true);
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        liveData.setValue(true);
        this.wizardSetupDone = liveData;
    }

    /**
     * The request runs through the base class's safeSubscribe, so its outcome arrives later in a
     * callback; postValue lets those callbacks update LiveData from any thread.
     */
    private void submitDeviceId(int deviceId) {

        // Success posts to the success event; failures are printed and raise the error flag.
        safeSubscribe(wizardInteractor.setDeviceSpecificKey(deviceId),
                it -> {
                    getSuccessEvent().postValue(true);
                    return Unit.INSTANCE;
                },
                it -> {
                    it.printStackTrace();
                    errorMessage.postValue(true);
                    return Unit.INSTANCE;
                });
    }

    // Submits the numeric prefix of a valid scanned code, otherwise flags an error
    private void checkDeviceCode() {
        if (deviceCodeManager.isValidDskCode(barcode, publicDskCode)) {
            String codePrefix = deviceCodeManager.extractPrefix(barcode);

            // If the prefix is not a valid int (for example it has non-digits or is too large for
            // int range), the exception is only printed: no request is sent and errorMessage is
            // not raised.
            try {
                submitDeviceId(Integer.parseInt(codePrefix));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            // setValue, unlike the postValue calls in the async callbacks, means onBarcodeScanned
            // must be called on the main thread.
            errorMessage.setValue(true);
        }
    }

    @Override
    public void bind(View v) {
        // The View argument is not used; any bind call posts a scan request.
        setScanTriggered(true);
    }

    @Override
    public MutableLiveData<Boolean> getLoading() {
        return progressVisible;
    }

    public final SingleLiveEvent<Boolean> getSuccessEvent() {
        return this.successEvent;
    }

    public final LiveData<Boolean> getScanTriggerEvent() {
        return this.scanTriggerEvent;
    }

    public final MutableLiveData<Boolean> getErrorMessage() {
        return this.errorMessage;
    }

    public final SingleLiveEvent<Boolean> getSubmitEvent() {
        return this.submitEvent;
    }

    public final void onSubmit() {
        // Only signals the view; it does not run the barcode check itself.
        this.submitEvent.postValue(true);
    }

    public final void setPublicDskCode(String[] publicDskCode) {
        Intrinsics.checkNotNullParameter(publicDskCode, "publicDskCode");
        this.publicDskCode = publicDskCode;
    }

    public final void setScanTriggered(boolean triggered) {
        this.scanTriggerEvent.postValue(triggered);
    }

    public final void onBarcodeScanned(String barcode) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        // Stored before checking because checkDeviceCode reads the barcode from this field rather
        // than from a parameter.
        this.barcode = barcode;
        this.checkDeviceCode();
    }

    @Override
    public MutableLiveData<CharSequence> getTitle() {
        return title;
    }
}
