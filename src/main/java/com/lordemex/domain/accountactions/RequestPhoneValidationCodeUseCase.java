/*
 * Asks the last account's credentials service for a new phone validation code for a user id,
 * emitting true for each response.
 */
package com.lordemex.domain.accountactions;

import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class RequestPhoneValidationCodeUseCase implements UseCase<Boolean> {
   private final int userId;

   public RequestPhoneValidationCodeUseCase(int userId) {
      this.userId = userId;
   }

   private static final Boolean toSuccess(Object result) {
      return Boolean.valueOf(true);
   }

   @Override
   public Observable<Boolean> execute() {
      // Unlike the reminder and reset use cases, failures are not turned into false here and
      // arrive as onError.
      Observable<Boolean> request = Injection.provideAccounts().getLastAccount().getCredentialsService().requestNewPhoneValidationCode(this.userId).map(result -> toSuccess(result)).compose(RxUtils.applySchedulers());
      return request;
   }

}
