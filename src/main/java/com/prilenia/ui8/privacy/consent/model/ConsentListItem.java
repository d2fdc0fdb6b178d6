/*
 * Empty common base type, so that header, section and simple consent rows can share one list
 * element type.
 */
package com.prilenia.ui8.privacy.consent.model;

public abstract class ConsentListItem {}
