package com.prilenia.ui8.register;

/**
 * Marks the presenter of a registration step (credentials, account info, notifications, emergency
 * contact details). The step contracts that extend it declare their own methods.
 */
public interface RegisterContract {
}
