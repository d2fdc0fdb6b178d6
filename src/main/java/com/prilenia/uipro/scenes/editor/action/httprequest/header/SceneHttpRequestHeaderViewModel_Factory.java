/*
 * Dagger factory for the header view model. get fetches the Application from its provider on each
 * call and passes it to newInstance, so every call builds a new view model. create wraps a
 * provider in a new factory, and newInstance serves callers that already hold the Application.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.header;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneHttpRequestHeaderViewModel_Factory implements Factory<SceneHttpRequestHeaderViewModel> {
  private final Provider<Application> applicationProvider;

  public SceneHttpRequestHeaderViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SceneHttpRequestHeaderViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static SceneHttpRequestHeaderViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new SceneHttpRequestHeaderViewModel_Factory(applicationProvider);
  }

  public static SceneHttpRequestHeaderViewModel newInstance(Application application) {
    return new SceneHttpRequestHeaderViewModel(application);
  }
}
