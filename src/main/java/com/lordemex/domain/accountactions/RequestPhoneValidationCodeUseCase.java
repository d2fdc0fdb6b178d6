package com.lordemex.domain.accountactions;

import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * Emits true on any response from the request for a new code; errors still propagate.
 */
public class RequestPhoneValidationCodeUseCase implements UseCase<Boolean> {
   private final int userId;

   public RequestPhoneValidationCodeUseCase(int userId) {
      this.userId = userId;
   }

   private static final Boolean toSuccess(Object result) {
      return Boolean.valueOf(true);
   }

   @Override
   public e_2<Boolean> execute() {
      // Throws at once if there is no last account.
      e_2<Boolean> request = Injection.provideAccounts().getLastAccount().getCredentialsService().requestNewPhoneValidationCode(this.userId).W(result -> toSuccess(result)).e(RxUtils.applySchedulers());
      return request;
   }

}
