/*
 * Offers two separate event paths: observeBroadcast and register read broadcasts from the
 * controller service, while observeEvent and sendResponse go through the injected
 * BroadcastDataSource, one subscribing and one publishing.
 */
package com.prilenia.ui8.broadcast;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.BroadcastService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class BroadcastManager {
	private final BroadcastDataSource source;

	public BroadcastManager(BroadcastDataSource broadcast) {
		Intrinsics.checkNotNullParameter(broadcast, "broadcast");
		this.source = broadcast;
	}

	public final <T> Observable<T> observeBroadcast(Class<T> eventClass) {
		Intrinsics.checkNotNullParameter(eventClass, "eventClass");
		// Only a BroadcastService can register broadcasts, so any other controller service gives
		// an empty stream; a failure in getting the service or in the stream also ends it empty
		// rather than with an error, and items arrive on the Android main thread.
		Observable broadcastObservable = Injection.provideControllerService().flatMapObservable(service -> {
			Intrinsics.checkNotNullParameter(eventClass, "$eventClass");
			Intrinsics.checkNotNullParameter(service, "it");
			return service instanceof BroadcastService ? ((BroadcastService) service).registerBroadcast(eventClass) : Observable.empty();
		}).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread());
		Intrinsics.checkNotNullExpressionValue(broadcastObservable, "provideControllerService\u2026dSchedulers.mainThread())");
		return broadcastObservable;
	}

	/**
	 * The controller's broadcasts of the given event type, as observeBroadcast gives them; the
	 * repositories subscribe to the hub's events under this name.
	 */
	public final <T> Observable<T> register(Class<T> eventClass) {
		return observeBroadcast(eventClass);
	}

	public final <T> Observable<T> observeEvent(Class<T> eventClass) {
		Intrinsics.checkNotNullParameter(eventClass, "eventClass");
		// What is delivered, and on which thread, is left to the data source.
		return this.source.subscribeTo(eventClass);
	}

	public final void sendResponse(Object responseRaw) {
		Intrinsics.checkNotNullParameter(responseRaw, "responseRaw");
		this.source.publish(responseRaw);
	}
}
