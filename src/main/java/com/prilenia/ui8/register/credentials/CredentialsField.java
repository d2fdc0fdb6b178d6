/*
 * Names the four credential inputs; their ordinals serve as clickable item ids.
 */
package com.prilenia.ui8.register.credentials;

/**
 * Acceptable fields
 */

enum CredentialsField {
    USERNAME,
    EMAIL,
    PASSWORD,
    CONFIRM_PASSWORD
}
