/*
 * Reads every default from boolean resources on each call, so the values follow the current
 * resource configuration.
 */
package com.prilenia.ui8.register.account.notifications;

import android.content.Context;
import android.content.res.Resources;

import com.lordemex.android.R;

public class ResourceNotificationDefaults implements NotificationDefaults {
    /**
     * Used for every lookup; the fragment passes its own context here.
     */
    private final Context context;

    public ResourceNotificationDefaults(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSmsSwitchVisibleByDefault() {
        return this.context.getResources().getBoolean(R.bool.sms_switch_visible_default);
    }

    @Override
    public boolean isRegisterNotificationsScreenVisible() {
        return this.context.getResources().getBoolean(R.bool.register_notifications_screen_visible);
    }

    @Override
    public boolean isSmsButtonEnabled() {
        return this.context.getResources().getBoolean(R.bool.sms_button_enabled);
    }

    @Override
    public boolean isPhoneValidationMandatory() {
        return this.context.getResources().getBoolean(R.bool.phone_validation_mandatory);
    }

    @Override
    public UserNotifications getDefaultUserNotifications() {
        // Each call returns a new object filled from three resource flags; the phone channel takes
        // its value from the SMS default resource.
        UserNotifications userNotifications = new UserNotifications();
        Resources resources = this.context.getResources();
        userNotifications.setPhoneEnabled(resources.getBoolean(R.bool.sms_enabled_default));
        userNotifications.setEmailEnabled(resources.getBoolean(R.bool.email_enabled_default));
        userNotifications.setPushEnabled(resources.getBoolean(R.bool.push_enabled_default));
        return userNotifications;
    }
}
