/*
 * Switches technical support on or off through valueless RxJava 1 streams.
 */
package com.lordemex.data.service;

import rx.Observable;

public interface AuthSupportService {
    Observable<Void> enableTechnicalSupport();

    Observable<Void> disableTechnicalSupport();
}
