package com.prilenia.ui8.utils;

import com.lordemex.domain.accountactions.RefreshMmsTokensUseCase;

import l.e_2;

public class EnabledStateProvider {

    public static e_2<Boolean> fetchEnabledState() {
        // The enabled state is the Boolean result of refreshing the MMS tokens.
        return new RefreshMmsTokensUseCase().execute();
    }
}
