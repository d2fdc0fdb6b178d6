/*
 * Keeps the device's Firebase messaging token in private shared preferences, stamped with the
 * app's version code, and sends it to the server through RegisterPushNotificationToken. register()
 * asks Firebase for a token only when no usable one is stored. The fetch callback saves the token
 * and uploads it only when the persisted loggedIn value reads as true. A stored token counts as
 * usable only while its saved version code equals the running one, and each read in this class
 * goes through getStoredRegistrationId. Every method gets its context from Injection, so that must
 * be ready before any call.
 */
package com.prilenia.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.domain.notifications.RegisterPushNotificationToken;

import rx.Observable;

import timber.log.Timber;

public class PushRegistrar {

    private final static String PREFERENCE_REGISTER_NOTIFICATION = "PushRegistrationPreferences";
    private static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";

    private final Context context;

    public PushRegistrar() {
        this.context = Injection.provideContext();
    }

    /**
     * Reads the installed package's versionCode; a NameNotFoundException for the app's own package
     * is rethrown unchecked, so callers get no fallback value.
     */
    private static int getAppVersion() {
        final Context context = Injection.provideContext();
        try {
            int currentVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return currentVersionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static String getRegistrationId() {
        return getStoredRegistrationId();
    }

    public static String getStoredRegistrationId() {
        Context context = Injection.provideContext();
        final SharedPreferences prefs =
                context.getSharedPreferences(
                        PushRegistrar.PREFERENCE_REGISTER_NOTIFICATION,
                        Context.MODE_PRIVATE);
        // The lookup default is the empty string, so an absent token comes back as "" rather than
        // null.
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            return "";
        }
        // A token stored by another app version is treated as missing.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion();
        if (registeredVersion != currentVersion) {
            return "";
        }
        return registrationId;
    }


    private void onTokenFetched(boolean upload, Task<String> taskToken){
        // isSuccessful is tested first because getResult on a failed task throws; a failed or null
        // fetch is dropped with no logging or retry.
        if(!taskToken.isSuccessful() || taskToken.getResult()==null) return;
        String token = taskToken.getResult();
        if(upload) {
            registerNewToken(token);
        } else {
            // Saved before the upload because uploadToken rereads the token from preferences, and
            // apply updates the in-memory preferences at once, so that read already sees it.
            saveToken(token);
            // Passes when String.valueOf of the stored value equals "true" in any case, so Boolean
            // true or the text "TRUE" qualify, while a missing key or "false" leaves the token
            // saved but not uploaded.
            if(Injection.providePersister().has(Persister.Keys.loggedIn)
                    && String.valueOf(true).equalsIgnoreCase(
                    String.valueOf(Injection.providePersister().get(Persister.Keys.loggedIn)))){
                uploadToken();
            }
        }
    }

    private void requestFirebaseToken(boolean upload){
        FirebaseMessaging
                .getInstance()
                .getToken()
                .addOnCompleteListener(task -> onTokenFetched(upload, task));
    }

    public static void register() {
        PushRegistrar registrar = new PushRegistrar();
        registrar.registerIfMissing();
    }


    public static void storeToken(String token) {
        PushRegistrar registrar = new PushRegistrar();
        registrar.saveToken(token);
    }

    // resend stored token to mms
    public static void resendStoredToken() {
        uploadToken();
    }

    private void registerNewToken(String pushToken) {
        Observable.just(pushToken)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::saveToken,
                            e -> Timber.e("exception on getting push notification token: %s", e.getMessage())
                );
    }

    private void fetchToken() {
        requestFirebaseToken(false);
    }

    /**
     * Repeated register calls on the same app version make no Firebase request once a token is
     * stored.
     */
    private void registerIfMissing() {
        String existingToken = getStoredRegistrationId();
        if (existingToken.isEmpty()) {
            fetchToken();
        }
    }

    private static void uploadToken() {
        // The token is reread from preferences, so nothing is sent until saveToken has run under
        // the current app version.
        final String pushToken = getStoredRegistrationId();
        if (TextUtils.isEmpty(pushToken)) {
            Timber.e("Could not register push notifications token to mms, token is empty!");
            return;
        }
        new RegisterPushNotificationToken(pushToken, getRegistrationId())
                .execute()
                .onErrorReturn(e -> false)
                .subscribe(
                        registeredSuccess -> {
                            if(registeredSuccess) {
                                Timber.v("registered successfully push token");
                            }
                        },
                        t -> t.printStackTrace()
                );
    }

    private void saveToken(String pushToken) {
        final SharedPreferences prefs = context.getSharedPreferences(
                PREFERENCE_REGISTER_NOTIFICATION,
                Context.MODE_PRIVATE);
        // The version stamp is what lets getStoredRegistrationId drop this token after the app's
        // version code changes.
        int appVersion = getAppVersion();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, pushToken);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.apply();
    }

}
