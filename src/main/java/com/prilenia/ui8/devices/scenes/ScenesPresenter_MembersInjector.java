/*
 * Static helpers that assign an injected repository and scheduler set directly to a
 * ScenesPresenter's public fields; the class keeps no state of its own.
 */
package com.prilenia.ui8.devices.scenes;

import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ScenesPresenter_MembersInjector {
  public ScenesPresenter_MembersInjector() {
    super();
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
