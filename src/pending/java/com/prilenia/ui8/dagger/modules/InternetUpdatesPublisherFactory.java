package com.prilenia.ui8.dagger.modules;

import com.lordemex.data.utils.InternetConnectionUpdatesPublisher;

import e.b.c_2;
import e.b.e_2;

/**
 * Delegates to ConnectivityModule, which gets the publisher from Injection and casts it.
 */
public final class InternetUpdatesPublisherFactory implements c_2<InternetConnectionUpdatesPublisher> {
  private final ConnectivityModule module;

  public InternetUpdatesPublisherFactory(ConnectivityModule module) {
    this.module = module;
  }

  public static InternetUpdatesPublisherFactory create(ConnectivityModule module) {
    return new InternetUpdatesPublisherFactory(module);
  }

  public static InternetConnectionUpdatesPublisher provideInternetConnectionUpdatesPublisher(
      ConnectivityModule module) {
    return e_2.e(module.provideInternetConnectionUpdatesPublisher());
  }

  @Override
  public InternetConnectionUpdatesPublisher get() {
    return provideInternetConnectionUpdatesPublisher(module);
  }
}
