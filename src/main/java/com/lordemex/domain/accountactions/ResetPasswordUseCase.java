/*
 * Requests a password reset by username and email through the accounts data layer and reports it
 * as a Boolean: true for each emitted value, false when the call fails.
 */
package com.lordemex.domain.accountactions;

import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class ResetPasswordUseCase implements UseCase<Boolean> {
   private final String email;
   private final String username;

   public ResetPasswordUseCase(String username, String email) {
      this.username = username;
      this.email = email;
   }

   private static final Boolean toSuccess(Object result) {
      return Boolean.valueOf(true);
   }

   private static final Boolean toFailure(Throwable error) {
      return Boolean.valueOf(false);
   }

   @Override
   public Observable<Boolean> execute() {
      // Because onErrorReturn comes before the scheduler transform, any failure of the reset call
      // completes the stream with a single false.
      Observable<Boolean> request = Injection.provideAccounts().resetPassword(this.username, this.email).map(result -> toSuccess(result)).onErrorReturn(error -> toFailure(error)).compose(RxUtils.applySchedulers());
      return request;
   }

}
