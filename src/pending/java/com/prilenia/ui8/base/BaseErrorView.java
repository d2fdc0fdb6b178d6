package com.prilenia.ui8.base;

/**
 * A screen's view that can mark its input fields, keyed by F, with errors.
 */
public interface BaseErrorView<F> {
}
