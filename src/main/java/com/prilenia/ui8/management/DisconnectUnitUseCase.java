/*
 * Chains the repository's disconnect with a step that clears local session data, returning one
 * Completable that is subscribed on the network scheduler.
 */
package com.prilenia.ui8.management;

import com.prilenia.core.AppUtils;
import com.prilenia.ui8.core.domain.management.base.BaseUseCase;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import io.reactivex.CompletableObserver;
import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Disconnects the current unit.
 */
public class DisconnectUnitUseCase extends BaseUseCase {

    private final AppRxSchedulers rxSchedulers;
    private final UnitRepository unitRepository;

    public DisconnectUnitUseCase(AppRxSchedulers rxSchedulers, UnitRepository unitRepository) {
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        Intrinsics.checkNotNullParameter(unitRepository, "unitRepository");

        this.rxSchedulers = rxSchedulers;
        this.unitRepository = unitRepository;
    }

    /**
     * Session data is cleared once the repository's disconnect completes; the source that clears
     * it then signals completion.
     */
    public final Completable disconnectUnit() {
        // andThen subscribes to onDisconnectRequested only after the disconnect completes. A
        // failed disconnect therefore leaves session data in place and passes its error to the
        // caller. No observeOn is applied.
        Completable completable = unitRepository.disconnect()
                .andThen(DisconnectUnitUseCase::onDisconnectRequested)
                .subscribeOn(rxSchedulers.getNetwork());

        Intrinsics.checkNotNullExpressionValue(completable, "unitRepository.disconnec\u2026eOn(rxSchedulers.network)");

        return completable;
    }

    /**
     * Acts as the CompletableSource for andThen: it clears session data synchronously on the
     * thread that completed the disconnect, then signals completion to the observer.
     */
    private static final void onDisconnectRequested(CompletableObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");

        AppUtils.clearSessionData();
        observer.onComplete();
    }
}
