package com.prilenia.rules.editor;

/**
 * Presenter of the rules editor's queries. AppComponent names it in {@code injectRules(RulesEditorQueryPresenter)}; no other file in the app creates or calls it, so it has
 * no members yet.
 */
public class RulesEditorQueryPresenter {
}
