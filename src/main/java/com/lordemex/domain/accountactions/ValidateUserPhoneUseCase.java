package com.lordemex.domain.accountactions;

import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Emits true on any response to the phone validation request; errors still propagate to the
 * subscriber.
 */
public class ValidateUserPhoneUseCase implements UseCase<Boolean> {
   private final String phoneNumber;

   public ValidateUserPhoneUseCase(String phoneNumber) {
      this.phoneNumber = phoneNumber;
   }

   private static final Boolean toSuccess(Object result) {
      return Boolean.valueOf(true);
   }

   @Override
   public Observable<Boolean> execute() {
      // Throws at once if there is no last account.
      Observable<Boolean> request = Injection.provideAccounts().getLastAccount().getCredentialsService().validateUserPhone(this.phoneNumber).map(result -> toSuccess(result)).compose(RxUtils.applySchedulers());
      return request;
   }

}
