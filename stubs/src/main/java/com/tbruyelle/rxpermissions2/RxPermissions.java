// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (not served): answers from the
// permissions the app already holds; it shows no system prompt.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

public class RxPermissions {
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    /** One Permission for all the given ones: granted when each of them is held. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.fromCallable(() -> {
            Context context = fragment.requireContext();
            boolean granted = true;
            StringBuilder names = new StringBuilder();
            for (String permission : permissions) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(permission);
                granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            return new Permission(names.toString(), granted, false);
        });
    }
}
