package com.prilenia.uipro.notificationssettings;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger injector that sets the fragment's view model factory field; the field must be non-private
 * for this direct assignment.
 */
public final class NotificationsFragmentMembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsViewModelFactory> viewModelFactoryProvider;

  public NotificationsFragmentMembersInjector(Provider<NotificationsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NotificationsFragment instance,
      NotificationsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
