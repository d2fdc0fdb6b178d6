package com.prilenia.actions.builder;

/**
 * Builds the scene sections of the action pickers, as DeviceSectionBuilder does for devices. AppComponent names it in {@code injectSceneInteractor(SceneSectionBuilder)}; no other file in the app creates or calls it, so it has
 * no members yet.
 */
public class SceneSectionBuilder {
}
