/*
 * Lists the form's editable fields, each flagged with whether it must be non-empty before the
 * presenter's completeness check enables submit; only ADDRESS2 and SPECIAL_DISPATCH_INSTRUCTIONS
 * are optional.
 */
package com.prilenia.ui8.services.configure.location;

enum ServiceLocationField {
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

    ServiceLocationField(boolean required) {
        this.required = required;
    }
}
