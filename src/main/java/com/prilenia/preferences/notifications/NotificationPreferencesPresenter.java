package com.prilenia.preferences.notifications;

/**
 * Presenter of the notification preferences screen.
 * AppComponent names it as an injection target; it has no injected members and nothing in the
 * tree uses it beyond that declaration.
 */
public class NotificationPreferencesPresenter {
}
