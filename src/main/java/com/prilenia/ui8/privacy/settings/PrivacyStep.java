/*
 * Steps of the privacy flow; SavedState stores them by ordinal.
 */
package com.prilenia.ui8.privacy.settings;

public enum PrivacyStep {
    ACCEPT_EULA,
    ACCEPT_NOTICE,
    ACCEPT_CONSENT,
    SETUP_FINISHED
}
