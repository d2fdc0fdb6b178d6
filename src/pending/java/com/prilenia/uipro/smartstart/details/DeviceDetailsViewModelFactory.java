package com.prilenia.uipro.smartstart.details;

import com.prilenia.uipro.base.BaseViewModelFactory;

import h.a.a_2;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DeviceDetailsViewModelFactory extends BaseViewModelFactory<DeviceDetailsViewModel> {
  private final a_2<DeviceDetailsViewModel> viewModelProvider;

  private final KClass<DeviceDetailsViewModel> viewModelClass;

  public DeviceDetailsViewModelFactory(a_2<DeviceDetailsViewModel> viewModelProvider) {
    super();
    this.viewModelProvider = viewModelProvider;
    this.viewModelClass = Reflection.getOrCreateKotlinClass( DeviceDetailsViewModel.class );
  }

  @Override
  public KClass<DeviceDetailsViewModel> getViewModelClass() {
    return this.viewModelClass;
  }

  @Override
  public a_2<DeviceDetailsViewModel> getViewModelProvider() {
    return this.viewModelProvider;
  }
}
