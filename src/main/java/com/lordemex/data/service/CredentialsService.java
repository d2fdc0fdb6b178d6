/*
 * Groups the cloud account calls: login and account creation, controller assignment, users and
 * permissions, alerts, EULA, phone and email validation, push tokens, firmware lookup and account
 * key-value storage. Most calls return RxJava 1 streams, while executeCloudOperation and
 * executeApiCloudOperation use RxJava 2 Function and Observable types; each execute method hands a
 * caller-supplied function the matching operations object. login, createAccount and impersonate
 * yield a Configuration, and getConfiguration returns one directly without a stream.
 */
package com.lordemex.data.service;

import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.http.CloudOperations;
import com.lordemex.data.service.mios.http.StorageOperations;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.account.AccountUsersList;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.account.SetPermissionsRequest;
import com.lordemex.data.service.mios.models.configuration.AssignControllerRequest;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.configuration.DashboardConfiguration;
import com.lordemex.data.service.mios.models.configuration.IdentityConfiguration;
import com.lordemex.data.service.mios.models.configuration.InstallationsListRequest;
import com.lordemex.data.service.mios.models.controller.UserAccountData;
import com.lordemex.data.service.mios.models.controller.alerts.Alert;
import com.lordemex.data.service.mios.models.controller.alerts.AlertCountResponse;
import com.lordemex.data.service.mios.models.controller.guest.GuestController;
import com.lordemex.data.service.mios.models.customer.ControllerRequestWrapper;
import com.lordemex.data.service.mios.models.firmware.LatestFirmwareRequest;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Interface for the mios cloud authentication and related operations
 */
public interface CredentialsService {

    /**
     * Unchecked, so it can be thrown or passed through onError without being declared on any of
     * these methods.
     */
    class TooManyRequestsException extends RuntimeException {
    }

    Observable<Configuration> login(String email, String password);

    Observable<Configuration> createAccount(String firstName, String lastName, String email);

    Observable<IdentityConfiguration> createAccountUser(String companyId, String firstName, String email);

    /**
     * Yields an IdentityConfiguration rather than a full Configuration, unlike login.
     */
    Observable<IdentityConfiguration> refreshMMSTokens();

    Observable<List<Controller.Simple>> getControllers();

    Observable<List<GuestController.Simple>> getGuestControllers();

    Observable<String> addController(ControllerRequestWrapper request);

    /**
     * Returns Observable<Void>, as do many calls here that yield no data; only completion or error
     * carries meaning.
     */
    Observable<Void> removeController(AssignControllerRequest.Request request);

    Observable<String> getPushNotificationTokens();

    Observable<AccountUsersList> getAccountUsers();

    Observable<Void> deleteUser(long userId);

    Observable<Alert> getAlertContents(String alertSourceID, String alertType, int alertID);

    Observable<Void> deleteAlerts(String alertIds);

    Observable<AccountData> getAccountData();

    Observable<Void> assignController(AssignControllerRequest.Request assignModel);

    /**
     * Takes a controller ID and the current Configuration and emits another Configuration, leaving
     * the caller to decide which one to keep.
     */
    Observable<Configuration> impersonate(long controllerID, Configuration config);

    Observable<Boolean> changePassword(String oldPassword, String newPassword, String confirmPassword);

    Observable<DashboardConfiguration> getDashboardConfiguration(String controllerID);

    /**
     * Synchronous, unlike every other non-generic method here, so it can be called without
     * subscribing.
     */
    Configuration getConfiguration();

    Observable<Void> updateAccountData(AccountData accountData);

    Observable<Void> updateDashboardConfiguration(String controllerID, DashboardConfiguration dashboardConfiguration);

    Observable<String> getAcceptedEula();

    Observable<Void> acceptEula(String eulaVersion);

    Observable<Void> updateUserAccountData(UserAccountData userAccountData, long userID);

    Observable<UserAccountData> getUserAccountData();

    Observable<String> getPermitInfo(String controllerID, String permitId);

    Observable<Void> putPermitInfo(String controllerID, String permitId, String permitData);

    Observable<ControllerWeatherRequest.GetData> getControllerWeatherData(String serialusb);

    /**
     * Returns a Boolean where getControllerWeatherData returns a GetData model; both are keyed by
     * serialusb.
     */
    Observable<Boolean> setControllerWeatherData(String serialusb, ControllerWeatherRequest.SaveData controllerWeather);

    Observable<SetPermissionsRequest.Response> setUserPermissions(long userId, SetPermissionsRequest.Request request);

    /**
     * AccountID is capitalized as it stands; it is passed alongside the numeric controllerID and
     * the new name.
     */
    Observable<Boolean> updateControllerName(long controllerID, String controllerName, String AccountID);

    Observable<Void> sendEmergencyEvent(int templateID, String controllerId, String memberID, String location, long rid);

    Observable<LatestFirmwareRequest.Response> getFirmwareVersion(String platform, String family, String model, String version, String mac);

    <T> io.reactivex.Observable<T> executeCloudOperation(Function<CloudOperations, io.reactivex.Observable<T>> operation);

    <T> io.reactivex.Observable<T> executeApiCloudOperation(Function<ApiCloudOperation, io.reactivex.Observable<T>> operation);

    <T> Observable<T> executeStorageOperation(Func1<StorageOperations, Observable<T>> operation);

    <T> Observable<T> executeAdditionalServicesOperation(Func1<AdditionalServicesService, Observable<T>> operation);

    Observable<Void> resetPassword(String username, String token);

    Observable<Void> remindUsername(String email);

    Observable<String> getWtStatus(String controllerID);

    Observable<Boolean> setWtStatus(String controllerID, String status);

    Observable<Void> validateUserPhone(String enteredCode);

    /**
     * delayBySeconds here and delaySecond in requestEmailValidation are both ints whose names give
     * the unit as seconds.
     */
    Observable<Void> requestNewPhoneValidationCode(int delayBySeconds);

    Observable<InstallationsListRequest.Response> getInstallationPK(String proposedID);

    Observable<Void> requestEmailValidation(int delaySecond);

    Observable<Void> registerPushNotificationToken(String controllerID, String token);

    Observable<String> getPanelTimestamp(String controllerID);

    /**
     * Like getPanelTimestamp, it carries the timestamp as a String.
     */
    Observable<String> setPaneltimestamp(String controllerID, String timestamp);

    Observable<String> activateSimCard(String lock);

    Observable<Void> unregisterPushNotificationToken(String pushToken);

    /**
     * This overload takes primitives, so every numeric filter must be supplied; the next overload
     * uses Integer and Long, which allow null.
     */
    Observable<List<Alert>> getAlerts(int alertID, String alertTypeID, int userId, long fromTimestamp, long toTimestamp, String userRole, String from, String to, String revisedFromDateTime);

    /**
     * Passing null for an Integer or Long argument is possible only here, since the matching
     * parameters of the previous overload are primitives.
     */
    Observable<List<Alert>> getAlerts(String alertId, String alertTypeIds, Integer userID, String timestamp, String userRole, String userGroupId, String sourceTypeId, Integer limitSourceTypeId, Integer limitSourceType, Long limitFromTimestamp, Long limitToTimestamp, String limitRole, String limitAlertIds, String startTime);

    /**
     * The timestamp and the range bounds are boxed Longs, so any of them may be passed as null.
     */
    Observable<AlertCountResponse> getAlertsCount(String controllerId, Long timestamp, Long startTime, Long endTime);

    Observable<InstallationsListRequest.Response> getInstallations();

    Observable<String> getCustomerCareInfo(String controllerId);

    /**
     * Returns every key-value pair for the account as a list of string maps; getAccountKVSValue
     * and setAccountKVSValue work on one key at a time.
     */
    Observable<List<Map<String, String>>> getAllKvsValuesForAccount();

    Observable<String> getAccountKVSValue(String key);

    Observable<Void> setAccountKVSValue(String key, String value);
}
