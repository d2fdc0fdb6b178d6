package com.prilenia.restrictions.dialogs;

import com.prilenia.ui8.management.DisconnectUnitUseCase;

import e.a_2;

/**
 * Field injector used by the dependency graph to set the dialog's presenter.
 */
public final class AccountRestrictionDialogFragmentInjector implements a_2<AccountRestrictionDialogFragment> {
    public static void injectPresenter(AccountRestrictionDialogFragment accountRestrictionDialogFragment, DisconnectUnitUseCase disconnectUnitUseCase) {
        accountRestrictionDialogFragment.presenter = disconnectUnitUseCase;
    }
}
