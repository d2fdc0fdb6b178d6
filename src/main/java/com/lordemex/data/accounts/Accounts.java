/*
 * Keeps the signed-in accounts in a map keyed by a string built from each account's id. It
 * restores and saves that map as JSON through the persister and tracks which key is the current
 * (last) account. Login, account creation and impersonation run through a credentials service; on
 * success they add an Account, save the map and fire an account status event. Cloud, privacy and
 * controller-setup calls use the current account's configuration when there is one, otherwise the
 * global configuration from ConfigurationHolder.
 */
package com.lordemex.data.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.controller.ConnectToControllerService;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.service.ConnectionServicesFactory;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.PrivacyServicesService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.http.ApiCloudOperationsHandler;
import com.lordemex.data.service.mios.http.controller.models.ControllerEula;
import com.lordemex.data.service.mios.http.controller.models.ControllerMacValidatorArray;
import com.lordemex.data.service.mios.http.controller.models.ControllersWifiArray;
import com.lordemex.data.service.mios.http.controller.models.LanguageArray;
import com.lordemex.data.service.mios.http.controller.models.StatusControllerEula;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.utils.Json;

import io.reactivex.Observable;

import rx.functions.Func1;
import timber.log.Timber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Accounts {

    /**
     * Lazily created by getInstance; the public constructor can still build separate instances.
     */
    private static Accounts instance;

    /**
     * Key of the current account in accounts, or null when there is none; getLastAccount and
     * removeAccount keep it in step with the map.
     */
    private String lastAccount;
    private final ConnectionServicesFactory connectionServicesFactory;

    private final Persister persister;

    /**
     * Maps account key to Account; iteration follows hash order, so any "first" account picked
     * from it is not predictable.
     */
    private final HashMap<String, Account> accounts = new HashMap<>();

    /**
     * Restores saved accounts right away, so a new instance starts with whatever the persister
     * holds.
     */
    public Accounts() {
        this.connectionServicesFactory = Injection.provideServicesFactory();
        this.persister = Injection.providePersister();
        restoreAccountsFromPersistence();
    }

    /**
     * Stores the account under its id-derived key, replacing any earlier entry for the same id,
     * and makes it current. It then saves the map and fires the status event, in that order so
     * listeners see the saved state, and returns the key.
     */
    private String addAccount(Account account) {
        String key = getKeyForAccount(account);
        account.setAccountKey(key);
        if(accounts.containsKey(key)) accounts.remove(key);
        accounts.put(key, account);
        lastAccount = key;
        persistAccounts();
        onNewAccount();
        return key;
    }

    private ConnectToControllerService buildConnectToControllerService() {
        return connectionServicesFactory.buildConnectToController(ConfigurationHolder.getControllerConfiguration());
    }

    /**
     * Privacy calls use the current account's configuration and fall back to the global one before
     * anyone has signed in.
     */
    private PrivacyServicesService buildPrivacyServicesService() {
        return connectionServicesFactory.buildPrivacyServicesService(
                getLastAccount() == null ?
                        ConfigurationHolder.getConfiguration() :
                        getLastAccount().getConfiguration()
        );
    }

    /**
     * The key depends only on the child or normal account id in the decoded identity, so signing
     * in twice to the same account reuses one entry.
     */
    public static String formatKeyForAccount(Configuration configuration) {
        return formatKeyForAccount(configuration.identityConfiguration.identityDecoded.getChildOrNormalAccountId());
    }

    /**
     * Synchronized so concurrent first calls cannot build two instances.
     */
    public static synchronized Accounts getInstance() {
        if (instance == null) {
            instance = new Accounts();
            // A saved account is signed in from the start of the program.
            if (instance.lastAccount != null) instance.onNewAccount();
        }
        return instance;
    }

    private String getKeyForAccount(Account account) {
        return formatKeyForAccount(account.getConfiguration());
    }

    private void onNewAccount() {
        AccountConnectionEvents.getInstance().onAccountStatusUpdate(lastAccount);
    }

    /**
     * Merges saved entries into the map without clearing it and overwrites lastAccount with the
     * saved value. A missing record leaves state untouched; a parse error is only logged, which
     * can leave the map partly filled.
     */
    private void restoreAccountsFromPersistence() {
        try {
            String persistedAccounts = persister.get(Persister.Keys.Accounts);
            if(persistedAccounts == null) {
                return;
            }
            Persist accounts = Json.get().fromJson(persistedAccounts, Persist.class);
            for (Map.Entry<String, Account.Persist> entry : accounts.accounts.entrySet()) {
                this.accounts.put(entry.getKey(), new Account(entry.getValue(), connectionServicesFactory));
            }
            lastAccount = accounts.lastAccount;
        } catch (IOException e) {
            Timber.e("Error on parsing accounts persist: " + e.getMessage());
        }
    }

    // region public API

    public rx.Observable<String> createAccount(String username, String password, String notificationToken) {
        // Account creation always uses the global configuration. It emits the new key, or an empty
        // string for a notification-only user, who is neither stored nor made current.
        CredentialsService credentialsService = connectionServicesFactory.buildCredentials(ConfigurationHolder.getConfiguration());
        return credentialsService.createAccount(username, password, notificationToken).map((_accountConfiguration) -> {
            // The Account is built from the credentials service that ran the call, not from the
            // emitted configuration value.
            Account account = new Account(connectionServicesFactory, credentialsService);
            if (account.getConfiguration().identityConfiguration.identityDecoded.isNotificationOnlyUser()) return "";

            return addAccount(account);
        });
    }

    /**
     * Hands the callback a handler bound to the current account's configuration, or the global
     * one, and returns the callback's result unchanged; it takes an RxJava 1 Func1 but returns an
     * RxJava 2 Observable.
     */
    public <T> Observable<T> executeApiCloudOperation(Func1<ApiCloudOperation, Observable<T>> callback) {
        final Configuration configuration = getLastAccount() == null ?
                ConfigurationHolder.getConfiguration() : getLastAccount().getConfiguration();
        final ApiCloudOperationsHandler apiCloudOperationsHandler = new ApiCloudOperationsHandler(configuration);

        return callback.call(apiCloudOperationsHandler);
    }

    public <T> rx.Observable<T> executePrivacyServicesOperation(Func1<PrivacyServicesService, rx.Observable<T>> callback) {
        PrivacyServicesService privacyService = buildPrivacyServicesService();
        return callback.call(privacyService);
    }

    public Account getAccount(String key) {
        return accounts.get(key);
    }

    /**
     * Returns a new list, so callers can change it without touching the map; its order follows the
     * hash map.
     */
    public ArrayList<Account> getAccounts() {
        final ArrayList<Account> accounts = new ArrayList<>();
        for (Iterator<Account> it = this.accounts.values().iterator(); it.hasNext(); ) {
            accounts.add(it.next());
        }

        return accounts;
    }

    public rx.Observable<ControllersWifiArray> getControllersList() {
        // Each controller-setup call builds a fresh service from the controller configuration; the
        // mapper only casts the result.
        ConnectToControllerService connectToControllerService = buildConnectToControllerService();
        return connectToControllerService.getControllersList().map(ControllersListMapper.instance);
    }

    /**
     * Returns the first dealer account met in hash order, or null when there is none.
     */
    public Account getDealerAccount() {
        for(Account account : accounts.values()) {
            if(account.isDealerAccount()) return account;
        }
        return null;
    }

    public rx.Observable<ControllersWifiArray> getDeviceLocatorInfo(String accountDSN, String accountID, String accountSSID) {
        ConnectToControllerService connectToControllerService = buildConnectToControllerService();
        return connectToControllerService.getDeviceLocatorInfo(accountDSN, accountID, accountSSID);
    }

    public rx.Observable<ControllerEula> getEula() {
        ConnectToControllerService controllerService = buildConnectToControllerService();
        return controllerService.getEula().map(EulaMapper.instance);
    }

    public rx.Observable<LanguageArray> getEulaLanguagesSupport() {
        ConnectToControllerService controllerService = buildConnectToControllerService();
        return controllerService.getEulaLanguagesSupport().map(EulaLanguagesMapper.instance);
    }

    public rx.Observable<StatusControllerEula> getEulaStatus() {
        ConnectToControllerService controllerService = buildConnectToControllerService();
        return controllerService.getEulaStatus().map(EulaStatusMapper.instance);
    }

    /**
     * When no current key is known, re-reads storage first; returns null if nothing was saved or
     * the saved key has no entry.
     */
    public Account getLastAccount() {
        if (lastAccount == null) {
            restoreAccountsFromPersistence();
        }
        return getAccount(lastAccount);
    }

    public rx.Observable<String> impersonate(long accountId, Configuration configuration) {
        // Unlike logIn and createAccount, impersonation stores the resulting account with no
        // notification-only check.
        CredentialsService credentialsService = connectionServicesFactory.buildCredentials(ConfigurationHolder.getConfiguration());
        return credentialsService.impersonate(accountId, configuration).map((accountConfiguration) -> {
            Account account = new Account(connectionServicesFactory, credentialsService);
            return addAccount(account);
        });
    }

    public rx.Observable<String> logIn(String username, String password, boolean disabled) {
        CredentialsService credentialsService = connectionServicesFactory.buildCredentials(ConfigurationHolder.getConfiguration());
        return credentialsService.login(username, password).map((_accountConfiguration) -> {
            Account account = new Account(connectionServicesFactory, credentialsService);
            // A notification-only user is skipped and gets an empty key unless disabled is true.
            // For example, a notification-only login with disabled=false emits "", while
            // disabled=true stores the account and emits its key.
            if (account.getConfiguration().identityConfiguration.identityDecoded.isNotificationOnlyUser() && !disabled) return "";

            return addAccount(account);
        });
    }

    /**
     * Serializes a snapshot of every account plus the current key; a serialization error is
     * logged, and the persister is not written, so the earlier saved record stays.
     */
    public void persistAccounts() {
        Persist accounts = new Persist(this.accounts, lastAccount);
        try {
            persister.set(Persister.Keys.Accounts, Json.get().toJson(accounts));
        } catch (JsonProcessingException e) {
            Timber.e("Error on persisting accounts: " + e.getMessage());
        }
    }

    public rx.Observable<Void> remindUsername(String email) {
        CredentialsService credentialsService = connectionServicesFactory.buildCredentials(ConfigurationHolder.getConfiguration());
        return credentialsService.remindUsername(email);
    }

    public void removeAccount(String key) {
        // This is a live view of the map's keys, so after the removal below it already lacks the
        // removed key.
        Set<String> accountKeys = accounts.keySet();
        if(accountKeys.size() > 0) {
            accounts.remove(key);
        }

        Timber.d("removeAccount: " + accountKeys.size() + " | " + lastAccount);

        // With no accounts left, the current key is cleared. Otherwise, if the removed key was
        // current, the first remaining key in hash order becomes current. Removing a key that is
        // absent changes nothing but still saves and fires the event.
        if (accounts.isEmpty() || accountKeys.isEmpty()) {
            lastAccount = null;
        } else {
            if (key != null && key.equals(lastAccount)) {
                lastAccount = (String) (accountKeys.toArray()[0]);
            }
        }
        persistAccounts();
        // Fired even when lastAccount is now null, so listeners also see the case with no current
        // account.
        onNewAccount();
    }

    public rx.Observable<Void> resetPassword(String email, String host) {
        CredentialsService credentialsService = connectionServicesFactory.buildCredentials(ConfigurationHolder.getConfiguration());
        return credentialsService.resetPassword(email, host);
    }

    /**
     * Precondition: a current account must exist; otherwise getLastAccount returns null and this
     * throws NullPointerException. It refreshes that account from the new configuration, saves,
     * and returns its unchanged key.
     */
    public String updateLastAccount(Configuration configuration) {
        getLastAccount().refreshAccount(configuration);
        persistAccounts();
        return lastAccount;
    }

    public rx.Observable<ControllerMacValidatorArray> validateControllerMAC(String macAddress) {
        ConnectToControllerService connectToControllerService = buildConnectToControllerService();
        return connectToControllerService.validateControllerMAC(macAddress).map(MacValidatorMapper.instance);
    }

    //endregion

    public static class Persist {
        /**
         * Saved shape: the accounts map under "accounts" and the current key under "lastAccount";
         * renaming these breaks reading records already stored.
         */
        @JsonProperty("accounts")
        public HashMap<String, Account.Persist> accounts = new HashMap<>();
        @JsonProperty("lastAccount")
        public String lastAccount;

        /**
         * Converts each live Account to its Account.Persist form under the same key.
         */
        public Persist(HashMap<String, Account> accounts, String lastAccount) {
            for (Map.Entry<String, Account> entry : accounts.entrySet()) {
                this.accounts.put(entry.getKey(), new Account.Persist(entry.getValue()));
            }
            this.lastAccount = lastAccount;
        }

        /**
         * Used by Jackson when reading the saved record back.
         */
        public Persist() { }
    }

    /**
     * Builds the map key from an account id; for example, id 42 gives "TEST-account(42)". Numbers
     * are formatted with the default locale.
     */
    static String formatKeyForAccount(long accountId) {
        return String.format(Locale.getDefault(), "TEST-account(%d)", (accountId));
    }
}
