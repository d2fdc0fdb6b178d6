/*
 * Holds the state of the access-point PIN screen: whether the chosen network interface's modem
 * already has a PIN, the text colour of the action button, and one-shot events that ask the screen
 * to open the PIN dialog or to go on with the interface. setNetworkInterface must run first,
 * because it sets the interface that emitNetworkInterface and changePinCode read and it derives
 * pinCodeExists from the modem's PIN. changePinCode sends the current and new PIN to the network
 * repository. On success it marks the PIN as present and refreshes the button colour; on failure
 * it only resets hasPinCode.
 */
package com.prilenia.uipro.settings.network.ap.pin.enable;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Modem;
import com.lordemex.domain.repositories.base.NetworkRepository;
import com.lordemex.domain.util.RxTransformersKt;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class NetworkAccessPointPinCodeViewModel extends BaseViewModel {
   /**
    * Null until setNetworkInterface runs. changePinCode and emitNetworkInterface depend on it
    * having been set.
    */
   private Interface networkInterface;

   @NotNull
   private final MutableLiveData<Boolean> hasPinCode;

   @NotNull
   private final MutableLiveData<Integer> buttonTextColor;

   @NotNull
   private final SingleLiveEvent<Boolean> pinCodeDialogEvent;

   @NotNull
   private final SingleLiveEvent<Interface> networkInterfaceEvent;

   @NotNull
   private final NetworkRepository networkSettingsRepository;
   /**
    * A plain flag that mirrors hasPinCode but can be read at once. hasPinCode is updated with
    * postValue, and that value only arrives later on the main thread.
    */
   private boolean pinCodeExists;

   public NetworkAccessPointPinCodeViewModel(@NotNull Application application, @NotNull NetworkRepository networkSettingsRepository) {
      super(application);
      this.networkSettingsRepository = networkSettingsRepository;
      this.hasPinCode = new MutableLiveData<>(Boolean.FALSE);
      this.buttonTextColor = new MutableLiveData<>();
      this.pinCodeDialogEvent = new SingleLiveEvent<>();
      this.networkInterfaceEvent = new SingleLiveEvent<>();
   }

   public final void requestPinCodeDialog(boolean _continue) {
      // The dialog is requested only when no PIN exists yet and the caller passes true. For
      // example, pinCodeExists=false with _continue=true posts true, and every other pair posts
      // nothing.
      if (!this.pinCodeExists && _continue) {
         this.getPinCodeDialogEvent().postValue(true);
      }

   }

   @NotNull
   public final SingleLiveEvent<Interface> getNetworkInterfaceEvent() {
      return this.networkInterfaceEvent;
   }

   @NotNull
   public final SingleLiveEvent<Boolean> getPinCodeDialogEvent() {
      return this.pinCodeDialogEvent;
   }

   @NotNull
   public final MutableLiveData<Boolean> getHasPinCode() {
      return this.hasPinCode;
   }

   @NotNull
   public final MutableLiveData<Integer> getButtonTextColor() {
      return this.buttonTextColor;
   }

   public final void setNetworkInterface(@NotNull Interface networkInterface) {
      this.networkInterface = networkInterface;
      Modem modem = networkInterface.getModem();
      boolean hasPin = false;
      if (modem != null) {
         String pinCode = modem.getPinCode();
         if (pinCode != null) {
            // An empty string counts as no PIN. A modem with pinCode "" leaves hasPin false, the
            // same as a missing modem or a null PIN.
            if (pinCode.length() > 0) {
               hasPin = true;
            }
         }
      }

      this.pinCodeExists = hasPin;
      this.hasPinCode.postValue(this.pinCodeExists);
      // The colour is derived after the flag is set, so it reflects the new interface.
      this.updateButtonColor();
   }

   public final void emitNetworkInterface() {
      // Posts the interface if a PIN is known, or if hasPinCode currently holds anything other
      // than FALSE, null included.
      if (this.pinCodeExists || !Boolean.FALSE.equals(this.hasPinCode.getValue())) {
         this.networkInterfaceEvent.postValue(this.networkInterface);
      }

   }

   public final void changePinCode(@NotNull String newPin) {
      Modem modem = this.networkInterface.getModem();
      if (modem != null) {
         String currentPin = modem.getPinCode();
         // If there is no modem or no current PIN, nothing is sent and no LiveData changes.
         if (currentPin != null) {
            // The repository call is wrapped by applyIoMainCompletable and subscribed through the
            // base class's safeSubscribe, with one callback for success and one for errors.
            safeSubscribe(RxTransformersKt.applyIoMainCompletable(
                  this.networkSettingsRepository.createNetwork(this.networkInterface.getId(), currentPin, newPin)),
                  () -> {
                     // pinCodeExists is set before updateButtonColor so the button switches to the
                     // normal colour at once, without waiting for the posted hasPinCode value.
                     this.pinCodeExists = true;
                     this.getHasPinCode().postValue(Boolean.TRUE);
                     this.updateButtonColor();
                     return Unit.INSTANCE;
                  },
                  (Throwable throwable) -> {
                     // On failure pinCodeExists keeps its previous value.
                     this.getHasPinCode().postValue(Boolean.FALSE);
                     throwable.printStackTrace();
                     return Unit.INSTANCE;
                  });
         }
      }

   }

   public final void clearHasPinCode() {
      // pinCodeExists is left untouched, so the button colour and emitNetworkInterface still
      // honour a PIN that was already found.
      this.hasPinCode.postValue(Boolean.FALSE);
   }

   private final void updateButtonColor() {
      // This is the same test as in emitNetworkInterface, so the button shows the normal colour
      // exactly when that method would post.
      if (this.pinCodeExists || !Boolean.FALSE.equals(this.hasPinCode.getValue())) {
         this.buttonTextColor.postValue(this.getColor(R.color.text_normal_color));
         return;
      }

      this.buttonTextColor.postValue(this.getColor(R.color.button_dark_disabled_color_ui8));
   }
}
