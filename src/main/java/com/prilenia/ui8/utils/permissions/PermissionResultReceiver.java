/*
 * Wraps a single BroadcastReceiver that turns permission and settings broadcasts into calls on a
 * PermissionResultHandler. It reads the request code extra and picks a dispatcher: 101 and 103
 * pass the result code to onSettingsResult, 102 and 104 pass permission names and grant results to
 * the location and storage handlers, and 105 and 106 both go to onOtherPermissionsResult. The
 * owner registers and unregisters the receiver it obtains from getReceiver.
 */
package com.prilenia.ui8.utils.permissions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PermissionResultReceiver {

    private final PermissionResultHandler callback;
    private final BroadcastReceiver receiver;

    public PermissionResultReceiver(final PermissionResultHandler callback) {
        this.callback = callback;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing request code reads as 0, and any code outside 101 to 106 matches no
                // case, so that broadcast is ignored.
                switch (intent.getIntExtra(LocationPermissionHelper.EXTRA_REQUEST_CODE, 0)) {
                    case 101:
                        dispatchLocationSettingsResult(intent); break;
                    case 102:
                        dispatchLocationPermissionsResult(intent); break;
                    case 103:
                        dispatchSettingsResult(intent); break;
                    case 104:
                        dispatchStoragePermissionsResult(intent); break;
                    case 105:
                        dispatchCameraPermissionResult(intent); break;
                    case 106:
                        dispatchOtherPermissionsResult(intent); break;
                }
            }
        };
    }

    /**
     * Forwards a settings result code to the handler.
     *
     * @param intent  Intent that fired this, including the result code.
     */
    private void dispatchSettingsResult(Intent intent) {
        // A missing result code reads as 0, which is Activity.RESULT_CANCELED, so
        // LocationPermissionHelper takes its error path.
        int resultCode = intent.getIntExtra(LocationPermissionHelper.EXTRA_RESULT_CODE, 0);
        callback.onSettingsResult(resultCode);
    }

    /**
     * Gets the notification ONLY from a location request.
     *
     * @param intent  Intent that fired this, including the requested permissions and their grant results.
     */
    private void dispatchLocationPermissionsResult(final Intent intent) {
        // The arrays are passed on as read; if the extras are absent, both are null.
        String[] permissions = intent.getStringArrayExtra(LocationPermissionHelper.EXTRA_PERMISSIONS);
        int[] grantResults = intent.getIntArrayExtra(LocationPermissionHelper.EXTRA_GRANT_RESULTS);
        callback.onLocationPermissionsResult(permissions, grantResults);
    }


    private void dispatchStoragePermissionsResult(final Intent intent) {
        String[] permissions = intent.getStringArrayExtra(LocationPermissionHelper.EXTRA_PERMISSIONS);
        int[] grantResults = intent.getIntArrayExtra(LocationPermissionHelper.EXTRA_GRANT_RESULTS);
        callback.onStoragePermissionsResult(permissions, grantResults);
    }

    private void dispatchOtherPermissionsResult(final Intent intent) {
        String[] permissions = intent.getStringArrayExtra(LocationPermissionHelper.EXTRA_PERMISSIONS);
        int[] grantResults = intent.getIntArrayExtra(LocationPermissionHelper.EXTRA_GRANT_RESULTS);
        callback.onOtherPermissionsResult(permissions, grantResults);
    }

    /**
     * Camera results share onOtherPermissionsResult with the Bluetooth code 106, so both get the
     * same grant check and the same error text.
     */
    private void dispatchCameraPermissionResult(final Intent intent) {
        String[] permissions = intent.getStringArrayExtra(LocationPermissionHelper.EXTRA_PERMISSIONS);
        int[] grantResults = intent.getIntArrayExtra(LocationPermissionHelper.EXTRA_GRANT_RESULTS);
        callback.onOtherPermissionsResult(permissions, grantResults);
    }

    /**
     * Gets the result of the request to turn on the location settings.
     *
     * @param intent  Intent that fired this, including the result code.
     */
    private void dispatchLocationSettingsResult(Intent intent) {
        int resultCode = intent.getIntExtra(LocationPermissionHelper.EXTRA_RESULT_CODE, 0);
        callback.onSettingsResult(resultCode);
    }

    /**
     * Returns the same instance for this object's whole life, so registering and unregistering it
     * always refer to one receiver.
     */
    public BroadcastReceiver getReceiver() {
        return receiver;
    }
}
