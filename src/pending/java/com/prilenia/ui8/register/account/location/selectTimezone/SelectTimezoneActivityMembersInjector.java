package com.prilenia.ui8.register.account.location.selectTimezone;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the view-model factory into the activity's viewModelFactory field.
 */
public final class SelectTimezoneActivityMembersInjector implements MembersInjector<SelectTimezoneActivity> {
  private final Provider<SelectTimezoneViewModelBinder> viewModelBinderProvider;

  public SelectTimezoneActivityMembersInjector(Provider<SelectTimezoneViewModelBinder> viewModelBinderProvider) {
    this.viewModelBinderProvider = viewModelBinderProvider;
  }

  @Override
  public void injectMembers(SelectTimezoneActivity instance) {
    injectViewModelBinder(instance, viewModelBinderProvider.get());
  }

  public static void injectViewModelBinder(SelectTimezoneActivity instance,
      SelectTimezoneViewModelBinder viewModelBinder) {
    instance.viewModelFactory = viewModelBinder;
  }
}
