/*
 * Writes the disconnect use case into the dialog's package-visible presenter field, which
 * onDismiss uses when the dialog is not cancelable.
 */
package com.prilenia.restrictions.dialogs;

import com.prilenia.ui8.management.DisconnectUnitUseCase;

import dagger.MembersInjector;

public final class AccountRestrictionDialogFragmentInjector {
    public static void injectPresenter(AccountRestrictionDialogFragment accountRestrictionDialogFragment, DisconnectUnitUseCase disconnectUnitUseCase) {
        accountRestrictionDialogFragment.presenter = disconnectUnitUseCase;
    }
}
