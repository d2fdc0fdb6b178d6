/*
 * Reads the permit info stored under a fixed key for the current controller through the last
 * account's credentials service, then parses the returned JSON into a PermitInfo.
 */
package com.lordemex.domain.services;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.utils.Json;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.io.IOException;
import java.util.List;

import rx.Observable;

public class PermitInfoUseCase implements UseCase<ServicesStatusRequest.PermitInfo>
{
  /**
   * Must match the key PutPermitInfoUseCase writes, so that reads see saved values.
   */
  private static String permitInfoKey = "PermitInfo";

  public PermitInfoUseCase()
  {
  }

  @SuppressWarnings({"FoldExpressionIntoStream", "unchecked"})
  @Override
  public Observable<ServicesStatusRequest.PermitInfo> execute()
  {
    Account account = Injection.provideAccounts().getLastAccount();

    // The controller's pKDevice is read when execute is called, so a controller must already be
    // provided by then.
    return account.getCredentialsService()
      .getPermitInfo(Injection.provideController().getController().pKDevice, permitInfoKey)
      .map(json -> {
        try
        {
          // The JSON is parsed as a list and only the first item's permitInfo is used. An empty or
          // null list, or an IOException, yields PermitInfo("", null); the exception is printed,
          // not passed to the subscriber.
          List<ServicesStatusRequest.ItemPermitInfo> items = Json.get().listFromJson(json, ServicesStatusRequest.ItemPermitInfo.class);

          if (items == null || items.isEmpty())
          {
            return new ServicesStatusRequest.PermitInfo("", null);
          }

          return items.get(0).permitInfo;
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }

        return new ServicesStatusRequest.PermitInfo("", null);
      })
      .compose(RxUtils.applySchedulers());
  }
}
