/*
 * Builds FreemiumDescriptionViewModel instances for dependency injection from three providers: the
 * Application, the user restrictions repository and the subscription service. get pulls a value
 * from each provider on every call and passes them to newInstance in constructor order, so each
 * get returns a new view model. create and newInstance are static entry points for the same
 * construction, for callers that already hold the providers or the plain values.
 */
package com.prilenia.ui8.register.freemium.billing.description;

import android.app.Application;

import com.lordemex.domain.subscription.SubscriptionService;
import com.lordemex.domain.userrestrictions.UserRestrictionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreemiumDescriptionViewModelCreator implements Factory<FreemiumDescriptionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRestrictionsRepository> userRestrictionsRepositoryProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  public FreemiumDescriptionViewModelCreator(Provider<Application> applicationProvider,
      Provider<UserRestrictionsRepository> userRestrictionsRepositoryProvider,
      Provider<SubscriptionService> subscriptionServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.userRestrictionsRepositoryProvider = userRestrictionsRepositoryProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
  }

  public static FreemiumDescriptionViewModelCreator create(Provider<Application> applicationProvider,
      Provider<UserRestrictionsRepository> userRestrictionsRepositoryProvider,
      Provider<SubscriptionService> subscriptionServiceProvider) {
    return new FreemiumDescriptionViewModelCreator(applicationProvider, userRestrictionsRepositoryProvider, subscriptionServiceProvider);
  }

  public static FreemiumDescriptionViewModel newInstance(Application application,
      UserRestrictionsRepository userRestrictionsRepository,
      SubscriptionService subscriptionService) {
    return new FreemiumDescriptionViewModel(application, userRestrictionsRepository, subscriptionService);
  }

  @Override
  public FreemiumDescriptionViewModel get() {
    // Each call asks all three providers again, so whether the repository and service are shared
    // between view models depends on the providers' own scoping.
    return newInstance(applicationProvider.get(), userRestrictionsRepositoryProvider.get(), subscriptionServiceProvider.get());
  }
}
