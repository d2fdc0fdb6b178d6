/*
 * Registration point for SavingStateListener instances that follow contact save progress.
 */
package com.prilenia.ui8.services.configure.contacts.details;

public interface SavingStateObservable {

    void addSavingListener(SavingStateListener listener);

    void removeSavingListener(SavingStateListener listener);
}
