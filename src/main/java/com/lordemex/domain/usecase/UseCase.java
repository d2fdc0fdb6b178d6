/*
 * Contract for a use case that produces its result as an RxJava 1 Observable. It is marked
 * deprecated.
 */
package com.lordemex.domain.usecase;

import rx.Observable;

@Deprecated
public interface UseCase<T> {
    Observable<T> execute();
}
