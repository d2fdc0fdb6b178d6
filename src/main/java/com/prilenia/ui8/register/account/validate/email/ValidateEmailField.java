package com.prilenia.ui8.register.account.validate.email;

/**
 * Acceptable fields for resend email
 */
enum ValidateEmailField {
    /**
     * The ordinal doubles as the clickable item id.
     */
    EMAIL_INPUT
}
