/*
 * Lets a permission flow report completion, a ready-made message, or an error string id, which may
 * be null.
 */
package com.prilenia.ui8.utils.permissions;

public interface LocationPermissionView {
                      void onPermissionFlowCompleted();
                      void showPermissionMessage(String message);
                      void showError(Integer errorTextId);
                  }
