/*
 * Fetches the dashboard configuration for one unit through the last account's credentials service.
 * A missing account and a null configuration are both reported as onError rather than thrown from
 * execute. Callers therefore handle every failure through the returned stream.
 */
package com.lordemex.domain.dashboard;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.DashboardConfiguration;
import com.lordemex.domain.usecase.UseCase;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class DashboardConfigurationRequest implements UseCase<DashboardConfiguration> {
   private final String unitId;

   public DashboardConfigurationRequest(String unitId) {
      Intrinsics.checkNotNullParameter(unitId, "unitId");
      this.unitId = unitId;
   }

   /**
    * Runs inside map; the checked Throwable for a null result is rethrown unchecked so the lambda
    * compiles, and map then turns it into onError.
    */
   private static final DashboardConfiguration validateConfiguration(DashboardConfiguration configuration) {
      try {
         if(configuration != null) {
            return configuration;
         } else {
            throw new Throwable("Dashboard configuration is null");
         }
      } catch (Throwable error) {
         // rethrowUnchecked never returns; the throw keyword here only satisfies the compiler.
         throw rethrowUnchecked(error);
      }
   }

   @Override
   public Observable<DashboardConfiguration> execute() {
      Account account = Injection.provideAccounts().getLastAccount();
      if(account == null) {
         Observable<DashboardConfiguration> error = Observable.error(new Throwable("Failed to retrieve dashboard configuration. Account is null"));
         Intrinsics.checkNotNullExpressionValue(error, "error(Throwable(\"Failed \u2026ation. Account is null\"))");
         return error;
      } else {
         // The unit id was already checked non-null in the constructor, so only the account can be
         // missing at this point.
         Observable configurationRequest = account.getCredentialsService().getDashboardConfiguration(this.unitId).map(configuration -> validateConfiguration(configuration));
         Intrinsics.checkNotNullExpressionValue(configurationRequest, "account.credentialsServi\u2026uration\n                }");
         return configurationRequest;
      }
   }

   // Throws the checked Throwable as is, without declaring or wrapping it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
