package com.prilenia.ui8.services.configure.contacts.details;

/**
 * The callbacks of a contact details presenter towards its host screen. Its one user, the
 * EmergencyContactDetailsContract.DetailsPresenter, calls none through it.
 */
public interface ContactDetailsCallbacks {
}
