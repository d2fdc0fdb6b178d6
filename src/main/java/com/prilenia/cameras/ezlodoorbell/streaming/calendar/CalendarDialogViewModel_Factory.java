/*
 * Builds CalendarDialogViewModel objects for Dagger: the factory keeps a provider of the
 * Application and, on each get(), resolves it and hands it to the view model's constructor.
 */
package com.prilenia.cameras.ezlodoorbell.streaming.calendar;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CalendarDialogViewModel_Factory implements Factory<CalendarDialogViewModel> {
  private final Provider<Application> applicationProvider;

  public CalendarDialogViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CalendarDialogViewModel get() {
    // Resolves the Application on every call and passes it to newInstance, which always calls the
    // constructor, so each get() returns a new view model.
    return newInstance(applicationProvider.get());
  }

  public static CalendarDialogViewModel_Factory create(Provider<Application> applicationProvider) {
    return new CalendarDialogViewModel_Factory(applicationProvider);
  }

  public static CalendarDialogViewModel newInstance(Application application) {
    return new CalendarDialogViewModel(application);
  }
}
