package com.lordemex.domain.accountactions;

import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * Emits true on any response from the validation request; errors still propagate to the
 * subscriber.
 */
public class RequestEmailValidationUseCase implements UseCase<Boolean> {
   private final int userId;

   public RequestEmailValidationUseCase(int userId) {
      this.userId = userId;
   }

   private static final Boolean toSuccess(Object result) {
      return Boolean.valueOf(true);
   }

   @Override
   public e_2<Boolean> execute() {
      // Throws at once if there is no last account.
      e_2<Boolean> request = Injection.provideAccounts().getLastAccount().getCredentialsService().requestEmailValidation(this.userId).W(result -> toSuccess(result)).e(RxUtils.applySchedulers());
      return request;
   }

}
