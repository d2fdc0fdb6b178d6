package com.prilenia.uipro.scenes.details;

import android.app.Application;

import com.prilenia.ui8.management.data.scenes.repository.SceneRepository;
import com.prilenia.ui8.management.SceneSaver;
import com.lordemex.domain.controller.device.BroadlinkCodesListLoader;
import com.lordemex.domain.userrestrictions.UserRestrictionsRepository;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import e.b.c_2;

import h.a.a_2;

public final class SceneDetailsViewModelFactory implements c_2<SceneEditorViewModel> {
  private final a_2<Application> application;

  private final a_2<DeviceRepository> baseRepository;

  private final a_2<UnitRepository> unitRepository;

  private final a_2<SceneSaver> scenesUseCase;

  private final a_2<SceneRepository> devicesUseCase;

  private final a_2<UserRestrictionsRepository> sensorsRepository;

  private final a_2<BroadlinkCodesListLoader> unitUseCase;

  /**
   * Holds providers rather than instances, so nothing is resolved until get is called.
   */
  public SceneDetailsViewModelFactory(a_2<Application> application,
      a_2<DeviceRepository> baseRepository, a_2<UnitRepository> unitRepository,
      a_2<SceneSaver> scenesUseCase, a_2<SceneRepository> devicesUseCase,
      a_2<UserRestrictionsRepository> sensorsRepository,
      a_2<BroadlinkCodesListLoader> unitUseCase) {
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
    // Each get pulls a fresh dependency from every provider, so every call builds a new
    // SceneEditorViewModel.
    return newInstance(application.get(), baseRepository.get(), unitRepository.get(), scenesUseCase.get(), devicesUseCase.get(), sensorsRepository.get(), unitUseCase.get());
  }

  public static SceneDetailsViewModelFactory create(a_2<Application> application,
      a_2<DeviceRepository> baseRepository, a_2<UnitRepository> unitRepository,
      a_2<SceneSaver> scenesUseCase, a_2<SceneRepository> devicesUseCase,
      a_2<UserRestrictionsRepository> sensorsRepository,
      a_2<BroadlinkCodesListLoader> unitUseCase) {
    return new SceneDetailsViewModelFactory(application, baseRepository, unitRepository, scenesUseCase, devicesUseCase, sensorsRepository, unitUseCase);
  }

  /**
   * The argument order must match the SceneEditorViewModel constructor. Several parameter names do
   * not match their types (devicesUseCase is a SceneRepository), so go by type when reordering.
   */
  public static SceneEditorViewModel newInstance(Application application,
      DeviceRepository baseRepository, UnitRepository unitRepository, SceneSaver scenesUseCase,
      SceneRepository devicesUseCase, UserRestrictionsRepository sensorsRepository,
      BroadlinkCodesListLoader unitUseCase) {
    return new SceneEditorViewModel(application, baseRepository, unitRepository, scenesUseCase, devicesUseCase, sensorsRepository, unitUseCase);
  }
}
