/*
 * Exposes ConnectivityModule.provideInternetConnectionUpdatesPublisher as an injectable factory
 * that takes no dependencies. It throws NullPointerException if the module returns null.
 */
package com.prilenia.ui8.dagger.modules;

import com.lordemex.data.utils.InternetConnectionUpdatesPublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternetUpdatesPublisherFactory implements Factory<InternetConnectionUpdatesPublisher> {
  private final ConnectivityModule module;

  public InternetUpdatesPublisherFactory(ConnectivityModule module) {
    this.module = module;
  }

  public static InternetUpdatesPublisherFactory create(ConnectivityModule module) {
    return new InternetUpdatesPublisherFactory(module);
  }

  public static InternetConnectionUpdatesPublisher provideInternetConnectionUpdatesPublisher(
      ConnectivityModule module) {
    // The module casts the Injection result to the publisher type, so a ClassCastException from
    // that cast surfaces through this call.
    return Preconditions.checkNotNullFromProvides(module.provideInternetConnectionUpdatesPublisher());
  }

  @Override
  public InternetConnectionUpdatesPublisher get() {
    return provideInternetConnectionUpdatesPublisher(module);
  }
}
