/*
 * Empty base type shared by the bindable header, section and simple consent rows.
 */
package com.prilenia.ui8.privacy.consent.observable;

public abstract class ObservableConsentListItem {}
