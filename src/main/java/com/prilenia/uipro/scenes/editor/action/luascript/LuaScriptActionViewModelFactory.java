/*
 * Builds SceneLuaScriptActionViewModel instances for dependency injection by pulling an
 * Application and a SceneRepository from their providers on each get call. create wraps the two
 * providers, and newInstance is the direct constructor call that get delegates to.
 */
package com.prilenia.uipro.scenes.editor.action.luascript;

import android.app.Application;

import com.prilenia.ui8.app.data.repository.nma.SceneRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LuaScriptActionViewModelFactory implements Factory<SceneLuaScriptActionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SceneRepository> sceneNmaRepositoryProvider;

  public LuaScriptActionViewModelFactory(Provider<Application> applicationProvider,
      Provider<SceneRepository> sceneNmaRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.sceneNmaRepositoryProvider = sceneNmaRepositoryProvider;
  }

  @Override
  public SceneLuaScriptActionViewModel get() {
    // Each call asks both providers again and returns a new view model; constructing one
    // immediately starts loading scripts from the repository.
    return newInstance(applicationProvider.get(), sceneNmaRepositoryProvider.get());
  }

  public static LuaScriptActionViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<SceneRepository> sceneNmaRepositoryProvider) {
    return new LuaScriptActionViewModelFactory(applicationProvider, sceneNmaRepositoryProvider);
  }

  public static SceneLuaScriptActionViewModel newInstance(Application application,
      SceneRepository sceneNmaRepository) {
    return new SceneLuaScriptActionViewModel(application, sceneNmaRepository);
  }
}
