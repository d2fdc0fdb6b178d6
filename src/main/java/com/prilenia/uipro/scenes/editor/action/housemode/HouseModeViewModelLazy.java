/*
 * Gives BaseViewModelFactory the two things it needs for HouseModeActionViewModel: the view
 * model's Kotlin class and a Provider that builds it. The class is looked up once in the
 * constructor and returned on every call, and the provider is stored as given after a non-null
 * check. HouseModeActionFragmentMembersInjector assigns an instance of this type to the fragment's
 * viewModelFactory.
 */
package com.prilenia.uipro.scenes.editor.action.housemode;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class HouseModeViewModelLazy extends BaseViewModelFactory<HouseModeActionViewModel> {
  private final KClass<HouseModeActionViewModel> viewModelClass;

  private final Provider<HouseModeActionViewModel> viewModelProvider;

  /**
   * Constructor that takes a provider for the view model.
   */
  public HouseModeViewModelLazy(Provider<HouseModeActionViewModel> viewModelProvider) {
    super();

    Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
    this.viewModelProvider = viewModelProvider;
    // Resolving the KClass once here lets getViewModelClass return the same object each time.
    this.viewModelClass = Reflection.getOrCreateKotlinClass(HouseModeActionViewModel.class);
  }

  @Override
  public KClass<HouseModeActionViewModel> getViewModelClass() {
    return this.viewModelClass;
  }

  @Override
  public Provider<HouseModeActionViewModel> getViewModelProvider() {
    return this.viewModelProvider;
  }
}
