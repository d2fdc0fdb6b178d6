/*
 * Stores a controller's coordinates or timezone through EzloHubRepository and reports whether the
 * selected controller is a Vera model. setLocation sends the coordinates and keeps the onboarding
 * location cache in step with the outcome. setLocationWithTimezone first resolves a timezone id
 * for the coordinates and then sends only that id. Both return an error Single at once when the
 * serial is null.
 */
package com.prilenia.ui8.management;

import com.prilenia.ui8.controllerselection.SelectedControllerStorage;
import com.prilenia.ui8.dashboard.util.ObservableConvertersKt;
import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.prilenia.ui8.core.domain.management.base.BaseUseCase;
import com.prilenia.ui8.utils.ControllerTypes;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.persistence.OnboardingLocationUtil;
import com.lordemex.data.service.google.TimezoneDetails;
import com.lordemex.domain.place.TimezoneDetailsUseCase;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public class ControllerLocationUseCase extends BaseUseCase {
    private final EzloHubRepository unitNmaDataSource;

    public ControllerLocationUseCase(EzloHubRepository unitNmaDataSource) {
        Intrinsics.checkNotNullParameter(unitNmaDataSource, "unitNmaDataSource");

        this.unitNmaDataSource = unitNmaDataSource;
    }

    /**
     * True only when the selected controller is one of five types: VeraEdge, VeraLite, Vera3,
     * VeraPlus or VeraSecure. The storage is read again for each comparison.
     */
    private final boolean isVeraHubModel() {
        return (SelectedControllerStorage.getSelectedController() == ControllerTypes.ControllerType.VeraEdge) ||
                (SelectedControllerStorage.getSelectedController() == ControllerTypes.ControllerType.VeraLite) ||
                (SelectedControllerStorage.getSelectedController() == ControllerTypes.ControllerType.Vera3) ||
                (SelectedControllerStorage.getSelectedController() == ControllerTypes.ControllerType.VeraPlus) ||
                (SelectedControllerStorage.getSelectedController() == ControllerTypes.ControllerType.VeraSecure);
    }

    public final boolean isVeraHub() {
        return isVeraHubModel();
    }

    public final Single<ResultCommon> setLocation(String serial, double latitude, double longitude) {
        // A null serial short-circuits to an error Single, so the repository is never called and
        // nothing is cached.
        if (serial != null) {
            // On success the cached onboarding location for this serial is cleared, and on failure
            // the coordinates are stored for it instead. They are narrowed to float, so
            // 40.123456789 keeps only about seven significant digits. The error still reaches the
            // subscriber, because doOnError does not consume it.
            Single<ResultCommon> single =
                    unitNmaDataSource.setUnitLocation(latitude, longitude)
                            .doOnSuccess((ResultCommon common) -> OnboardingLocationUtil.Companion.clearLocation(serial))
                            .doOnError((Throwable it) -> OnboardingLocationUtil.Companion.saveControllerLocation(serial, (float) latitude, (float) longitude));

            Intrinsics.checkNotNullExpressionValue(single, "unitNmaDataSource.setLoc\u2026), longitude.toFloat()) }");

            return RxTransformersKt.applyIoMainSingle(single);
        } else {
            Single<ResultCommon> onlyError = Single.error(new Throwable("There's no cached controller serial number"));
            Intrinsics.checkNotNullExpressionValue(onlyError, "error(Throwable(\"There's\u2026ntroller serial number\"))");
            return onlyError;
        }
    }

    public final Single<ResultCommon> setLocationWithTimezone(String serial, double latitude, double longitude) {
        if (serial != null) {
            // The lookup key and the location string both come from string resources. The
            // coordinates are passed already converted with String.valueOf, so 51.5 and -0.12
            // arrive as "51.5" and "-0.12".
            String timezoneKey = Injection.provideContext().getString(R.string.googlemaps_timezone_key);
            Intrinsics.checkNotNullExpressionValue(timezoneKey, "provideContext().getStri\u2026.googlemaps_timezone_key)");

            String formattedLocation = Injection.provideContext().getString(R.string.location_formatter,
                    String.valueOf(latitude), String.valueOf(longitude));
            Intrinsics.checkNotNullExpressionValue(formattedLocation, "provideContext().getStri\u2026(), longitude.toString())");

            final Observable<TimezoneDetails> observable =
                    new TimezoneDetailsUseCase(timezoneKey, formattedLocation).execute();
            Intrinsics.checkNotNullExpressionValue(observable, "GetGooglePlaceTimezoneBy\u2026mattedLocation).perform()");

            // The lookup yields an RxJava 1 Observable, which toV2Single2 turns into a value that
            // can be chained with the RxJava 2 repository call.
            Single single = ObservableConvertersKt.toV2Single2(observable)
                    .flatMap((TimezoneDetails timezone) -> {
                        Intrinsics.checkNotNullParameter(timezone, "timezone");

                        timber.log.Timber.d("Setting timezone to %s", timezone.timeZoneId);

                        // Only the resolved timeZoneId and the serial are sent; this path does not
                        // store the coordinates themselves.
                        return unitNmaDataSource.setTimezone(timezone.timeZoneId, serial);
                    })
                    .doOnError((Throwable it) -> {
                        timber.log.Timber.d("Error setting timezone.");
                        it.printStackTrace();
                    });

            Intrinsics.checkNotNullExpressionValue(single, "GetGooglePlaceTimezoneBy\u2026Trace()\n                }");

            // Unlike setLocation, no scheduler transformer is applied, so the caller decides where
            // this chain runs and is observed.
            return single;
        } else {
            Single<ResultCommon> onlyError = Single.error(new Throwable("There's no cached controller serial number"));
            Intrinsics.checkNotNullExpressionValue(onlyError, "error(Throwable(\"There's\u2026ntroller serial number\"))");
            return onlyError;
        }
    }
}
