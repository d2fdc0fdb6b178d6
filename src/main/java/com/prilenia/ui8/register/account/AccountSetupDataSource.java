package com.prilenia.ui8.register.account;

/**
 * Defines the account setup state data source
 */
public interface AccountSetupDataSource
        extends SetupAccountStatusProvider, UserAccountSaver, AccountDataWrapperSaver, LocationSaveActions {

}
