/*
 * Asks the last account's credentials service to send an email validation for a user id, emitting
 * true for each response.
 */
package com.lordemex.domain.accountactions;

import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class RequestEmailValidationUseCase implements UseCase<Boolean> {
   private final int userId;

   public RequestEmailValidationUseCase(int userId) {
      this.userId = userId;
   }

   private static final Boolean toSuccess(Object result) {
      return Boolean.valueOf(true);
   }

   @Override
   public Observable<Boolean> execute() {
      // No error handler is attached, so a failed request reaches the subscriber as onError rather
      // than false.
      Observable<Boolean> request = Injection.provideAccounts().getLastAccount().getCredentialsService().requestEmailValidation(this.userId).map(result -> toSuccess(result)).compose(RxUtils.applySchedulers());
      return request;
   }

}
