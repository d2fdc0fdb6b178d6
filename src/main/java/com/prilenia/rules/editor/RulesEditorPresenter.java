package com.prilenia.rules.editor;

/**
 * Presenter of the rules editor. AppComponent names it in {@code injectRulesEditor(RulesEditorPresenter)}; no other file in the app creates or calls it, so it has
 * no members yet.
 */
public class RulesEditorPresenter {
}
