package com.prilenia.rules.editor;

/**
 * Loads the scene data of the rules editor. AppComponent names it in {@code injectSceneData(SceneDataLoader)}; no other file in the app creates or calls it, so it has
 * no members yet.
 */
public class SceneDataLoader {
}
