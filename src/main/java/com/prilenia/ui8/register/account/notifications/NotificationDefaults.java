/*
 * Configured defaults for the notification registration step: feature flags and the initial
 * channel choices.
 */
package com.prilenia.ui8.register.account.notifications;

public interface NotificationDefaults {
    boolean isPhoneValidationMandatory();

    boolean isRegisterNotificationsScreenVisible();

    boolean isSmsButtonEnabled();

    boolean isSmsSwitchVisibleByDefault();

    UserNotifications getDefaultUserNotifications();
}
