package com.prilenia.preferences.security;

/**
 * Presenter of the security preferences screen.
 * AppComponent names it as an injection target; it has no injected members and nothing in the
 * tree uses it beyond that declaration.
 */
public class SecurityPreferencesPresenter {
}
