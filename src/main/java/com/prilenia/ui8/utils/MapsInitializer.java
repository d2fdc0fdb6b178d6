/*
 * Warms up Google Maps once per process by creating a MapView and calling onCreate and onDestroy
 * on it, inside an Observable run with the shared RxUtils schedulers; failures are only logged.
 */
package com.prilenia.ui8.utils;

import android.content.Context;

import com.google.android.gms.maps.MapView;
import com.lordemex.data.utils.RxUtils;

import java.util.concurrent.Callable;

import rx.Observable;

import timber.log.Timber;

public final class MapsInitializer {
    private static boolean mapsInitialized = true;

    public static void initGoogleMaps(final Context context) {
        // The static flag starts true and is cleared on the first call, so later calls do nothing,
        // even if that first warm-up failed.
        if (mapsInitialized) {
            mapsInitialized = false;
            Observable.fromCallable(new Callable<Void>() {
                @Override
                public Void call() {
                    MapView mapView = new MapView(context);
                    mapView.onCreate(null);
                    mapView.onDestroy();
                    return null;
                }
            })
                    .compose(RxUtils.<Void>applySchedulers())
                    .subscribe(v -> Timber.v("Initialised Google Maps."),
                            throwable -> Timber.i("[EXPECTED] Initialized Google Maps but got: %s", throwable.getMessage()));
        }
    }
}
