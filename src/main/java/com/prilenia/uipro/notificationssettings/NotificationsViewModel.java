/*
 * Backs the notification settings screen with five MutableLiveData toggles (alarms, device error,
 * low battery, push, email) and a derived master switch. They are loaded from the user account on
 * construction and written back whenever a setter changes them. Each setter stores its value and
 * calls updateAllEnabled, which recomputes the master switch and then calls
 * saveNotificationSettings. A save runs only when the toggles differ from the mirror fields; it
 * sends the update, reloads the account and feeds the result through applyUserAccount. savingState
 * is posted true while a load or save is in flight and false when it ends or fails.
 */
package com.prilenia.uipro.notificationssettings;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;
import com.lordemex.domain.controller.UserAccountDataLoader;
import com.lordemex.domain.account.tasks.UpdateUserAccountDataAction;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import timber.log.Timber;

public final class NotificationsViewModel extends BaseViewModel {

    /**
     * Receives the generic unexpected-error string each time handleError runs.
     */
    private SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> allEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> alarmsEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> deviceErrorEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> lowBatteryEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pushEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> emailEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> savingState = new MutableLiveData<>();
    /**
     * Last values confirmed by the server or already sent; saveNotificationSettings compares the
     * toggles against these to skip redundant updates.
     */
    private boolean pushNotificationsEnabled;
    private boolean emailNotificationsEnabled;
    /**
     * Severity codes in the order they were last applied or sent; list equality is
     * order-sensitive, so [1, 5] and [5, 1] count as different.
     */
    private final ArrayList<Integer> selectedSeverities = new ArrayList<>();

    public NotificationsViewModel(Application application) {
        super(application);
        load();
    }

    public final MutableLiveData<Boolean> getSavingState(){
        return savingState;
    }

    public final SingleLiveEvent<String> getMessageEvent(){
        return this.messageEvent;
    }

    public final void load(){
        // Skips the call while isLoading is already true, so repeated calls during a load start no
        // second request; a null value counts as not loading.
        if(!Intrinsics.areEqual(isLoading().getValue(), true)){
            setIsLoading(true);
            savingState.postValue(true);
            Observable<UserAccountDataWrapper> accountStream = new UserAccountDataLoader().execute();
            if (accountStream != null) {
                // doOnTerminate clears isLoading on both completion and error, while the success
                // callback clears it first and then applies the account.
                Observable<UserAccountDataWrapper> terminatingStream = accountStream.doOnTerminate(() -> this.setIsLoading(false));
                if (terminatingStream != null) {
                    Observable<UserAccountDataWrapper> errorHandlingStream =
                            terminatingStream.doOnError(throwable -> this.handleError(throwable));
                    if (errorHandlingStream != null) {
                        errorHandlingStream.subscribe(userAccountData -> {
                            setIsLoading(false);
                            applyUserAccount(userAccountData);
                        }, this::handleError);
                    }
                }
            }
        }
    }

    public final MutableLiveData<Boolean> getAllEnabled() {
        return allEnabled;
    }

    public final MutableLiveData<Boolean> getDeviceErrorEnabled() {
        return deviceErrorEnabled;
    }

    public final MutableLiveData<Boolean> getEmailEnabled() {
        return emailEnabled;
    }

    public final MutableLiveData<Boolean> getLowBatteryEnabled() {
        return lowBatteryEnabled;
    }

    public final MutableLiveData<Boolean> getPushEnabled() {
        return pushEnabled;
    }

    public final MutableLiveData<Boolean> getAlarmsEnabled() {
        return alarmsEnabled;
    }

    public final void setDeviceErrorEnabled(boolean enabled)   {
        deviceErrorEnabled.setValue(enabled);
        updateAllEnabled();
    }

    public final void setEmailEnabled(boolean enabled) {
        emailEnabled.setValue(enabled);
        updateAllEnabled();
    }

    public final void setLowBatteryEnabled(boolean enabled) {
        lowBatteryEnabled.setValue(enabled);
        updateAllEnabled();
    }

    public final void setPushEnabled(boolean enabled){
        pushEnabled.setValue(enabled);
        updateAllEnabled();
    }

    public final void setAlarmsEnabled(boolean enabled){
        alarmsEnabled.setValue(enabled);
        updateAllEnabled();
    }

    /**
     * Sets all five toggles and saves once; going through the individual setters instead would
     * send up to five updates. allEnabled itself is not written here.
     */
    public final void setAllEnabled(boolean allEnabled){
        alarmsEnabled.setValue(allEnabled);
        deviceErrorEnabled.setValue(allEnabled);
        lowBatteryEnabled.setValue(allEnabled);
        pushEnabled.setValue(allEnabled);
        emailEnabled.setValue(allEnabled);
        saveNotificationSettings();
    }

    /**
     * The master switch is true only when all five toggles hold true; a null toggle counts as off,
     * for example before the first load finishes.
     */
    private void updateAllEnabled() {
        allEnabled.setValue(
                Intrinsics.areEqual(alarmsEnabled.getValue(), true) &&
                Intrinsics.areEqual(deviceErrorEnabled.getValue(), true) &&
                Intrinsics.areEqual(lowBatteryEnabled.getValue(), true) &&
                Intrinsics.areEqual(pushEnabled.getValue(), true) &&
                Intrinsics.areEqual(emailEnabled.getValue(), true)
        );
        saveNotificationSettings();
    }
    
    // Sends the settings to the server only when they differ from the last known state.
    private void saveNotificationSettings() {
        // Rebuilds the severity list in the fixed order alarms, low battery, device error; with
        // alarms and device error on, this gives [1, 5].
        ArrayList<Integer> newSeverities = new ArrayList<>();
        if(Intrinsics.areEqual(alarmsEnabled.getValue(), true)){
            newSeverities.add(NotificationType.ALARMS.getCode());
        }
        if(Intrinsics.areEqual(lowBatteryEnabled.getValue(), true)){
            newSeverities.add(NotificationType.LOW_BATTERY.getCode());
        }
        if(Intrinsics.areEqual(deviceErrorEnabled.getValue(), true)){
            newSeverities.add(NotificationType.DEVICE_ERROR.getCode());
        }
        // A save starts when the severity list or either channel flag differs from the mirrors; a
        // null email or push toggle also counts as different, because each mirror is a plain
        // boolean.
        if(!Intrinsics.areEqual(newSeverities, selectedSeverities) ||
                !Intrinsics.areEqual(emailNotificationsEnabled, emailEnabled.getValue()) ||
                !Intrinsics.areEqual(pushNotificationsEnabled, pushEnabled.getValue())){
            savingState.postValue(true);
            // Mirrors are updated before the request is sent, so a second change arriving
            // mid-request is compared against the values already in flight.
            this.selectedSeverities.clear();
            this.selectedSeverities.addAll(newSeverities);
            UserAccountDataWrapper userAccountData = null;
            if(emailEnabled.getValue() != null){
                emailNotificationsEnabled = emailEnabled.getValue();
            }
            if(pushEnabled.getValue() != null){
                pushNotificationsEnabled = pushEnabled.getValue();
            }
            // The update is built only when both channel toggles have values; otherwise nothing is
            // sent and savingState is cleared below.
            if(emailEnabled.getValue() != null){
                Boolean pushEnabledValue = pushEnabled.getValue();
                if(pushEnabledValue != null){
                    userAccountData = new UserAccountDataWrapper()
                            .setNotifyOnSeverity(newSeverities)
                            .setEmailNotifications(emailEnabled.getValue())
                            .setPushNotifications(pushEnabledValue);
                }
            }
            if(userAccountData != null){
                Observable<UserAccountDataWrapper> reloadedAccountStream = new UpdateUserAccountDataAction(userAccountData)
                        .execute()
                        .flatMap(unused -> {
                           return new UserAccountDataLoader().execute();
                        });
                if (reloadedAccountStream != null) {
                    reloadedAccountStream.subscribe(this::onSaveSuccess, this::onSaveFailed);
                }
            }else{
                savingState.postValue(false);
            }
        }
    }

    private void onSaveSuccess(UserAccountDataWrapper userAccount){
        applyUserAccount(userAccount);
    }

    private void onSaveFailed(Throwable throwable) {
        handleError(throwable);
    }


    /**
     * Shared failure path for loads and saves: clears both progress flags, logs the throwable
     * through Timber and posts the generic error string.
     */
    private void handleError(Throwable throwable){
        savingState.postValue(false);
        setIsLoading(false);
        Timber.d(throwable);
        messageEvent.postValue(getString(R.string.kUnexpectedErrorHappend));
    }

    /**
     * Copies a loaded account into the toggles and mirrors. The channel flags are taken directly,
     * while severities are matched by code to the three categories and any other code is ignored.
     */
    private void applyUserAccount(UserAccountDataWrapper userAccountData) {
        pushEnabled.setValue(userAccountData.isPushNotificationsEnabled());
        emailEnabled.setValue(userAccountData.isEmailNotificationsEnabled());
        pushNotificationsEnabled = userAccountData.isPushNotificationsEnabled();
        emailNotificationsEnabled = userAccountData.isEmailNotificationsEnabled();
        selectedSeverities.clear();
        Iterable<Integer> notifyOnSeverities = userAccountData.getNotifyOnSeverity();
        if (notifyOnSeverities != null) {
            // Toggles are only switched on here; a category missing from the list keeps its
            // previous value.
            for (Integer severity : notifyOnSeverities) {
                if(severity != null && severity.intValue() == NotificationType.ALARMS.getCode()){
                    getAlarmsEnabled().setValue(true);
                    selectedSeverities.add(NotificationType.ALARMS.getCode());
                }else if(severity != null && severity.intValue() == NotificationType.DEVICE_ERROR.getCode()){
                    getDeviceErrorEnabled().setValue(true);
                    selectedSeverities.add(NotificationType.DEVICE_ERROR.getCode());
                }else if(severity != null && severity.intValue() == NotificationType.LOW_BATTERY.getCode()){
                    getLowBatteryEnabled().setValue(true);
                    selectedSeverities.add(NotificationType.LOW_BATTERY.getCode());
                }
            }
        }
        // Recomputes the master switch, then runs the change check against mirrors just refreshed
        // from the account.
        updateAllEnabled();
        savingState.postValue(false);
    }
}
