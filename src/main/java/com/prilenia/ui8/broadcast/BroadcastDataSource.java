/*
 * Contract for publishing any object and for subscribing to emitted objects of one class.
 */
package com.prilenia.ui8.broadcast;

import io.reactivex.Observable;

public interface BroadcastDataSource {
	void publish(Object response);

	<T> Observable<T> subscribeTo(Class<T> eventClass);
}
