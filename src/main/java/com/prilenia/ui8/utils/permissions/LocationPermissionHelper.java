/*
 * Drives runtime permission requests for location, Bluetooth and camera, plus the system prompt to
 * turn on location, and reports the outcome to a LocationPermissionView. Each start method
 * registers a broadcast receiver, then either finishes at once or issues a request. The result
 * comes back as a broadcast that PermissionResultReceiver routes by request code to the
 * on...Result methods here, which issue a follow-up request, complete the flow or show an error.
 * The receiver is unregistered when the flow completes or fails, but stays registered while a
 * follow-up request is pending. Static helpers check grant state and geofencing readiness against
 * the shared LOCATION_PERMISSIONS array, which the constructors may rewrite.
 */
package com.prilenia.ui8.utils.permissions;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.dialog.UserSessionStore;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.util.HubState;
import com.lordemex.android.R;

public class LocationPermissionHelper implements PermissionResultHandler {

    /**
     * Shared across the whole process: the array reference is final but its contents are not, and
     * either constructor may replace the second slot with background location, so every static
     * check made afterwards tests background instead of coarse.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Requested with request code 104; the storage result handler checks these again before it
     * finishes.
     */
    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Used only on API 31 (S) and later, where these runtime permissions exist.
     */
    public static final String[] BLUETOOTH_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
    };

    /**
     * Intent extra keys shared by the result-intent builders below and by
     * PermissionResultReceiver, which reads the request code first to pick a handler.
     */
    public static String EXTRA_REQUEST_CODE = "REQUEST_CODE";
    public static String EXTRA_RESULT_CODE = "RESULT_CODE";
    public static String EXTRA_PERMISSIONS = "PERMISSIONS";
    public static String EXTRA_GRANT_RESULTS = "GRANT_RESULTS";

    private final PermissionGrantedCallback grantedCallback;
    private final PermissionResultReceiver permissionReceiver;
    private final LocationPermissionView view;
    private final Activity activity;
    /**
     * Picks the path after a location settings resolution returns OK: true goes through
     * requestLocationPermissions, which may show the app-settings dialog, and false requests
     * directly.
     */
    private boolean rationaleShown;

    /**
     * Builds a helper to check geofencing permission request and settings
     * without callback execution.
     * @param activity  Activity that requests the permissions and receives the results.
     */
    public LocationPermissionHelper(Activity activity, LocationPermissionView view) {
        this.activity = activity;
        this.view = view;
        this.permissionReceiver = new PermissionResultReceiver(this);
        // With no callback, choosing yes in the denied dialog only unregisters the receiver and
        // opens settings.
        this.grantedCallback = null;

        // Coarse is swapped for background location only when the resource flag is on, the device
        // runs API 29 (Q) or later, and the hub has a geofence device; otherwise the array keeps
        // fine and coarse.
        if(activity.getResources().getBoolean(R.bool.hasGeofenceOnChooseLocation)) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && HubState.hasDevice(R.id.nav_item_geofences)) {
                LOCATION_PERMISSIONS[1] = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
            }
        }
    }

    /**
     * Builds a helper to check geofencing permission request and settings
     * with callback execution.
     *
     * @param activity  Activity that requests the permissions and receives the results.
     * @param permissionGrantedCallback Called before the app settings are opened.
     */
    public LocationPermissionHelper(final Activity activity, final LocationPermissionView view, final PermissionGrantedCallback permissionGrantedCallback) {
        this.view = view;
        this.grantedCallback = permissionGrantedCallback;
        this.permissionReceiver = new PermissionResultReceiver(this);
        this.activity = activity;
        // Same background-location swap as the other constructor; because the array is static, the
        // change persists for every later instance and static check.
        if(activity.getResources().getBoolean(R.bool.hasGeofenceOnChooseLocation)) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && HubState.hasDevice(R.id.nav_item_geofences)) {
                LOCATION_PERMISSIONS[1] = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
            }
        }
    }

    /**
     * Ends a flow successfully: the view is told first, then the receiver registered by the start
     * method is unregistered.
     */
    private void finish() {
        view.onPermissionFlowCompleted();

        if (permissionReceiver.getReceiver() != null) {
            activity.unregisterReceiver(permissionReceiver.getReceiver());
        }
    }

    /**
     * Must run before any request is issued so the result broadcast has a listener. On API 33
     * (Tiramisu) and later the receiver is registered as not exported, so only broadcasts from
     * within the app reach it.
     */
    private void registerResultReceiver() {
        final IntentFilter filter = new IntentFilter("intentFilterPermissionResult");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(permissionReceiver.getReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(permissionReceiver.getReceiver(), filter);
        }
    }

    /**
     * Requests the Bluetooth permissions on Android 12 and later.
     *
     * @param activity Requester to apply the permission.
     */
    private static void requestBluetoothPermissions(final Activity activity) {
        // Below API 31 nothing is requested; needsBluetoothPermissions is false there, so the
        // start method finishes instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.requestPermissions(BLUETOOTH_PERMISSIONS, 106);
        }
    }

    private static void requestCameraPermission(final Activity activity) {
        // The result arrives with request code 105, which the receiver hands to
        // onOtherPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(new String[]{ Manifest.permission.CAMERA },
                    105);
        }
    }

    /**
     * Launches a resolution request to turn on the location settings.
     *
     * @param activity Requester to apply the permission.
     */
    private static void checkLocationSettings(final Activity activity) {
        // Asks Play services whether the current device settings satisfy a high-accuracy request.
        // If the check fails with a resolvable error, the system dialog is launched with request
        // code 101, whose result the receiver passes to onSettingsResult.
        LocationRequest mHighPrecisionLocationRequest = new LocationRequest();
        mHighPrecisionLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mHighPrecisionLocationRequest);
        SettingsClient client = LocationServices.getSettingsClient(activity);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnFailureListener(activity, e -> {
            if (e instanceof ResolvableApiException) {
                try{
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult(activity, 101);
                }catch (IntentSender.SendIntentException se){}
            }
        });
    }

    /**
     * Requests the location permissions, or shows the app settings dialog when no rationale is needed.
     */
    private void requestLocationPermissions() {
        // Below API 23 nothing happens, since permissions are granted at install there. When no
        // location permission wants a rationale, the user gets the settings dialog instead of a
        // new request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (noRationaleNeeded(activity)) {
                showPermissionDeniedDialog(activity);
            } else {
                activity.requestPermissions(permissionsToRequest(), 102);
            }
        }
    }

    /**
     * On API 30+ background location is asked for only once fine location is granted.
     */
    private static String[] permissionsToRequest() {
        // Example on API 30 and later: the array is [FINE, BACKGROUND] and fine is not granted, so
        // only [FINE] is requested; once fine is granted, the full array is returned and
        // background is asked for in a separate request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(LOCATION_PERMISSIONS[1])
                && !hasLocationPermissions(new String[]{LOCATION_PERMISSIONS[0]})) {
            return new String[]{LOCATION_PERMISSIONS[0]};
        }
        return LOCATION_PERMISSIONS;
    }

    public static void setGeofencingEnabled(boolean enabled){
        // The flag is stored only when the geofence feature resource is on; otherwise the call has
        // no effect.
        if(HomeAutomationApplication.instance.getResources().getBoolean(R.bool.isGeofenceAvailable)){
            UserSessionStore.setGeoFenceActivated(enabled);
        }
    }

    public static boolean isGpsDisabled(final Context context) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as disabled, and only the GPS provider is checked.
        return locationManager == null || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private static boolean needsBluetoothPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !hasBluetoothPermissions();
    }

    private static boolean needsCameraPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasCameraPermission();
    }

    /**
     * Requests the location permissions if they are missing.
     *
     * @param activity Requester to apply the permission.
     * @return true when the permissions are already granted.
     */
    private static boolean requestLocationIfNeeded(final Activity activity) {
        // True means already granted (or below API 23). False means a request with code 102 is in
        // flight and onLocationPermissionsResult will run later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasLocationPermissions(LOCATION_PERMISSIONS)) {
                activity.requestPermissions(permissionsToRequest(), 102);
                return false;
            }
        }
        return true;
    }

    private boolean needsLocationPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasLocationPermissions(LOCATION_PERMISSIONS);
    }

    /**
     * Requests the storage permissions if they are missing.
     *
     * @param activity Requester to apply the permission.
     * @return true when a request was started.
     */
    private static boolean requestStoragePermissionsIfNeeded(final Activity activity) {
        // Opposite sense to requestLocationIfNeeded: true means a request with code 104 was just
        // started, false means nothing is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasStoragePermissions(STORAGE_PERMISSIONS)) {
                activity.requestPermissions(STORAGE_PERMISSIONS, 104);
                return true;
            }
        }
        return false;
    }

    private void showPermissionDeniedDialog(final Activity activity) {
        // The dialog is shown before setupValues fills it; the callback then either opens app
        // settings or reports an error.
        final ChooseDialog dialog = new ChooseDialog(activity);
        dialog.show();
        dialog.setupValues(createDialogCallback(), 0,
                activity.getString(R.string.ui7_access_denied),
                activity.getString(R.string.ui7_android_permission_location_open_settings)
        );
    }

    /**
     * An empty array passes as all granted, because the loop never runs.
     */
    public static boolean allGranted(int[] grantedResults) {
        for (int grantedResult : grantedResults) {
            if (grantedResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true when none of the location permissions needs a rationale.
     *
     * @param activity Requester to check the permissions.
     */
    private static boolean noRationaleNeeded(final Activity activity) {
        // True only when shouldShowRequestPermissionRationale is false for every entry of the
        // shared array; a single permission that wants a rationale returns false.
        for (String permission : LOCATION_PERMISSIONS) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    private ChoiceCallback createDialogCallback() {
        return new ChoiceCallback() {
            @Override
            public void chooseYes(int tag) {
                // Both choices unregister the receiver because the flow ends here; yes runs the
                // optional callback before leaving for app settings.
                if (grantedCallback != null) {
                    grantedCallback.onGranted();
                }
                activity.unregisterReceiver(permissionReceiver.getReceiver());
                openAppSettings(activity);
            }

            @Override
            public void chooseNo(int tag) {
                // A null error id, so the view itself decides what, if anything, to show.
                view.showError(null);
                activity.unregisterReceiver(permissionReceiver.getReceiver());
            }
        };
    }


    /**
     * The action matches the filter in registerResultReceiver. It carries only the request and
     * result codes, as used for settings outcomes such as code 101.
     */
    public static Intent buildResultIntent(int requestCode, int resultCode) {
        final Intent intent = new Intent("intentFilterPermissionResult");
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        intent.putExtra(EXTRA_RESULT_CODE, resultCode);
        return intent;
    }

    /**
     * Carries permission names and grant results but no result code; the receiver reads these for
     * codes 102, 104, 105 and 106.
     */
    public static Intent buildPermissionResultIntent(int requestCode, String[] permissions, int[] grantResults) {
        final Intent intent = new Intent("intentFilterPermissionResult");
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_GRANT_RESULTS, grantResults);
        return intent;
    }


    /**
     * Checks against the application context, so no activity is needed; every entry of
     * BLUETOOTH_PERMISSIONS must be granted.
     */
    public static boolean hasBluetoothPermissions() {
        for (final String permission : BLUETOOTH_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(HomeAutomationApplication.instance, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(HomeAutomationApplication.instance, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks in order: the feature resource, GPS enabled, every entry of LOCATION_PERMISSIONS
     * granted, then the stored user flag. The first failing check returns false.
     */
    public static boolean isGeofencingReady(final Context context) {
        if(!HomeAutomationApplication.instance.getResources().getBoolean(R.bool.isGeofenceAvailable)){
            return false;
        }
        if (isGpsDisabled(context)) {
            return false;
        }

        if (!hasLocationPermissions(LOCATION_PERMISSIONS)) {
            return false;
        }

        return isGeofencingSupported();
    }

    /**
     * Unlike isGeofencingReady, this ignores the feature resource and the stored user flag.
     */
    public static boolean hasLocationAccess(final Context context) {
        return !isGpsDisabled(context) && hasLocationPermissions(LOCATION_PERMISSIONS);
    }

    /**
     * Empty input returns true. Also called with a one-element array to test fine location alone.
     */
    public static boolean hasLocationPermissions(final String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(HomeAutomationApplication.instance, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasStoragePermissions(final String[] permissions) {
        for (final String permission : permissions) {
            if (ContextCompat.checkSelfPermission(HomeAutomationApplication.instance, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads only the session flag written by setGeofencingEnabled; no device capability is checked
     * here.
     */
    public static boolean isGeofencingSupported() {
        return UserSessionStore.isGeoFenceActivated();
    }

    private void openAppSettings(Activity activity) {
        // Targets this app's own details page through a package URI and is started for result with
        // code 123.
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        final Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 123);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onLocationPermissionsResult(String[] permissions, int[] grantResults) {
        // When everything is granted, requestLocationIfNeeded checks the full array again. On API
        // 30 and later a fine-only grant leads to a second request for background, and finish
        // waits for that result.
        if (allGranted(grantResults)) {
            if (requestLocationIfNeeded(activity)) {
                finish();
            }
        } else {
            final String appName = activity.getResources().getString(R.string.app_name);
            // The background-specific message is used when the hub has a geofence device and the
            // second requested entry is background location and was denied, e.g. [FINE,
            // BACKGROUND] with [GRANTED, DENIED]. A fine-only request has length 1 and gets the
            // general message. Both strings take the app name twice.
            if(HubState.hasDevice(R.id.nav_item_geofences) && permissions.length>1 &&
                    permissions[1].equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION) &&
                    grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_DENIED){
                view.showPermissionMessage(activity.getResources().getString(R.string.ui8_grant_background_location_permission,
                        appName,
                        appName
                ));
            } else {
                view.showPermissionMessage(activity.getResources().getString(R.string.ui8_grant_location_permission,
                        appName,
                        appName
                ));
            }
            // A denial ends the flow without calling finish, so the view learns of it only through
            // the message.
            activity.unregisterReceiver(permissionReceiver.getReceiver());
        }
    }

    @Override
    public void onStoragePermissionsResult(String[] permissions, int[] grantResults) {
        // requestStoragePermissionsIfNeeded returns false when nothing is missing, and only that
        // case finishes.
        if (allGranted(grantResults)) {
            if (!requestStoragePermissionsIfNeeded(activity)) {
                finish();
            }
        } else {
            view.showError(R.string.ui8_permissions_location_and_storage);
            activity.unregisterReceiver(permissionReceiver.getReceiver());
        }
    }

    @Override
    public void onOtherPermissionsResult(String[] permissions, int[] grantResults) {
        // Handles the Bluetooth and camera results; no follow-up request is made.
        if (allGranted(grantResults)) {
            finish();
        } else {
            view.showError(R.string.ui8_permissions_location_and_storage);
            activity.unregisterReceiver(permissionReceiver.getReceiver());
        }
    }

    @Override
    public void onSettingsResult(int resultCode) {
        // Any other result ends the flow with an error. A missing extra reads as 0, which equals
        // Activity.RESULT_CANCELED.
        if (resultCode == Activity.RESULT_OK) {
            // After a settings resolution with rationale set, a still-missing permission goes
            // through the rationale request path.
            if (rationaleShown) {
                if (needsLocationPermissions()) {
                    requestLocationPermissions();
                } else {
                    finish();
                }
            } else if (requestLocationIfNeeded(activity)) {
                finish();
            }
        } else {
            view.showError(null);
            activity.unregisterReceiver(permissionReceiver.getReceiver());
        }
    }

    //region Public methods
    public void setRationaleShown(boolean rationaleShown) {
        // Affects only the path taken by a later onSettingsResult; startLocationPermissionRequest
        // overwrites it.
        this.rationaleShown = rationaleShown;
    }

    public void startBluetoothPermissionRequest() {
        // Registered first because finish unregisters it even when no request is made.
        registerResultReceiver();

        // False below API 31, so the flow completes at once there.
        if (needsBluetoothPermissions()) {
            requestBluetoothPermissions(activity);
        } else {
            finish();
        }
    }

    public void startCameraPermissionRequest() {
        registerResultReceiver();

        // False below API 23, so the flow completes at once there.
        if (needsCameraPermission()) {
            requestCameraPermission(activity);
        } else {
            finish();
        }
    }

    //With rationale set, missing permissions may lead to the app settings dialog instead of a new request.
    public void startLocationPermissionRequest(boolean rationale) {
        registerResultReceiver();
        rationaleShown = rationale;

        // GPS being off takes precedence: the settings prompt runs first, and permission checks
        // continue in onSettingsResult once it returns OK.
        if (isGpsDisabled(activity)) {
            checkLocationSettings(activity);
        } else if (rationale) {
            if (needsLocationPermissions()) {
                requestLocationPermissions();
            } else {
                finish();
            }
        } else {
            if (requestLocationIfNeeded(activity)) {
                finish();
            }
        }
    }
    //endregion
}
