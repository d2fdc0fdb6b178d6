// Stands in for the unserved RxPermissions library (com.github.tbruyelle:rxpermissions): asks the
// platform for runtime permissions on behalf of a fragment.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

/**
 * Answers whether the fragment's app holds the permissions. Permissions not yet held are asked for
 * through the fragment (the answer arrives in its onRequestPermissionsResult); this answer reports
 * them as not granted.
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    /** One Permission for all the given ones together: granted only when every one is granted. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.fromCallable(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                        == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted && fragment.isAdded()) {
                fragment.requestPermissions(permissions, REQUEST_CODE);
            }
            return new Permission(String.join(", ", permissions), granted);
        });
    }
}
