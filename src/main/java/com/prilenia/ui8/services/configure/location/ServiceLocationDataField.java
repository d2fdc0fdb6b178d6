/*
 * Names the service location form fields, each with whether it is required; only ADDRESS2 and
 * SPECIAL_DISPATCH_INSTRUCTIONS are optional.
 */
package com.prilenia.ui8.services.configure.location;

enum ServiceLocationDataField {
    FIRST_NAME(true),
    LAST_NAME(true),
    ZIP_CODE(true),
    TIMEZONE(true),
    ADDRESS(true),
    ADDRESS2(false),
    CITY(true),
    STATE(true),
    COUNTY(true),
    CROSS_STREET(true),
    SPECIAL_DISPATCH_INSTRUCTIONS(false);

    final boolean required;

    ServiceLocationDataField(boolean required) {
        this.required = required;
    }
}
