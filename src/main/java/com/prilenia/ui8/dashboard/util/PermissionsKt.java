/*
 * Requests one or more runtime permissions on behalf of a fragment through RxPermissions and
 * returns the answer as an RxJava 2 stream.
 */
package com.prilenia.ui8.dashboard.util;

import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Arrays;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionsKt {
    public static final Observable<Permission> requestPermissions(Fragment fragment, String... permission) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(permission, "permission");
        // requestEachCombined reports all requested permissions as one combined Permission rather
        // than one per name. The varargs array is copied before it is passed.
        Observable<Permission> observable = new RxPermissions(fragment).requestEachCombined(Arrays.copyOf(permission, permission.length));
        Intrinsics.checkNotNullExpressionValue(observable, "RxPermissions(this).requ\u2026EachCombined(*permission)");
        return observable;
    }
}
