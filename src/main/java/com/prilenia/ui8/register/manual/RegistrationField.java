/*
 * Form entries the presenter can flag as invalid, matched to views by ordinal.
 */
package com.prilenia.ui8.register.manual;

public enum RegistrationField {
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    USER_TYPE,
    CONTROLLERS_LIST
}
