package com.prilenia.ui8.adddevice.viewmodels;

/**
 * Common base type of the wizard item view models.
 */
public class ItemViewModel {}
