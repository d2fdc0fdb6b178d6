/*
 * How a service entry is acted on: open a details screen, open a link, or dial a number.
 */
package com.prilenia.ui8.servicescatalog;

public enum ActionKind {
    ACTIVITY, LINK, PHONE_NO
}
