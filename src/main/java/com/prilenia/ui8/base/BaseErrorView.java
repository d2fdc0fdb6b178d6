package com.prilenia.ui8.base;

/**
 * A view whose input fields, keyed by the enum F of its contract, can be marked with an error.
 * The contracts that extend it (SetupCredentialsContract, RegisterNotificationsContract,
 * ValidateEmailContract, ValidatePhoneContract, SetupAccountInfoContract,
 * EmergencyContactDetailsContract) declare their own error methods; nothing calls a member of
 * this type itself.
 */
public interface BaseErrorView<F> {
}
