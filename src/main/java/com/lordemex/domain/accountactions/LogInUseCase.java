/*
 * Signs a user in through the accounts data layer and reports the outcome as a Boolean; login
 * errors are not caught and reach the subscriber.
 */
package com.lordemex.domain.accountactions;

import android.text.TextUtils;

import com.lordemex.data.accounts.Accounts;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class LogInUseCase implements UseCase<Boolean> {
   private final Accounts accounts;
   private final boolean keepLoggedIn;
   private final String password;
   private final String username;

   public LogInUseCase(String username, String password, Accounts accounts, boolean keepLoggedIn) {
      this.username = username;
      this.password = password;
      this.accounts = accounts;
      this.keepLoggedIn = keepLoggedIn;
   }

   /**
    * XOR with true negates isEmpty, so "abc" gives true while null or "" gives false.
    */
   private static final Boolean hasResponse(String response) {
      return Boolean.valueOf(true ^ TextUtils.isEmpty(response));
   }

   @Override
   public Observable<Boolean> execute() {
      Observable<Boolean> request = this.accounts.logIn(this.username, this.password, this.keepLoggedIn).compose(RxUtils.applySchedulers()).map(response -> hasResponse(response));
      return request;
   }

}
