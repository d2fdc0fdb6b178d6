/*
 * Asks the last account's credentials service to refresh its tokens and reduces the outcome to a
 * Boolean: true when a configuration comes back, false when it is null or the call fails.
 */
package com.lordemex.domain.accountactions;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.IdentityConfiguration;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class RefreshMmsTokensUseCase implements UseCase<Boolean> {
   private static final Boolean hasConfiguration(IdentityConfiguration configuration) {
      return Boolean.valueOf(configuration != null);
   }

   private static final Boolean toFailure(Throwable error) {
      return Boolean.valueOf(false);
   }

   @Override
   public Observable<Boolean> execute() {
      // onErrorReturn comes after the scheduler transform, so any failure of the refresh call
      // completes with false.
      Observable<Boolean> request = Injection.provideAccounts().getLastAccount().getCredentialsService().refreshMMSTokens().compose(RxUtils.applySchedulers()).map(configuration -> hasConfiguration(configuration)).onErrorReturn(error -> toFailure(error));
      return request;
   }
}
