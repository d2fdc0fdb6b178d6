/*
 * Logs an account out: it can mark the persisted login state false, unregisters the push token,
 * disconnects every connected controller and removes the account from the accounts store.
 * Collaborators come from Injection at construction. execute builds one merged stream whose values
 * are discarded, so subscribers see only a single null on success, or an error on timeout or
 * failure.
 */
package com.lordemex.domain.accountactions;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.accounts.Accounts;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.notifications.UnregisterPushNotificationToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class LogoutUseCase implements UseCase<Void> {
   public static final LogoutUseCase.Companion Companion = new LogoutUseCase.Companion(null);
   private final Account account;
   private final Accounts accounts;
   private final boolean clearLoginState;
   private final String deviceGcmName;
   private final Persister persister;

   /**
    * Accounts and the persister are read from Injection once, here; a null accounts fails the
    * not-null check at construction.
    */
   public LogoutUseCase(Account account, boolean clearLoginState, String deviceGcmName) {
      this.account = account;
      this.clearLoginState = clearLoginState;
      this.deviceGcmName = deviceGcmName;
      Accounts providedAccounts = Injection.provideAccounts();
      Intrinsics.checkNotNullExpressionValue(providedAccounts, "provideAccounts()");
      this.accounts = providedAccounts;
      this.persister = Injection.providePersister();
   }

   /**
    * Used as the filter predicate; returning false for every value means no Boolean result gets
    * past the filter.
    */
   private static final Boolean dropResult(Boolean result) {
      return Boolean.valueOf(false);
   }

   private static final Observable<Object> emptyResult(Boolean result) {
      return null;
   }

   private static final Void toVoid(Object result) {
      return null;
   }

   /**
    * Replaces the error with a RuntimeException whose message is the timeout text followed by the
    * original message.
    */
   private static final void failLogout(Throwable throwable) {
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      throw new RuntimeException(Intrinsics.stringPlus("Time Out in Log out, Or error ", throwable.getMessage()));
   }

   @Override
   public Observable<Void> execute() {
      // The login flag is cleared before the null-account check, so it is reset even when there is
      // nothing to log out.
      if(this.clearLoginState) {
         this.persister.set(Persister.Keys.loggedIn, "false");
      }

      if(this.account == null) {
         // With no account there are no requests to run, and the stream emits one null and
         // completes.
         return Observable.just(null);
      } else {
         Collection<Observable<Boolean>> requests = new ArrayList<>();
         String gcmName = this.deviceGcmName;
         // Token unregistration is added first, and only when a device name was given.
         if(gcmName != null) {
            Observable<Boolean> unregisterRequest = (new UnregisterPushNotificationToken(gcmName)).execute();
            Intrinsics.checkNotNullExpressionValue(unregisterRequest, "UnregisterPushNotificati\u2026(deviceGCMName).perform()");
            requests.add(unregisterRequest);
         }

         for(Controller controller : this.account.getConnectedControllers().values()) {
            Observable<Boolean> disconnectRequest = controller.disconnect();
            Intrinsics.checkNotNullExpressionValue(disconnectRequest, "controller.disconnect()");
            requests.add(disconnectRequest);
         }

         // Removal happens while the stream is being built, before any request is subscribed, so
         // the account is gone even if the disconnects later time out or fail.
         this.accounts.removeAccount(this.account.getAccountKey());
         // Merges all requests, fails after 20 seconds, then emits a single null value once they
         // complete; results are delivered on the main thread.
         return Observable.merge(requests).timeout(20L, TimeUnit.SECONDS).filter(result -> dropResult(result)).flatMap(result -> emptyResult(result)).map(result -> toVoid(result)).doOnError(error -> failLogout(error)).concatWith(Observable.just(null)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
