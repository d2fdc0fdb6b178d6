/*
 * Requests a username reminder for an email and turns the result into a Boolean: true for each
 * value the call emits, false if it fails.
 */
package com.lordemex.domain.accountactions;

import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class RemindUsernameUseCase implements UseCase<Boolean> {
   private final String email;

   public RemindUsernameUseCase(String email) {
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
      // Errors become false before the scheduler transform, so subscribers do not get onError from
      // the request itself.
      Observable<Boolean> request = Injection.provideAccounts().remindUsername(this.email).map(result -> toSuccess(result)).onErrorReturn(error -> toFailure(error)).compose(RxUtils.applySchedulers());
      return request;
   }

}
