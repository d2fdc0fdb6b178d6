/*
 * Exposes the refresh of Mms tokens as a Boolean observable by running RefreshMmsTokensUseCase.
 */
package com.prilenia.ui8.utils;

import com.lordemex.domain.accountactions.RefreshMmsTokensUseCase;

import rx.Observable;

public class EnabledStateProvider {

    public static Observable<Boolean> fetchEnabledState() {
        return new RefreshMmsTokensUseCase().execute();
    }
}
