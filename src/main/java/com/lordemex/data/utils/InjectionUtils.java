package com.lordemex.data.utils;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;

import rx.Observable;

/**
 * Static helpers for obtaining injected data streams.
 */
public final class InjectionUtils {
    private InjectionUtils() {

    }

    /**
     * Waits for a non-null controller, switches to its user data provider's stream, and casts each
     * item to HttpUserData, erroring with ClassCastException if an item has another type.
     */
    public static Observable<HttpUserData> getUserDataObservable() {
        return Injection.provideNonNullController()
                .map(Controller::getUserDataProvider)
                .flatMap(UserDataProvider::getUserData)
                .cast(HttpUserData.class);
    }
}
