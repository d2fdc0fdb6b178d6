/*
 * The two clickable fields; their ordinals serve as click item ids.
 */
package com.prilenia.ui8.register.account.notifications;

enum ContactField {
    PHONE,
    COUNTRY_CODE
}
