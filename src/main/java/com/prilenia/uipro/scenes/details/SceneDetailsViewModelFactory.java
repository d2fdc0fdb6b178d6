/*
 * Dagger factory that builds SceneEditorViewModel instances from seven dependency providers.
 * create only stores the providers in a new factory. get pulls one value from each provider and
 * hands them, in a fixed order, to newInstance, which calls the view model constructor directly.
 * Each get call asks every provider again, so whether two view models share a dependency is
 * decided by each provider, not by this class.
 */
package com.prilenia.uipro.scenes.details;

import android.app.Application;

import com.prilenia.ui8.app.data.repository.nma.SceneRepository;
import com.prilenia.ui8.management.SceneSaver;
import com.lordemex.domain.controller.device.BroadlinkCodesListLoader;
import com.lordemex.domain.userrestrictions.UserRestrictionsRepository;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneDetailsViewModelFactory implements Factory<SceneEditorViewModel> {
  private final Provider<Application> application;

  private final Provider<DeviceRepository> baseRepository;

  private final Provider<UnitRepository> unitRepository;

  private final Provider<SceneSaver> scenesUseCase;

  private final Provider<SceneRepository> devicesUseCase;

  private final Provider<UserRestrictionsRepository> sensorsRepository;

  private final Provider<BroadlinkCodesListLoader> unitUseCase;

  /**
   * Providers are stored unresolved; nothing is fetched until get runs.
   */
  public SceneDetailsViewModelFactory(Provider<Application> application,
      Provider<DeviceRepository> baseRepository, Provider<UnitRepository> unitRepository,
      Provider<SceneSaver> scenesUseCase, Provider<SceneRepository> devicesUseCase,
      Provider<UserRestrictionsRepository> sensorsRepository,
      Provider<BroadlinkCodesListLoader> unitUseCase) {
    this.application = application;
    this.baseRepository = baseRepository;
    this.unitRepository = unitRepository;
    this.scenesUseCase = scenesUseCase;
    this.devicesUseCase = devicesUseCase;
    this.sensorsRepository = sensorsRepository;
    this.unitUseCase = unitUseCase;
  }

  @Override
  public SceneEditorViewModel get() {
    // Values are passed by position: Application, DeviceRepository, UnitRepository, SceneSaver,
    // SceneRepository, UserRestrictionsRepository, then the last provider. The field names do not
    // match their types, so when a dependency is added or reordered, match it by position against
    // the SceneEditorViewModel constructor.
    return newInstance(application.get(), baseRepository.get(), unitRepository.get(), scenesUseCase.get(), devicesUseCase.get(), sensorsRepository.get(), unitUseCase.get());
  }

  /**
   * Only wraps the providers in a new factory, so a bad provider shows up later, when get is
   * called.
   */
  public static SceneDetailsViewModelFactory create(Provider<Application> application,
      Provider<DeviceRepository> baseRepository, Provider<UnitRepository> unitRepository,
      Provider<SceneSaver> scenesUseCase, Provider<SceneRepository> devicesUseCase,
      Provider<UserRestrictionsRepository> sensorsRepository,
      Provider<BroadlinkCodesListLoader> unitUseCase) {
    return new SceneDetailsViewModelFactory(application, baseRepository, unitRepository, scenesUseCase, devicesUseCase, sensorsRepository, unitUseCase);
  }

  /**
   * Builds the view model from dependencies that are already resolved, in the same argument order
   * as get, and adds no null checks of its own.
   */
  public static SceneEditorViewModel newInstance(Application application,
      DeviceRepository baseRepository, UnitRepository unitRepository, SceneSaver scenesUseCase,
      SceneRepository devicesUseCase, UserRestrictionsRepository sensorsRepository,
      BroadlinkCodesListLoader unitUseCase) {
    return new SceneEditorViewModel(application, baseRepository, unitRepository, scenesUseCase, devicesUseCase, sensorsRepository, unitUseCase);
  }
}
