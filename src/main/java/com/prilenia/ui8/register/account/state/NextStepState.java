package com.prilenia.ui8.register.account.state;

/**
 * State that decides the step after the current registration step.
 */
public interface NextStepState {
}
