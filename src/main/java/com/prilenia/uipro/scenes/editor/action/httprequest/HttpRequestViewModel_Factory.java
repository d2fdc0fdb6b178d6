/*
 * Builds HttpRequestActionViewModel from three dependency providers: get pulls one value from each
 * and hands them to newInstance, which calls the constructor.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest;

import android.app.Application;

import com.prilenia.ui8.app.data.repository.nma.SceneRepository;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.SceneActionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpRequestViewModel_Factory implements Factory<HttpRequestActionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SceneRepository> repositoryProvider;

  private final Provider<SceneActionMapper> mapperProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public HttpRequestViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SceneRepository> repositoryProvider, Provider<SceneActionMapper> mapperProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public HttpRequestActionViewModel get() {
    // Each call asks every provider again, so whether dependencies are shared between view models
    // depends on the providers.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), mapperProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static HttpRequestViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SceneRepository> repositoryProvider, Provider<SceneActionMapper> mapperProvider) {
    return new HttpRequestViewModel_Factory(applicationProvider, repositoryProvider, mapperProvider);
  }

  /**
   * Builds a view model straight from ready values, skipping the providers.
   */
  public static HttpRequestActionViewModel newInstance(Application application,
      SceneRepository repository, SceneActionMapper mapper) {
    return new HttpRequestActionViewModel(application, repository, mapper);
  }
}
