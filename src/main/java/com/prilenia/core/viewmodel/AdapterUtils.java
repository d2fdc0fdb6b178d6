package com.prilenia.core.viewmodel;

import com.prilenia.dialog.MessageAndProgressView;
import com.lordemex.data.utils.RxUtils;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * This class provides utilities for working with adapters
 */

@SuppressWarnings({ "WeakerAccess", "unused" })
public final class AdapterUtils {

	/**
	 * Transformer that runs onComplete only once, on the first item, error or completion,
	 * and runs onSubscribe when subscribed
	 */
	public static <ObsType> Observable.Transformer<ObsType, ObsType> onceOnly(final Action0 onSubscribe, final Action0 onComplete) {
		// A one-element array lets the lambdas share and flip a single flag; it starts true and is
		// set false on the first callback.
		final boolean[] tracked = { true };

		// The first of item, error or completion wins; later events find the flag false and skip
		// onComplete, so a stream emitting three items runs it once.
		return observable -> observable
				.doOnError(p -> invokeOnce(tracked, onComplete))
				.doOnNext(p -> invokeOnce(tracked, onComplete))
				.doOnUnsubscribe(() -> invokeOnce(tracked, onComplete))
				.doOnSubscribe(onSubscribe);
	}

	// The length check guards against an empty array, in which case the action never runs.
	private static void invokeOnce(final boolean[] tracked, final Action0 action) {
		if (tracked.length > 0) {
			if (tracked[0]) {
				tracked[0] = false;
				action.call();
			}
		}
	}

	/**
	 * Using the supplied adapter, updates the items in the adapter with the items supplied.
	 * If the adapter already has items, the change is calculated in the background and applied
	 * when ready, otherwise the items are set directly.
	 *
	 * @param adapter         The adapter to update
	 * @param updatedItems    The list of current items
	 * @param messageAndProgr The progress view, shown while the change is calculated and hidden
	 *                        on success or failure; may be null
	 * @param <T>             Generic type of object
	 *
	 * @return The subscription of the background update, or a placeholder subscription if the
	 *         items were set directly.
	 */
	public static <T> Subscription updateListWithProgress(final DiffObservableList<T> adapter, final List<T> updatedItems, final MessageAndProgressView messageAndProgr) {

		// Diffing only pays off when there are old items to compare; an empty adapter takes the
		// direct path below.
		if (adapter.size() > 0) {
			// The diff is computed lazily on subscribe, then moved to the schedulers from RxUtils
			// so the result is applied away from the computing thread.
			return Observable.fromCallable(() -> adapter.calculateDiff(updatedItems))
					.compose(RxUtils.applySchedulers())
					.doOnSubscribe(() -> {
						if (messageAndProgr != null) {
							messageAndProgr.showProgressBar(true);
						}
					})
					.subscribe(diffResultHolder -> {
						// Applies the precomputed diff together with the same list it was computed
						// for.
						adapter.update(updatedItems, diffResultHolder);

						if (messageAndProgr != null) {
							messageAndProgr.showProgressBar(false);
						}
					}, throwable -> {
						// The progress bar is hidden on failure too, so it is never left spinning.
						if (messageAndProgr != null) {
							messageAndProgr.showProgressBar(false);
						}
						throwable.printStackTrace();
					});

		} else {
			// Sets the items without a diff; the returned subscription exists only so callers can
			// treat both paths alike.
			adapter.update(updatedItems);
			// we do not need a subscription here now
			return Subscriptions.empty();
		}
	}
}
