/*
 * Builds ActivationGroupViewModel objects from an Application and a DeviceRepository. get pulls a
 * value from each provider on every call and passes both to newInstance, which runs the
 * constructor, so each get yields a new view model. create is a static route to the same
 * constructor as new.
 */
package com.prilenia.uipro.scenes.editor.activation.group;

import android.app.Application;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneActivationGroupViewModel_Factory implements Factory<ActivationGroupViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceRepository> repositoryProvider;

  public SceneActivationGroupViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DeviceRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivationGroupViewModel get() {
    // Providers are read application first, then repository, which matches newInstance's parameter
    // order.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static SceneActivationGroupViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<DeviceRepository> repositoryProvider) {
    return new SceneActivationGroupViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static ActivationGroupViewModel newInstance(Application application,
      DeviceRepository repository) {
    return new ActivationGroupViewModel(application, repository);
  }
}
