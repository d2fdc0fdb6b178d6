package com.prilenia.ui8.register.account.state;

/**
 * Validation state that a registration step's view hands to its presenter.
 */
public interface ValidationState {
}
