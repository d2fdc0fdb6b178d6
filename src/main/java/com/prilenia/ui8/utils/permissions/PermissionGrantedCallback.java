/*
 * Runs before the helper sends the user to this app's settings page.
 */
package com.prilenia.ui8.utils.permissions;

public interface PermissionGrantedCallback {
                      void onGranted();
                  }
