/*
 * Collects an old and a new pin, tracks whether each passes NameValidator.isValidPin, and sends
 * both with the interface id to NetworkRepository.createNetwork. loadInterface has to run before
 * submitPinChange; otherwise interfaceId is still null when the request is built. Each pin
 * callback updates its validity flag, stores the pin when valid, and recomputes canSubmit.
 * submitPinChange hands OnPinChanged, which posts true to pinChanged, and PinChangeErrorHandler to
 * safeSubscribe as its callbacks.
 */
package com.prilenia.uipro.settings.network.ap.pin.change;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Modem;
import com.lordemex.domain.repositories.base.NetworkRepository;
import com.lordemex.domain.util.RxTransformersKt;
import com.lordemex.shared.utils.NameValidator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkChangePinCodeViewModel extends BaseViewModel {
    private final NetworkRepository networkSettingsRepository;
    private final MutableLiveData<String> oldPinMessage;
    private final MutableLiveData<String> newPinMessage;
    private final MutableLiveData<Boolean> pinChanged;
    /**
     * Starts false, so observers see submission as unavailable until both pins have been checked.
     */
    private final MutableLiveData<Boolean> canSubmit;
    /**
     * Validity of the latest text in each field. canSubmit is posted as their AND.
     */
    private boolean isOldPinValid;
    private boolean isNewPinValid;
    /**
     * Last pin text that passed validation. It keeps its value when later text fails, so it can
     * differ from what the field currently holds.
     */
    private String selectedOldPin;
    private String selectedNewPin;
    private String interfaceId;
    private String modemPinCode;

    public NetworkChangePinCodeViewModel(Application application, NetworkRepository networkSettingsRepository) {
        super(application);
        this.networkSettingsRepository = networkSettingsRepository;
        this.oldPinMessage = new MutableLiveData<>();
        this.newPinMessage = new MutableLiveData<>();
        this.pinChanged = new MutableLiveData<>();
        this.canSubmit = new MutableLiveData<>(false);
    }

    private final void updateCanSubmit() {
        // Example: old pin valid and new pin invalid posts false. Once both are valid, it posts
        // true.
        this.canSubmit.postValue(isOldPinValid && isNewPinValid);
    }

    public final MutableLiveData<String> getNewPinMessage() {
        return newPinMessage;
    }

    public final MutableLiveData<String> getOldPinMessage() {
        return oldPinMessage;
    }

    public final MutableLiveData<Boolean> getPinChanged() {
        return pinChanged;
    }

    public final MutableLiveData<Boolean> getCanSubmit() {
        return canSubmit;
    }

    public final void loadInterface(Interface networkInterface) {
        this.interfaceId = networkInterface.getId();
        Modem modem = networkInterface.getModem();
        // The modem may be null, in which case the stored pin code is null too.
        this.modemPinCode = modem == null ? null : modem.getPinCode();
    }

    public final void onNewPinChanged(CharSequence pin) {
        // A null input leaves the flag, the stored pin and canSubmit as they were.
        if (pin == null) {
            return;
        }
        // Example: a valid new pin followed by an invalid one sets isNewPinValid to false, keeps
        // the earlier selectedNewPin, and posts false to canSubmit.
        this.isNewPinValid = NameValidator.isValidPin(pin);
        if (isNewPinValid) {
            this.selectedNewPin = pin.toString();
        }
        this.updateCanSubmit();
    }

    public final void onOldPinChanged(CharSequence pin) {
        if (pin == null) {
            return;
        }
        // Same handling as the new pin: the flag follows the latest text, and the stored pin
        // follows the latest valid text.
        this.isOldPinValid = NameValidator.isValidPin(pin);
        if (isOldPinValid) {
            this.selectedOldPin = pin.toString();
        }
        this.updateCanSubmit();
    }

    public final void submitPinChange() {

        // The request is built from the values held at the moment of submit, after any earlier pin
        // callbacks.
        NetworkRepository repository = networkSettingsRepository;
        String finalInterfaceId = interfaceId;
        String finalSelectedOldPin = selectedOldPin;
        String finalSelectedNewPin = selectedNewPin;

        // The Completable from createNetwork is passed through applyIoMainCompletable before
        // subscription.
        safeSubscribe(RxTransformersKt.applyIoMainCompletable(repository.createNetwork(finalInterfaceId, finalSelectedOldPin, finalSelectedNewPin)), new OnPinChanged(), PinChangeErrorHandler.INSTANCE);
    }

    // Reports a completed pin change to observers
    private final class OnPinChanged extends Lambda implements Function0 {
        /**
         * Function0 must return a value, so the call delegates to onPinChanged and returns Unit.
         */
        @Override
        public Object invoke() {
            this.onPinChanged();
            return Unit.INSTANCE;
        }

        public final void onPinChanged() {
            // postValue can be called from any thread; observers receive the value on the main
            // thread.
            getPinChanged().postValue(true);
        }

        OnPinChanged() {
            // Arity 0 given to Lambda, matching Function0.
            super(0);
        }
    }
}
