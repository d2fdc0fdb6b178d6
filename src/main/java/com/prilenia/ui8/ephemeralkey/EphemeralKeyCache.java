/*
 * Keeps the latest Stripe ephemeral key in static state. When no unexpired key is held,
 * getEphemeralKey starts a fetch; the result waits in pendingKey until CustomerSession supplies
 * its update listener, then deliverPendingKey hands the key's JSON to that listener and emits the
 * key on keySubject. A failure errors the current subject and replaces it, and reset clears the
 * listener, the pending key and the subject.
 */
package com.prilenia.ui8.ephemeralkey;

import com.stripe.android.CustomerSession;
import com.stripe.android.EphemeralKeyUpdateListener;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.billing.GetStripeKey;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

/** Provides a cache of the latest Stripe ephemeral key. */
public final class EphemeralKeyCache {

	private static EphemeralKeyUpdateListener keyUpdateListener;
	private static Subscription subscription;

	private static BehaviorSubject<GetStripeKey.StripeKeyResult> keySubject = BehaviorSubject.create();
	private static GetStripeKey.StripeKeyResult pendingKey;

	public static Observable<GetStripeKey.StripeKeyResult> getEphemeralKey() {
		GetStripeKey.StripeKeyResult key = keySubject.getValue();
		// The expiry time is given in seconds
		if (key == null || key.response.expires < (System.currentTimeMillis() / 1000)) {
			// Emitting null tells current subscribers that no key is ready, and clears the way for
			// requestKey's null check.
			keySubject.onNext(null);
			pendingKey = null;
			refreshKey();
		}
		return keySubject;
	}

	private static void initSession() {
		if (keyUpdateListener == null) CustomerSession.initCustomerSession(com.lordemex.data.application.Injection.provideContext(), (apiVersion, listener) -> {
			keyUpdateListener = listener;
			deliverPendingKey();
		});
	}

	public static void refreshKey() {
		initSession();
		requestKey();
	}

	private static void requestKey() {
		// Fetches only when no request is running and no key is held or waiting, so repeated calls
		// start one request.
		if (!RxJavaUtils.isSubscribed(subscription) && keySubject.getValue() == null && pendingKey == null) {
			subscription = new GetStripeKey().execute()
					.subscribe(r -> {
								if (r != null) {
									pendingKey = r;
									deliverPendingKey();
								}
								else {
									onKeyError(new Throwable());
								}
							},
							EphemeralKeyCache::onKeyError);
		}
	}

	private static void onKeyError(Throwable throwable) {
		keySubject.onError(throwable);
		// An errored subject can't emit again, so a fresh one replaces it; later getEphemeralKey
		// calls return the new one.
		keySubject = BehaviorSubject.create();
		throwable.printStackTrace();
	}

	public static void reset() {
		RxJavaUtils.unSubscribe(subscription);
		keyUpdateListener = null;
		pendingKey = null;
		keySubject = BehaviorSubject.create();
	}

	// Hands the key over only once both the listener and the key are available
	private static void deliverPendingKey() {
		EphemeralKeyUpdateListener listener = keyUpdateListener;
		GetStripeKey.StripeKeyResult pendingKey = EphemeralKeyCache.pendingKey;
		if (listener != null && pendingKey != null) {
			listener.onKeyUpdate(pendingKey.json);
			EphemeralKeyCache.pendingKey = null;
			keySubject.onNext(pendingKey);
		}
	}

}
