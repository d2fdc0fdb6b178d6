package com.prilenia.home.status;

/**
 * Presenter of the system status screen.
 * AppComponent names it as an injection target; it has no injected members and nothing in the
 * tree uses it beyond that declaration.
 */
public class SystemStatusPresenter {
}
