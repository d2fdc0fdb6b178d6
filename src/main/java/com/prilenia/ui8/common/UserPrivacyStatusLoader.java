/*
 * Loads the user's privacy status through GetUserPrivacyStatusUseCase and routes the result to one
 * of two callbacks. The consumer gets a status that has a consent group, notice or EULA. A null
 * status, a status with none of these, or a failed load runs the fallback action instead. The
 * stored subscription blocks overlapping loads and is released and cleared after either outcome,
 * so the next call can load again.
 */
package com.prilenia.ui8.common;

import com.lordemex.data.service.mios.models.privacy.UserPrivacyStatus;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.privacy.GetUserPrivacyStatusUseCase;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public final class UserPrivacyStatusLoader {

    private Subscription subscription;

    public Subscription loadPrivacyStatus(final Action1<UserPrivacyStatus> consumer, final Action0 noPrivacyStatusActionCallback) {
        // While the previous load is still subscribed, nothing starts and null is returned instead
        // of a subscription.
        if (RxJavaUtils.isSubscribed(subscription)) return null;
        return subscription = new GetUserPrivacyStatusUseCase().execute()
                .subscribe(status -> onStatusLoaded(consumer, noPrivacyStatusActionCallback, status),
                        error -> onStatusError(noPrivacyStatusActionCallback, error));
    }

    private void onStatusError(Action0 noPrivacyStatusActionCallback, Throwable error) {
        timber.log.Timber.e("GetUserPrivacyStatusUseCase error: %s", error.getMessage());
        noPrivacyStatusActionCallback.call();
        RxJavaUtils.unSubscribe(subscription);
        subscription = null;
    }

    private void onStatusLoaded(Action1<UserPrivacyStatus> consumer, Action0 actionCallback, UserPrivacyStatus status) {
        // With a null consumer, a consenting status is simply dropped.
        if (status == null || !hasConsent(status)) actionCallback.call();
        else if (consumer != null) consumer.call(status);
        RxJavaUtils.unSubscribe(subscription);
        subscription = null;
    }

    private static boolean hasConsent(UserPrivacyStatus status) {
        return status.consentGroup != null || status.notice != null || status.eula != null;
    }
}
