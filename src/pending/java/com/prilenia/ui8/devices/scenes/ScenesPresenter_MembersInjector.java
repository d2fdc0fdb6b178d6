package com.prilenia.ui8.devices.scenes;

import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes the injected fields directly, so they must stay public and non-final in the presenter.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ScenesPresenter_MembersInjector implements MembersInjector<ScenesPresenter> {
    private final Provider<SceneRepository> repositoryProvider;
    private final Provider<AppRxSchedulers> rxSchedulersProvider;

    public ScenesPresenter_MembersInjector(Provider<SceneRepository> repositoryProvider, Provider<AppRxSchedulers> rxSchedulersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    @Override
    public void injectMembers(ScenesPresenter instance) {
        injectRepository(instance, repositoryProvider.get());
        injectRxSchedulers(instance, rxSchedulersProvider.get());
    }


  public static void injectRepository(ScenesPresenter $instance,
      SceneRepository repository) {
    $instance.repository = repository;
  }

  public static void injectRxSchedulers(ScenesPresenter $instance,
      AppRxSchedulers rxSchedulers) {
    $instance.rxSchedulers = rxSchedulers;
  }
}
