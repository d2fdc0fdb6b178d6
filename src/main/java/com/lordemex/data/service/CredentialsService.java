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

import g.a.h0.o;
import g.a.p;

import java.util.List;
import java.util.Map;

import l.e_2;
import l.n.f_2;

/**
 * Interface for the mios cloud authentication and related operations
 */
public interface CredentialsService {

    /**
     * Thrown through the streams when the cloud rejects a request for being sent too often.
     */
    class TooManyRequestsException extends RuntimeException {
    }

    /**
     * Both login and account creation return the configuration that later services are built from.
     */
    e_2<Configuration> login(String email, String password);

    e_2<Configuration> createAccount(String firstName, String lastName, String email);

    e_2<IdentityConfiguration> createAccountUser(String companyId, String firstName, String email);

    /**
     * Returns a new identity configuration carrying refreshed tokens.
     */
    e_2<IdentityConfiguration> refreshMMSTokens();

    e_2<List<Controller.Simple>> getControllers();

    e_2<List<GuestController.Simple>> getGuestControllers();

    e_2<String> addController(ControllerRequestWrapper request);

    e_2<Void> removeController(AssignControllerRequest.Request request);

    e_2<String> getPushNotificationTokens();

    e_2<AccountUsersList> getAccountUsers();

    e_2<Void> deleteUser(long userId);

    e_2<Alert> getAlertContents(String alertSourceID, String alertType, int alertID);

    e_2<Void> deleteAlerts(String alertIds);

    e_2<AccountData> getAccountData();

    e_2<Void> assignController(AssignControllerRequest.Request assignModel);

    /**
     * Returns a configuration that acts on the given controller, derived from the one passed in.
     */
    e_2<Configuration> impersonate(long controllerID, Configuration config);

    e_2<Boolean> changePassword(String oldPassword, String newPassword, String confirmPassword);

    e_2<DashboardConfiguration> getDashboardConfiguration(String controllerID);

    /**
     * Returns the configuration held now without a request; it may be older than a refreshed one.
     */
    Configuration getConfiguration();

    e_2<Void> updateAccountData(AccountData accountData);

    e_2<Void> updateDashboardConfiguration(String controllerID, DashboardConfiguration dashboardConfiguration);

    e_2<String> getAcceptedEula();

    e_2<Void> acceptEula(String eulaVersion);

    e_2<Void> updateUserAccountData(UserAccountData userAccountData, long userID);

    e_2<UserAccountData> getUserAccountData();

    e_2<String> getPermitInfo(String controllerID, String permitId);

    e_2<Void> putPermitInfo(String controllerID, String permitId, String permitData);

    e_2<ControllerWeatherRequest.GetData> getControllerWeatherData(String serialusb);

    e_2<Boolean> setControllerWeatherData(String serialusb, ControllerWeatherRequest.SaveData controllerWeather);

    e_2<SetPermissionsRequest.Response> setUserPermissions(long userId, SetPermissionsRequest.Request request);

    e_2<Boolean> updateControllerName(long controllerID, String controllerName, String AccountID);

    e_2<Void> sendEmergencyEvent(int templateID, String controllerId, String memberID, String location, long rid);

    /**
     * Asks for the latest firmware for the given hardware and current version.
     */
    e_2<LatestFirmwareRequest.Response> getFirmwareVersion(String platform, String family, String model, String version, String mac);

    <T> p<T> executeCloudOperation(o<CloudOperations, p<T>> operation);

    <T> p<T> executeApiCloudOperation(o<ApiCloudOperation, p<T>> operation);

    <T> e_2<T> executeStorageOperation(f_2<StorageOperations, e_2<T>> operation);

    <T> e_2<T> executeAdditionalServicesOperation(f_2<AdditionalServicesService, e_2<T>> operation);

    e_2<Void> resetPassword(String username, String token);

    e_2<Void> remindUsername(String email);

    e_2<String> getWtStatus(String controllerID);

    e_2<Boolean> setWtStatus(String controllerID, String status);

    e_2<Void> validateUserPhone(String enteredCode);

    /**
     * The argument is a delay in seconds before the code is sent.
     */
    e_2<Void> requestNewPhoneValidationCode(int delayBySeconds);

    e_2<InstallationsListRequest.Response> getInstallationPK(String proposedID);

    /**
     * The argument is a delay in seconds, as in requestNewPhoneValidationCode.
     */
    e_2<Void> requestEmailValidation(int delaySecond);

    e_2<Void> registerPushNotificationToken(String controllerID, String token);

    e_2<String> getPanelTimestamp(String controllerID);

    e_2<String> setPaneltimestamp(String controllerID, String timestamp);

    e_2<String> activateSimCard(String lock);

    e_2<Void> unregisterPushNotificationToken(String pushToken);

    /**
     * Alert query by numeric id, user and time range.
     */
    e_2<List<Alert>> getAlerts(int alertID, String alertTypeID, int userId, long fromTimestamp, long toTimestamp, String userRole, String from, String to, String revisedFromDateTime);

    /**
     * Alert query with many optional filters. Nullable boxed types let a filter be left out.
     */
    e_2<List<Alert>> getAlerts(String alertId, String alertTypeIds, Integer userID, String timestamp, String userRole, String userGroupId, String sourceTypeId, Integer limitSourceTypeId, Integer limitSourceType, Long limitFromTimestamp, Long limitToTimestamp, String limitRole, String limitAlertIds, String startTime);

    e_2<AlertCountResponse> getAlertsCount(String controllerId, Long timestamp, Long startTime, Long endTime);

    e_2<InstallationsListRequest.Response> getInstallations();

    e_2<String> getCustomerCareInfo(String controllerId);

    /**
     * Each map holds one key-value entry for the account.
     */
    e_2<List<Map<String, String>>> getAllKvsValuesForAccount();

    e_2<String> getAccountKVSValue(String key);

    e_2<Void> setAccountKVSValue(String key, String value);
}
