/*
 * Holds three channel flags, each false until its setter runs; the presenter reads it through
 * getDefaultUserNotifications and uses the phone flag for both phone switches.
 */
package com.prilenia.ui8.register.account.notifications;

/**
 * Which notification channels (phone/SMS, e-mail, push) a new account starts with.
 */
public class UserNotifications {
    private boolean phoneEnabled;
    private boolean emailEnabled;
    private boolean pushEnabled;

    public boolean isPhoneEnabled() {
        return phoneEnabled;
    }

    public void setPhoneEnabled(boolean phoneEnabled) {
        this.phoneEnabled = phoneEnabled;
    }

    public boolean isEmailEnabled() {
        return emailEnabled;
    }

    public void setEmailEnabled(boolean emailEnabled) {
        this.emailEnabled = emailEnabled;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }
}
