/*
 * Gives the base view model factory the TimerScheduleViewModel class and a provider of instances.
 * A null provider throws at construction. The class token is resolved once, so both getters only
 * return fields.
 */
package com.prilenia.uipro.scenes.editor.activation.schedule;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ScheduleViewModelFactory extends BaseViewModelFactory<TimerScheduleViewModel> {
  private final Provider<TimerScheduleViewModel> viewModelProvider;

  private final KClass<TimerScheduleViewModel> viewModelClass;

  public ScheduleViewModelFactory(Provider<TimerScheduleViewModel> viewModelProvider) {
    Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
    this.viewModelProvider = viewModelProvider;
    // Computed once per factory instead of on every getViewModelClass call.
    viewModelClass = Reflection.getOrCreateKotlinClass(TimerScheduleViewModel.class);
  }

  @Override
  public KClass<TimerScheduleViewModel> getViewModelClass() {
    return viewModelClass;
  }

  @Override
  public Provider<TimerScheduleViewModel> getViewModelProvider() {
    return viewModelProvider;
  }
}
