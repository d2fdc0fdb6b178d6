package com.prilenia.ui8.utils.permissions;

/**
 * The handler to process permission and settings results delivered through the permission result broadcast.
 */
public interface PermissionResultHandler {

    /**
     * Processes result from a location permission request.
     *
     * @param permissions Array of requested permission names.
     * @param grantResults Accepted/denied status for list of permissions.
     */
    void onLocationPermissionsResult(String[] permissions, final int[] grantResults);

    /**
     * Processes result from a storage permission request.
     *
     * @param permissions Array of requested permission names.
     * @param grantResults Accepted/denied status for list of permissions.
     */
    void onStoragePermissionsResult(final String permissions[], final int[] grantResults);

    /**
     * Processes result from a miscellaneous permission request.
     *
     * @param permissions Array of requested permission names.
     * @param grantResults Accepted/denied status for list of permissions.
     */
    void onOtherPermissionsResult(final String permissions[], final int[] grantResults);

    /**
    * Processes the result of a settings request.
    *
    * @param resultCode Result code of the settings request.
    **/
    void onSettingsResult(final int resultCode);
}
