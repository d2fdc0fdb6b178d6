/*
 * Serializes a PermitInfo built from the given value and expiry and stores it under a fixed key
 * for the current controller through the last account's credentials service, reporting success as
 * a Boolean.
 */
package com.lordemex.domain.services;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.utils.Json;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class PutPermitInfoUseCase implements UseCase<Boolean>
{
  /**
   * Same key that PermitInfoUseCase reads back.
   */
  private static String permitInfoKey = "PermitInfo";

  private final String permitValue;
  private final Long expiry;

  public PutPermitInfoUseCase(String permitValue, Long expiry)
  {
    this.permitValue = permitValue;
    this.expiry = expiry;
  }

  @SuppressWarnings({"FoldExpressionIntoStream", "unchecked"})
  @Override
  public Observable<Boolean> execute()
  {
    String json;
    // Serialization runs when execute is called, not at subscription; if it fails, the trace is
    // printed and an empty string is sent in place of the JSON.
    try
    {
      json = Json.get().toJson(new ServicesStatusRequest.PermitInfo(permitValue, expiry));
    }
    catch (JsonProcessingException e)
    {
      e.printStackTrace();
      json = "";
    }

    Account account = Injection.provideAccounts().getLastAccount();

    // Any response becomes true and any error becomes false, so callers see only success or
    // failure.
    return account.getCredentialsService()
      .putPermitInfo(Injection.provideController().getController().pKDevice, permitInfoKey, json)
      .map(r -> true)
      .onErrorReturn(ex -> false)
      .compose(RxUtils.applySchedulers());
  }
}
