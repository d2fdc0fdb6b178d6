/*
 * Dagger factory for the authentication view model. Each get call asks the Application provider
 * for a value and builds a new view model through newInstance, so nothing is cached here. create
 * wraps a provider in a new factory, and newInstance lets a caller that already holds the
 * Application skip the provider.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.authentication;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SceneHttpRequestAuthenticationViewModel_Factory implements Factory<SceneHttpRequestAuthenticationViewModel> {
  private final Provider<Application> applicationProvider;

  public SceneHttpRequestAuthenticationViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SceneHttpRequestAuthenticationViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static SceneHttpRequestAuthenticationViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new SceneHttpRequestAuthenticationViewModel_Factory(applicationProvider);
  }

  public static SceneHttpRequestAuthenticationViewModel newInstance(Application application) {
    return new SceneHttpRequestAuthenticationViewModel(application);
  }
}
