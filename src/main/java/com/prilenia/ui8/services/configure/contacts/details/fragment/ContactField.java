/*
 * The four editable form fields; validation errors and input layouts are keyed by these.
 */
package com.prilenia.ui8.services.configure.contacts.details.fragment;

enum ContactField
{
    FIRST_NAME,
    LAST_NAME,
    PHONE,
    PASSCODE
}
