package com.prilenia.rules.editor;

/**
 * Loads the action data of the rules editor. AppComponent names it in {@code injectSceneRepository(ActionDataLoader)}; no other file in the app creates or calls it, so it has
 * no members yet.
 */
public class ActionDataLoader {
}
