/*
 * The two general alerts; their names become GeneralAlertViewData keys.
 */
package com.prilenia.uipro.dashboard.sections.generalalerts;

public enum NotificationId {

    ADD_SERVICE_NOTIFICATION,
    CONFIGURE_SERVICE_NOTIFICATION
}
