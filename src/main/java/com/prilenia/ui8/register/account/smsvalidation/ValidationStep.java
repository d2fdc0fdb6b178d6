/*
 * Identifies the single item on the SMS validation screen, the code input, through its ordinal.
 */
package com.prilenia.ui8.register.account.smsvalidation;

enum ValidationStep {
    VALIDATION_INPUT
}
