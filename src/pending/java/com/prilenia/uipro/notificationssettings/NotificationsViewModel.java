package com.prilenia.uipro.notificationssettings;

import android.app.Application;

import androidx.lifecycle.w;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;
import com.lordemex.domain.controller.UserAccountDataLoader;
import com.lordemex.domain.account.tasks.UpdateUserAccountDataAction;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import l.e_2;

import m.a.a_2;

/**
 * Holds notification toggles and keeps them in step with the user account on the server.
 */
public final class NotificationsViewModel extends BaseViewModel {

    private SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    private final w<Boolean> allEnabled = new w<>();
    private final w<Boolean> alarmsEnabled = new w<>();
    private final w<Boolean> deviceErrorEnabled = new w<>();
    private final w<Boolean> lowBatteryEnabled = new w<>();
    private final w<Boolean> pushEnabled = new w<>();
    private final w<Boolean> emailEnabled = new w<>();
    private final w<Boolean> savingState = new w<>();
    private boolean pushNotificationsEnabled;
    private boolean emailNotificationsEnabled;
    /**
     * Severity codes last loaded or sent; compared against the toggles to skip saves that change
     * nothing.
     */
    private final ArrayList<Integer> selectedSeverities = new ArrayList<>();

    public NotificationsViewModel(Application application) {
        super(application);
        load();
    }

    public final w<Boolean> getSavingState(){
        return savingState;
    }

    public final SingleLiveEvent<String> getMessageEvent(){
        return this.messageEvent;
    }

    /**
     * Skips a second load while one is in progress; loading and saving flags are both raised until
     * the account arrives or an error clears them.
     */
    public final void load(){
        if(!Intrinsics.areEqual(isLoading().f(), true)){
            setIsLoading(true);
            savingState.m(true);
            e_2<UserAccountDataWrapper> accountStream = new UserAccountDataLoader().execute();
            if (accountStream != null) {
                // Clears the loading flag when the stream terminates, whether it completed or
                // failed.
                e_2<UserAccountDataWrapper> terminatingStream = accountStream.w(() -> this.setIsLoading(false));
                if (terminatingStream != null) {
                    e_2<UserAccountDataWrapper> errorHandlingStream =
                            terminatingStream.u(throwable -> this.handleError(throwable));
                    if (errorHandlingStream != null) {
                        errorHandlingStream.v0(userAccountData -> {
                            setIsLoading(false);
                            applyUserAccount(userAccountData);
                        }, this::handleError);
                    }
                }
            }
        }
    }

    public final w<Boolean> getAllEnabled() {
        return allEnabled;
    }

    public final w<Boolean> getDeviceErrorEnabled() {
        return deviceErrorEnabled;
    }

    public final w<Boolean> getEmailEnabled() {
        return emailEnabled;
    }

    public final w<Boolean> getLowBatteryEnabled() {
        return lowBatteryEnabled;
    }

    public final w<Boolean> getPushEnabled() {
        return pushEnabled;
    }

    public final w<Boolean> getAlarmsEnabled() {
        return alarmsEnabled;
    }

    public final void setDeviceErrorEnabled(boolean enabled)   {
        deviceErrorEnabled.o(enabled);
        updateAllEnabled();
    }

    public final void setEmailEnabled(boolean enabled) {
        emailEnabled.o(enabled);
        updateAllEnabled();
    }

    public final void setLowBatteryEnabled(boolean enabled) {
        lowBatteryEnabled.o(enabled);
        updateAllEnabled();
    }

    public final void setPushEnabled(boolean enabled){
        pushEnabled.o(enabled);
        updateAllEnabled();
    }

    public final void setAlarmsEnabled(boolean enabled){
        alarmsEnabled.o(enabled);
        updateAllEnabled();
    }

    /**
     * Sets every toggle before a single save, instead of saving once per toggle.
     */
    public final void setAllEnabled(boolean allEnabled){
        alarmsEnabled.o(allEnabled);
        deviceErrorEnabled.o(allEnabled);
        lowBatteryEnabled.o(allEnabled);
        pushEnabled.o(allEnabled);
        emailEnabled.o(allEnabled);
        saveNotificationSettings();
    }

    /**
     * allEnabled is true only when all five toggles hold true; a null toggle counts as off.
     */
    private void updateAllEnabled() {
        allEnabled.o(
                Intrinsics.areEqual(alarmsEnabled.f(), true) &&
                Intrinsics.areEqual(deviceErrorEnabled.f(), true) &&
                Intrinsics.areEqual(lowBatteryEnabled.f(), true) &&
                Intrinsics.areEqual(pushEnabled.f(), true) &&
                Intrinsics.areEqual(emailEnabled.f(), true)
        );
        // Every toggle change ends in a save attempt; the comparison inside prevents a request
        // when nothing differs.
        saveNotificationSettings();
    }
    
    // Sends the settings to the server only when they differ from the last known state.
    private void saveNotificationSettings() {
        // Severities are built in a fixed order alarms, low battery, device error, so list
        // equality with selectedSeverities depends on that order matching.
        ArrayList<Integer> newSeverities = new ArrayList<>();
        if(Intrinsics.areEqual(alarmsEnabled.f(), true)){
            newSeverities.add(NotificationType.ALARMS.getCode());
        }
        if(Intrinsics.areEqual(lowBatteryEnabled.f(), true)){
            newSeverities.add(NotificationType.LOW_BATTERY.getCode());
        }
        if(Intrinsics.areEqual(deviceErrorEnabled.f(), true)){
            newSeverities.add(NotificationType.DEVICE_ERROR.getCode());
        }
        if(!Intrinsics.areEqual(newSeverities, selectedSeverities) ||
                !Intrinsics.areEqual(emailNotificationsEnabled, emailEnabled.f()) ||
                !Intrinsics.areEqual(pushNotificationsEnabled, pushEnabled.f())){
            savingState.m(true);
            // Records the new state before the request, so a repeat call with the same toggles
            // sends nothing even if this save later fails.
            this.selectedSeverities.clear();
            this.selectedSeverities.addAll(newSeverities);
            UserAccountDataWrapper userAccountData = null;
            if(emailEnabled.f() != null){
                emailNotificationsEnabled = emailEnabled.f();
            }
            if(pushEnabled.f() != null){
                pushNotificationsEnabled = pushEnabled.f();
            }
            // A request is sent only when both email and push toggles have values.
            if(emailEnabled.f() != null){
                Boolean pushEnabledValue = pushEnabled.f();
                if(pushEnabledValue != null){
                    userAccountData = new UserAccountDataWrapper()
                            .setNotifyOnSeverity(newSeverities)
                            .setEmailNotifications(emailEnabled.f())
                            .setPushNotifications(pushEnabledValue);
                }
            }
            if(userAccountData != null){
                // After the update, the account is fetched again so the toggles reflect what the
                // server stored.
                e_2<UserAccountDataWrapper> reloadedAccountStream = new UpdateUserAccountDataAction(userAccountData)
                        .execute()
                        .H(unused -> {
                           return new UserAccountDataLoader().execute();
                        });
                if (reloadedAccountStream != null) {
                    reloadedAccountStream.v0(this::onSaveSuccess, this::onSaveFailed);
                }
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
     * Ends both progress states, logs the error and shows a generic message.
     */
    private void handleError(Throwable throwable){
        savingState.m(false);
        setIsLoading(false);
        a_2.b(throwable);
        messageEvent.m(getString(R.string.kUnexpectedErrorHappend));
    }

    /**
     * Only enables toggles for severities present; toggles for absent severities keep their
     * previous value.
     */
    private void applyUserAccount(UserAccountDataWrapper userAccountData) {
        pushEnabled.o(userAccountData.isPushNotificationsEnabled());
        emailEnabled.o(userAccountData.isEmailNotificationsEnabled());
        pushNotificationsEnabled = userAccountData.isPushNotificationsEnabled();
        emailNotificationsEnabled = userAccountData.isEmailNotificationsEnabled();
        selectedSeverities.clear();
        Iterable<Integer> notifyOnSeverities = userAccountData.getNotifyOnSeverity();
        if (notifyOnSeverities != null) {
            for (Integer severity : notifyOnSeverities) {
                // Severity codes other than alarms, device error and low battery are ignored and
                // not kept in selectedSeverities.
                if(severity != null && severity.intValue() == NotificationType.ALARMS.getCode()){
                    getAlarmsEnabled().o(true);
                    selectedSeverities.add(NotificationType.ALARMS.getCode());
                }else if(severity != null && severity.intValue() == NotificationType.DEVICE_ERROR.getCode()){
                    getDeviceErrorEnabled().o(true);
                    selectedSeverities.add(NotificationType.DEVICE_ERROR.getCode());
                }else if(severity != null && severity.intValue() == NotificationType.LOW_BATTERY.getCode()){
                    getLowBatteryEnabled().o(true);
                    selectedSeverities.add(NotificationType.LOW_BATTERY.getCode());
                }
            }
        }
        // Recomputes allEnabled and calls save, which sends nothing if the state matches what was
        // just applied.
        updateAllEnabled();
        savingState.m(false);
    }
}
