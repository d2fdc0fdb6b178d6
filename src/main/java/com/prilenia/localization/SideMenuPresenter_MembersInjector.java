/*
 * Assigns the presenter's logoutUseCase field directly, so that field must stay non-private for
 * this to compile.
 */
package com.prilenia.localization;

import com.prilenia.ui8.management.DisconnectUnitUseCase;

import dagger.MembersInjector;

public final class SideMenuPresenter_MembersInjector {
    public static void injectLogoutUseCase(SideMenuPresenter sideMenuPresenter, DisconnectUnitUseCase logoutUseCase) {
        sideMenuPresenter.logoutUseCase = logoutUseCase;
    }
}
