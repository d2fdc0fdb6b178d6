/*
 * Logs users in, creates accounts, refreshes tokens and forwards account, alert, controller,
 * firmware, EULA and push-token calls to HTTP service interfaces. One Configuration drives
 * everything. setConfiguration replaces it and reconfigure rebuilds the service objects from it,
 * so login, account creation, impersonation and token refresh each install a new Configuration
 * whose identity unlocks the account-level services. Those identity-dependent services are null
 * until a configuration with an identity arrives, and the execute helpers turn a null service into
 * an error Observable. Methods return RxJava 1 or RxJava 2 observables depending on the
 * caller-facing interface.
 */
package com.lordemex.data.service.mios.http;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.loaders.Identification;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.service.AdditionalServicesService;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.retrofit.FirmwareService;
import com.lordemex.data.service.mios.http.retrofit.MiosAccountService;
import com.lordemex.data.service.mios.http.retrofit.MiosAuthService;
import com.lordemex.data.service.mios.http.retrofit.MiosEventService;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactoryUtils;
import com.lordemex.data.service.mios.http.retrofit.MiosWifiController;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.account.AccountUsersList;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.account.DashboardConfigurationData;
import com.lordemex.data.service.mios.models.account.SetPermissionsRequest;
import com.lordemex.data.service.mios.models.configuration.AssignControllerRequest;
import com.lordemex.data.service.mios.models.configuration.AuthConfiguration;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.configuration.ControllerConfiguration;
import com.lordemex.data.service.mios.models.configuration.DashboardConfiguration;
import com.lordemex.data.service.mios.models.configuration.IdentityConfiguration;
import com.lordemex.data.service.mios.models.configuration.InstallationsListRequest;
import com.lordemex.data.service.mios.models.configuration.UpdateNameController;
import com.lordemex.data.service.mios.models.configuration.UserLoginData;
import com.lordemex.data.service.mios.models.controller.UserAccountData;
import com.lordemex.data.service.mios.models.controller.alerts.Alert;
import com.lordemex.data.service.mios.models.controller.alerts.AlertCountResponse;
import com.lordemex.data.service.mios.models.controller.guest.GuestController;
import com.lordemex.data.service.mios.models.customer.ControllerRequestWrapper;
import com.lordemex.data.service.mios.models.eula.AcceptEulaRequest;
import com.lordemex.data.service.mios.models.firmware.LatestFirmwareRequest;
import com.lordemex.data.utils.Cripto;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class MiosRestCredentials implements CredentialsService {
    /**
     * Substring looked for in the persisted flavor name; login tries the email endpoint first only
     * when it is present.
     */
    private static final String MIOS_TAG = "mios";
    /**
     * Appended after the username and password in the hash input built by both
     * createSHA1PassNormal and createSHA1PassV2.
     */
    private static final String SHA_1_SALT_FOR_PASSWORD = "YOUR_PASSWORD_SALT";
    /**
     * Timeout given only to the dedicated account service built in activateSimCard; the other
     * services keep whatever the factory sets.
     */
    private static final long ACTIVATE_SIM_CARD_TIMEOUT = 30;
    private static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    /**
     * Rebuilt on every reconfigure, so it exists even before login.
     */
    private MiosAuthService authService;
    /**
     * Like firmwareService, eventService, additionalServices, cloudOperations and
     * apiCloudOperation, this is set by reconfigure only when the configuration has an identity.
     * It is null until then and keeps its last value if a later configuration has none.
     */
    private MiosAccountService accountService;

    private FirmwareService firmwareService;
    private MiosEventService eventService;

    /**
     * Rebuilt on every reconfigure regardless of identity, like authService.
     */
    private StorageOperations storageOperations;
    private AdditionalServicesOperations additionalServices;

    private CloudOperations cloudOperations;
    private ApiCloudOperation apiCloudOperation;

    /**
     * Current configuration. Methods replace it through setConfiguration rather than editing it,
     * and every service object is derived from it.
     */
    private Configuration configuration;

    /**
     * Builds the services straight away, so auth calls work with a configuration that has no
     * identity yet.
     */
    public MiosRestCredentials(Configuration configuration) {
        setConfiguration(configuration);
    }

    /**
     * TextUtils.isEmpty is true for null and "", so both throw, while a blank " " passes; the
     * exception is thrown synchronously, not through the returned Observable.
     */
    private void assertNotEmpty(String content, String message) {
        if (TextUtils.isEmpty(content)) {
            throw new NullPointerException(message);
        }
    }

    /**
     * RxJava 1 error carrying a message-less Throwable, used when a target service is missing.
     */
    @Deprecated
    private <T> Observable<T> getErrorObservable() {
        return Observable.error(new Throwable());
    }

    /**
     * RxJava 2 counterpart; the fixed message is all a subscriber learns, because the original
     * cause is not attached.
     */
    private <T> io.reactivex.Observable<T> getErrorObservableRX2() {
        return io.reactivex.Observable.error(new Throwable("Failed to reach the requested service"));
    }

    /**
     * RxJava 1 dispatcher: a null service yields the error Observable; otherwise the callback runs
     * synchronously and anything it throws reaches the caller.
     */
    @Deprecated
    private <T, I> Observable<T> callObservableInterface(Func1<I, Observable<T>> callback, I service) {
        Observable<T> observable;
        if (service == null) {
            observable = getErrorObservable();
        } else {
            observable = callback.call(service);
        }
        return observable;
    }

    /**
     * RxJava 2 dispatcher: Function.apply may throw checked exceptions, so a failure is printed
     * and replaced by the generic error Observable instead of propagating.
     */
    private <T, I> io.reactivex.Observable<T> callObservableInterface(Function<I, io.reactivex.Observable<T>> operation, I service) {
        io.reactivex.Observable<T> observable;
        if (service == null) {
            observable = getErrorObservableRX2();
        } else {
            try {
                observable = operation.apply(service);
            } catch (Exception e) {
                e.printStackTrace();
                observable = getErrorObservableRX2();
            }
        }
        return observable;
    }

    /**
     * Sends firmware calls through the null check, so a missing firmwareService gives an error
     * Observable instead of a NullPointerException.
     */
    private <T> Observable<T> executeFirmwareRequest(Func1<FirmwareService, Observable<T>> callback) {
        return callObservableInterface(callback, firmwareService);
    }

    /**
     * Returns rather than throws, so the caller's map lambda can throw the result.
     * {"TooManyLogins":1} yields TooManyRequestsException, and {"TooManyLogins":0} yields a
     * RuntimeException whose message is that raw text. A body without the key fails getInt, and a
     * non-JSON body fails parsing; both come back wrapped in a RuntimeException.
     */
    private RuntimeException parseLoginError(ResponseBody errorBody) {
        if (errorBody != null) {
            try {
                // the body can only be read once
                String body = errorBody.string();
                JSONObject responseBody = new JSONObject(body);
                if (responseBody.getInt("TooManyLogins") == 1) {
                    return new TooManyRequestsException();
                } else {
                    return new RuntimeException(body);
                }
            } catch (JSONException e) {
                return new RuntimeException(e);
            } catch (IOException e) {
                return new RuntimeException(e);
            }

        } else {
            return new RuntimeException("Null error body.");
        }

    }

    /**
     * Lowercases the username before hashing. "Bob" with "pw" hashes "bobpw" followed by the salt,
     * while createSHA1PassV2 hashes "Bobpw" followed by the salt. The password is formatted with
     * %s, so its toString is used.
     */
    private String createSHA1PassNormal(String username, Object password) throws NoSuchAlgorithmException {
        return Cripto.SHA1(String.format("%s%s%s", username.toLowerCase(), password, SHA_1_SALT_FOR_PASSWORD));
    }

    private String createSHA1PassV2(String username, Object password) throws NoSuchAlgorithmException {
        return Cripto.SHA1(String.format("%s%s%s", username, password, SHA_1_SALT_FOR_PASSWORD));
    }

    @Override
    public Observable<Configuration> login(String username, String password) {
        // The empty checks run before any hashing or network call, so bad input fails at call time
        // rather than on subscribe.
        assertNotEmpty(username, "username is null");
        assertNotEmpty(password, "password is null");

        String sha1PassNormal;
        String sha1PassV2;
        try {
            // Both hashes are computed up front because the email path also needs them for its
            // fallback to username login.
            sha1PassNormal = createSHA1PassNormal(username, password);
            sha1PassV2 = createSHA1PassV2(username, password);

            Observable<Configuration> result;

            if (Injection.providePersister().get(Persister.Keys.FlavorName) != null && Injection.providePersister().get(Persister.Keys.FlavorName).contains(MIOS_TAG)) {
                if (isEmail(username)) {
                    result = loginWithEmail(username, password, sha1PassNormal, sha1PassV2);
                } else {
                    result = loginWithUserName(username, password, sha1PassNormal, sha1PassV2);
                }
            } else {
                result = loginWithUserName(username, password, sha1PassNormal, sha1PassV2);
            }

            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    /**
     * Sends both hashes plus the OEM key, device id and app key. On a successful response, the
     * returned identity becomes the new configuration via updateConfiguration, with the given
     * username and password stored as login data.
     */
    public Observable<Configuration> loginWithUserName(String username, String password, String sha1PassNormal, String sha1PassV2) {
        return authService
                .login(username,
                        sha1PassNormal,
                        sha1PassV2,
                        configuration.authConfiguration.getPkOem(),
                        Identification.get().getDeviceId(),
                        configuration.authConfiguration.getAppKey())
                .map(response -> {
                    if (response.isSuccessful()) {
                        return updateConfiguration(response.body(), username, password, null);
                    } else {
                        // Thrown inside map, so the subscriber receives it as onError.
                        throw parseLoginError(response.errorBody());
                    }
                });
    }

    /**
     * Sends the password as given, not hashed. If this stream errors for any reason, including a
     * failed response turned into an exception, onErrorResumeNext switches to the username login.
     * That fallback Observable is built when this method runs but is subscribed only after the
     * error.
     */
    public Observable<Configuration> loginWithEmail(String username, String password, String sha1PassNormal, String sha1PassV2) {
        return authService
                .loginWithEmail(username,
                        password,
                        configuration.authConfiguration.getPkOem(),
                        Identification.get().getDeviceId(),
                        configuration.authConfiguration.getAppKey())
                .map(response -> {
                    if (response.isSuccessful()) {
                        return updateConfiguration(response.body(), username, password, null);
                    } else {
                        throw parseLoginError(response.errorBody());
                    }
                })
                .onErrorResumeNext(loginWithUserName(username, password, sha1PassNormal, sha1PassV2));
    }

    @Override
    public Observable<Configuration> impersonate(long newAccountId, Configuration configuration) {
        // Signs the request with the identity of the configuration passed in, but
        // updateConfiguration copies this.configuration and stores null username and password with
        // the new account id as login data. Subscription happens on the io scheduler.
        return authService
                .impersonate(newAccountId, configuration.identityConfiguration.identity, configuration.identityConfiguration.identitySignature)
                .map(conf -> updateConfiguration(conf, null, null, newAccountId))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Only here are the service objects built from the configuration, so without this call they
     * would keep those built from the previous one.
     */
    private void reconfigure() {
        authService = MiosRestRetrofitFactoryUtils.buildAuthService(configuration, MiosAuthService.class);
        storageOperations = new StorageOperationsHandler(configuration);

        // Account-level services need an identity; without one they are left as they were, which
        // is null on first construction.
        if (configuration.identityConfiguration != null) {
            accountService = MiosRestRetrofitFactoryUtils.buildIdentityService(configuration, MiosAccountService.class);
            firmwareService = MiosRestRetrofitFactoryUtils.buildIdentityService(configuration, FirmwareService.class);
            additionalServices = new AdditionalServicesOperations(configuration);
            cloudOperations = new CloudOperationsHandler(configuration);
            apiCloudOperation = new ApiCloudOperationsHandler(configuration);
            eventService = MiosRestRetrofitFactoryUtils.buildEventService(configuration, MiosEventService.class);
        }
    }

    private void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
        reconfigure();
    }

    /**
     * Copies the current configuration, adds login data and the new identity, then installs it. It
     * runs inside the callers' map, so the services are rebuilt as a side effect of the emission.
     */
    private Configuration updateConfiguration(IdentityConfiguration identityConfiguration, String username, String password, Long impersonate) {
        UserLoginData loginData = new UserLoginData(username, password, impersonate);
        Configuration configuration = new Configuration.Builder(this.configuration)
                .setUserLoginData(loginData)
                .setIdentityConfiguration(identityConfiguration)
                .create();
        // Installing the copy rebuilds every service, including the identity-dependent ones now
        // that an identity is present.
        setConfiguration(configuration);
        return configuration;
    }

    /**
     * Both ID getters dereference identityConfiguration, so they need a configuration that already
     * holds an identity, as set by login, createAccount, impersonate or refreshMMSTokens.
     */
    private long getUserID() {
        return configuration.identityConfiguration.identityDecoded.pKUser;
    }

    /**
     * Account-wide requests below are scoped with this id, taken from the decoded identity.
     */
    private long getAccountId() {
        return configuration.identityConfiguration.identityDecoded.getChildOrNormalAccountId();
    }

    @Override
    public Observable<Void> resetPassword(String userNameOrEmail, String type) {
        String action = "username";
        if (!"username".equalsIgnoreCase(type) && ("email".equalsIgnoreCase(type) || userNameOrEmail.contains("@"))) {
            action = "email";
        }
        return authService.resetPassword(action, userNameOrEmail, configuration.authConfiguration.getPkOem());
    }

    @Override
    public Observable<Void> remindUsername(String email) {
        return authService.remindUsername(email, configuration.authConfiguration.getPkOem());
    }

    @Override
    public Observable<Boolean> changePassword(String username, String currentPassword, String newPassword) {
        // Hashes the current password both ways for the server's check; the new password is sent
        // as given.
        String sha1PassNormal = null;
        String sha1PassV2 = null;
        try {
            sha1PassV2 = createSHA1PassV2(username, currentPassword);
            sha1PassNormal = createSHA1PassNormal(username, currentPassword);
            // Any emitted value maps to TRUE; server errors still arrive as onError.
            return authService.changePassword(username, sha1PassV2, sha1PassNormal, newPassword, configuration.authConfiguration.getPkOem())
                    .map(s -> Boolean.TRUE);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the hash algorithm is unavailable.
        return Observable.just(false);
    }

    @Override
    public Observable<Configuration> createAccount(String username, String password, String email) {
        // On success, the new identity replaces the configuration, so the caller is logged in as
        // the new account with these credentials as login data.
        return authService.createAccount(username, email, password, configuration.authConfiguration.getPkOem(), null, null, configuration.authConfiguration.getPkLanguage())
                .map(configuration -> updateConfiguration(configuration, username, password, null));
    }

    @Override
    public Observable<IdentityConfiguration> createAccountUser(String username, String password, String email) {
        // Same endpoint as createAccount, but passes the current account id where createAccount
        // passes its second null. It returns the identity without replacing the configuration, so
        // the session stays on the current user.
        return authService.createAccount(username, email, password, configuration.authConfiguration.getPkOem(), null, getAccountId(), configuration.authConfiguration.getPkLanguage());
    }


    @Override
    public Observable<Void> validateUserPhone(String userCode) {
        // Needs an identity, since both accountService and getUserID depend on it.
        return accountService.validatePhone(getUserID(), configuration.authConfiguration.getPkOem(), userCode);
    }

    @Override
    public Observable<SetPermissionsRequest.Response> setUserPermissions(long userId, SetPermissionsRequest.Request request) {
        // Goes through authService, so unlike the account calls it does not depend on
        // accountService having been built.
        return authService.setPermissions(userId, request);
    }

    @Override
    public Observable<String> activateSimCard(String securityNumber) {
        // Builds a separate account service with its own timeout for this one call; the
        // accountService field is not replaced.
        MiosAccountService thisAccountService = MiosRestRetrofitFactoryUtils.buildIdentityService(configuration)
                .setTimeout(ACTIVATE_SIM_CARD_TIMEOUT)
                .build()
                .createService(MiosAccountService.class);
        return thisAccountService.activateSimCard(securityNumber);
    }

    @Override
    public Observable<Void> deleteAlerts(String controllerId) {
        // The same fixed request body is sent for every controller.
        return eventService.deleteAlerts(controllerId, "{'Delete' : '1'}");
    }

    @Override
    public Observable<AlertCountResponse> getAlertsCount(String controllerId, Long from, Long to, Long type) {
        return eventService.getAlertsCount(controllerId, from, to, type);
    }

    @Override
    public Observable<List<Alert>> getAlerts(int numberOfAlerts, final String desc, final int categoryId, final long from, final long to, final String timeZone, final String dst, final String deviceId, final String sensorId) {
        // Sort direction is fixed to "Desc"; share lets several subscribers reuse one upstream
        // request while any of them is subscribed.
        return eventService.getControllerAlerts(numberOfAlerts, desc, "Desc", categoryId, from, to, timeZone, dst, deviceId, sensorId)
                .map(r -> r.alerts)
                .share();
    }

    @Override
    public Observable<String> getWtStatus(String controllerId) {
        return accountService.getWalkTestStatus(controllerId);
    }

    @Override
    public Observable<Boolean> setWtStatus(String controllerId, String timeStamp) {
        return accountService.setWalkTestStatus(controllerId, timeStamp);
    }

    @Override
    public Observable<Alert> getAlertContents(String pkDevice, String devicetype, int pkUiVariable) {
        return eventService.getAlertDetails(pkDevice, devicetype, pkUiVariable);
    }

    @Override
    public Observable<Void> assignController(AssignControllerRequest.Request assignControllerRequest) {
        // Passes the installation key, device key and MAC address straight from the request;
        // removeController below sends the same keys without the MAC address.
        return accountService.assignController(assignControllerRequest.installationPK, assignControllerRequest.devicePk, assignControllerRequest.macAddress);
    }

    @Override
    public Observable<Void> removeController(AssignControllerRequest.Request removeControllerRequest) {
        return accountService.removeController(removeControllerRequest.installationPK, removeControllerRequest.devicePk);
    }

    @Override
    public Observable<String> addController(ControllerRequestWrapper request) {
        return accountService.addController(request.installation, request.imei);
    }

    @Override
    public Observable<List<Controller.Simple>> getControllers() {
        // Lists the controllers of the current account, unwraps the list from the response and
        // shares it among concurrent subscribers.
        return accountService.getControllerList(getAccountId())
                .map(r -> r.controllers)
                .share();
    }

    @Override
    public Observable<UserAccountData> getUserAccountData() {
        return accountService.getStatusNotification(getUserID()).share();
    }

    @Override
    public Observable<Void> updateUserAccountData(UserAccountData userAccount, long userId) {
        // The user id comes from the caller rather than getUserID, so this is not limited to the
        // logged-in user.
        return accountService.updateUserAccount(userId, userAccount);
    }

    @Override
    public Observable<Void> updateAccountData(AccountData account) {
        return accountService.updateAccountData(getAccountId(), account);
    }

    @Override
    public Observable<Void> deleteUser(long userId) {
        return accountService.deleteUser(getAccountId(), userId);
    }

    @Override
    public Observable<Void> updateDashboardConfiguration(String pkDevice, DashboardConfiguration configuration) {
        try {
            // Building the request can throw JsonProcessingException, which is returned as an
            // error Observable rather than thrown.
            return accountService.updateDashboardConfiguration(pkDevice, new DashboardConfigurationData.Request(configuration, getUserID()));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<DashboardConfiguration> getDashboardConfiguration(String controllerId) {
        // The key is derived from the user id, and the same key is used to extract the
        // configuration from the response.
        String key = DashboardConfigurationData.getKey(getUserID());
        return accountService.getDashboardConfiguration(controllerId, key)
                .map(k -> DashboardConfigurationData.getConfiguration(k, key));
    }

    @Override
    public Observable<AccountData> getAccountData() {
        return accountService.getAccount(getAccountId());
    }

    @Override
    public Observable<String> getPanelTimestamp(String deviceId) {
        return accountService.getPanelTimestamp(deviceId);
    }

    @Override
    public Observable<String> setPaneltimestamp(String deviceId, String value) {
        return accountService.setPanelTimestamp(deviceId, value);
    }

    @Override
    public Observable<String> getPermitInfo(String deviceId, String permitId) {
        return accountService.getPermitData(deviceId, permitId);
    }

    @Override
    public Observable<Void> putPermitInfo(String deviceId, String permitId, String value) {
        return accountService.putPermitData(deviceId, permitId, value);
    }

    /**
     * Returns the current reference; after a login, impersonation or refresh, it is a different
     * object than before.
     */
    @Override
    public Configuration getConfiguration() {
        return configuration;
    }

    @Override
    public Observable<IdentityConfiguration> refreshMMSTokens() {
        // The refreshed identity is installed through applyRefreshedIdentity before being emitted.
        return authService.refreshMMSTokens(getUserID()).map(identityConfiguration -> applyRefreshedIdentity(identityConfiguration));
    }

    /**
     * Replaces the session keys with a new empty map and installs the new identity, which rebuilds
     * the services. The result is then saved as the last account, so the stored account already
     * carries the cleared keys and new identity.
     */
    IdentityConfiguration applyRefreshedIdentity(IdentityConfiguration identityConfiguration) {
        Configuration configuration = new Configuration.Builder(this.configuration)
                .setSessionKeys(new HashMap<>())
                .setIdentityConfiguration(identityConfiguration)
                .create();
        setConfiguration(configuration);
        Injection.provideAccounts().updateLastAccount(configuration);
        return identityConfiguration;
    }

    @Override
    public Observable<AccountUsersList> getAccountUsers() {
        return accountService.getAccountUsers(getAccountId());
    }

    @Override
    public Observable<String> getAccountKVSValue(String key) {
        return accountService.getAccountKVSValue(key, getAccountId());
    }

    @Override
    public Observable<String> getAcceptedEula() {
        return accountService.getAcceptedEula(getUserID());
    }

    @Override
    public Observable<Void> acceptEula(String eulaVersion) {
        // The EULA server addresses, OEM key and language come from the static ConfigurationHolder
        // rather than this.configuration.
        ControllerConfiguration controllerConfiguration = ConfigurationHolder.getControllerConfiguration();
        // Two steps run in order: the acceptance goes to the EULA server, then flatMap records the
        // version through accountService. If the first step fails, the second never runs.
        return MiosRestRetrofitFactoryUtils.buildDefaultServiceBuilder(configuration,
                        controllerConfiguration.getServerEula(),
                        controllerConfiguration.getServerEulaAlt())
                .build()
                .createService(MiosWifiController.class)
                .acceptEula(new AcceptEulaRequest(controllerConfiguration.getPkOem(),
                        controllerConfiguration.getPkLanguage(),
                        eulaVersion,
                        getUserID(),
                        getAccountId()))
                .flatMap(result -> accountService.setAcceptedEula(getUserID(), eulaVersion));
    }

    @Override
    public Observable<List<Map<String, String>>> getAllKvsValuesForAccount() {
        return accountService.getAccountAllKVSValues(getAccountId());
    }

    @Override
    public Observable<ControllerWeatherRequest.GetData> getControllerWeatherData(String pkDevice) {
        return accountService.getControllerWeatherData(pkDevice);
    }

    @Override
    public Observable<Boolean> setControllerWeatherData(String pkDevice, ControllerWeatherRequest.SaveData data) {
        return accountService.setControllerWeatherData(pkDevice, data);
    }

    @Override
    public Observable<LatestFirmwareRequest.Response> getFirmwareVersion(String companyName, String panelType, String panelMajor, String panelMinor, String modelId) {
        // This local AuthConfiguration shadows the field name; note that panelType is passed
        // before companyName.
        AuthConfiguration configuration = this.configuration.authConfiguration;

        // Goes through executeFirmwareRequest, so before an identity exists this returns an error
        // Observable instead of calling the service.
        return executeFirmwareRequest(f -> f.getLatestFirmware(panelType,
                companyName,
                configuration.getPkLanguage(),
                panelMajor,
                panelMinor,
                modelId,
                configuration.getPkOem()));
    }

    @Override
    public Observable<Void> registerPushNotificationToken(String token, String serial) {
        // Fixed code sent as the notification service argument; the fifth argument of the call is
        // always null.
        int notificationService = 4;

        return accountService.registerPushNotificationToken(getUserID(),
                notificationService,
                token,
                configuration.authConfiguration.getPushAppId(),
                null,
                serial
        );
    }

    @Override
    public Observable<Void> unregisterPushNotificationToken(String token) {
        // The token is identified by the user id, the push app id and the token itself.
        return accountService.unregisterPushNotificationToken(getUserID(),
                configuration.authConfiguration.getPushAppId(),
                token);
    }

    @Override
    public Observable<String> getPushNotificationTokens() {
        return accountService.getPushNotificationTokens(getUserID());
    }

    @Override
    public Observable<Void> requestEmailValidation(int activate) {
        // The email request passes flags 0 then 1, and the phone request below passes 1 then 0;
        // activate is forwarded unchanged.
        return accountService.newValidationCode(getUserID(), 0, 1, activate);
    }

    @Override
    public Observable<Void> requestNewPhoneValidationCode(int activate) {
        return accountService.newValidationCode(getUserID(), 1, 0, activate);
    }

    /**
     * Each execute method goes through callObservableInterface, so a null target, as before an
     * identity exists, yields an error Observable rather than a NullPointerException.
     */
    @Override
    public <T> Observable<T> executeAdditionalServicesOperation(Func1<AdditionalServicesService, Observable<T>> callback) {
        return callObservableInterface(callback, additionalServices);
    }

    @Override
    public <T> io.reactivex.Observable<T> executeCloudOperation(Function<CloudOperations, io.reactivex.Observable<T>> cloudCallback) {
        return callObservableInterface(cloudCallback, cloudOperations);
    }

    @Override
    public <T> io.reactivex.Observable<T> executeApiCloudOperation(Function<ApiCloudOperation, io.reactivex.Observable<T>> apiCloudOperationCallback) {
        return callObservableInterface(apiCloudOperationCallback, apiCloudOperation);
    }

    @Override
    @Deprecated
    public <T> Observable<T> executeStorageOperation(Func1<StorageOperations, Observable<T>> cloudCallback) {
        return callObservableInterface(cloudCallback, storageOperations);
    }

    @Override
    public Observable<String> getCustomerCareInfo(String serialNumber) {
        // Uses the fixed "oem_branding" key; the identity map leaves values unchanged, and share
        // reuses one request.
        return accountService.getCustomerCareInfo(serialNumber, "oem_branding")
                .map(info -> info)
                .share();
    }

    @Override
    public Observable<Boolean> updateControllerName(long pkDevice, String timeStamps, String deviceName) {
        // Errors are turned into FALSE, so subscribers see a normal emission rather than onError.
        return accountService.updateControllerName(pkDevice, timeStamps, new UpdateNameController(deviceName))
                .map(l -> Boolean.TRUE)
                .onErrorReturn(l -> Boolean.FALSE);
    }

    @Override
    public Observable<Void> sendEmergencyEvent(int sensorId, String eventType, String eventDescription, String eventDate, long pkDevice) {
        // The sensor id is sent as a string, and a fixed "1" comes before the event type.
        return eventService.sendEmergencyAlert(getUserID(), eventDate, String.valueOf(sensorId), "1", eventType, eventDescription);
    }

    @Override
    public Observable<List<Alert>> getAlerts(String controllerId, String sort, Integer direction, String from, String to, String timeZone, String daylight, Integer languageId, Integer type, Long subgroup, Long deviceId, String sensorId, String incidentId, String options) {
        // Unlike the first getAlerts, sort and direction come from the caller; the alert list is
        // unwrapped from the response and shared.
        return eventService.getControllerAlerts(controllerId, sort, direction, from, to, timeZone, daylight, languageId, type, subgroup, deviceId, sensorId, incidentId, options)
                .map(r -> r.alerts)
                .share();
    }

    @Override
    public Observable<List<GuestController.Simple>> getGuestControllers() {
        // Checks accountService before use and returns the RxJava 1 error Observable when no
        // identity has built it yet.
        return accountService == null ? getErrorObservable() :
                accountService
                        .getGuestControllerList(getUserID())
                        .map((r) -> r.controllers)
                        .share();
    }

    @Override
    public Observable<Void> setAccountKVSValue(String key, String value) {
        // Stored under the current account id.
        return accountService.setAccountKVSValue(key, getAccountId(), value);
    }

    /**
     * Validates email address.
     *
     * @param emailAddress type {@link String}
     * @return <b>true</b> if email address is <b>valid</b>,
     * <b>false</b> otherwise
     */
    public static boolean isEmail(String emailAddress) {
        return VALID_EMAIL_ADDRESS_REGEX.matcher(emailAddress).find();
    }

    @Override
    public Observable<InstallationsListRequest.Response> getInstallations() {
        // Lists the installations of the current account.
        return accountService.getInstallationsList(this.getAccountId());
    }

    @Override
    public Observable<InstallationsListRequest.Response> getInstallationPK(String serialNumber) {
        // Looked up by serial number alone, without the account id that getInstallations uses.
        return accountService.getInstallationPK(serialNumber);
    }
}
