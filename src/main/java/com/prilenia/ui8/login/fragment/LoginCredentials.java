package com.prilenia.ui8.login.fragment;

/**
 * This represents login credentials.
 */
public interface LoginCredentials {
    /**
     * The raw value, untrimmed; the presenter trims it before checking it.
     */
    String getUsername();

    String getPassword();
}
