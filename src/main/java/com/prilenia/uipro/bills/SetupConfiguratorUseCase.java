/*
 * Produces an Observable that emits a key obtained from a cloud bounce_set call. execute reads the
 * last account, takes the last controller's key as the hub id, and parses the persisted Azure
 * token JSON. The account's CredentialsService then runs buildBounceSetRequest, which serialises
 * the identity, hub and token fields with toParamsJson, posts them, and maps the response to its
 * key. A missing account or token yields an error Observable, while exceptions thrown during the
 * setup are rethrown unchanged to the caller through sneakyThrow.
 */
package com.prilenia.uipro.bills;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.accounts.VhubAzureToken;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.dashboard.BounceSetRequest;
import com.lordemex.data.service.mios.models.cloud.dashboard.BounceSetResponse;
import com.lordemex.data.service.mios.models.configuration.IdentityConfiguration;
import com.lordemex.data.utils.Json;
import com.lordemex.domain.util.AppRxSchedulers;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Observable;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class SetupConfiguratorUseCase {
  private final AppRxSchedulers rxSchedulers;

  public Observable<String> execute(Unit args) {
    try {
      // Only the most recently used account is consulted.
      Account account = Injection.provideAccounts().getLastAccount();
      if (account == null) {
        Observable<String> single = Observable.error(new Throwable("Account is null"));
        return single;
      }
      CredentialsService service = account.getCredentialsService();

      Controller controller = account.getLastController();
      // Falls back to "no_hub" when there is no controller, or the controller has no key.
      String controllerId = "no_hub";
      if (controller != null) {
        String controllerKey = controller.getControllerKey();
        if (controllerKey != null) {
          controllerId = controllerKey;
        }
      }

      // The token is stored as JSON text and is parsed into a VhubAzureToken below.
      String rawToken = Injection.providePersister().get(Persister.Keys.AzureToken);
      if (rawToken == null) {
        Observable<String> single = Observable.error(new Throwable("Azure token is null"));
        return single;
      }
      VhubAzureToken token = Json.get().fromJson(rawToken, VhubAzureToken.class);
      // A final copy is needed because controllerId is reassigned above, and lambdas may only
      // capture effectively final locals.
      String hubId = controllerId;
      Observable single1 = service.executeApiCloudOperation(cloudOperation -> {
        try {
          return buildBounceSetRequest(SetupConfiguratorUseCase.this, account, hubId, token, cloudOperation);
        } catch (JsonProcessingException e) {
          // Rethrows the JsonProcessingException as it is, unwrapped, even though it is a checked
          // exception.
          throw sneakyThrow(e);
        }
      });

      // Applies the app's Rx schedulers to the cloud observable before returning it.
      return RxTransformersKt.applyObservableSchedulers(single1, this.rxSchedulers);
    } catch (Throwable thrown) {
      // Any exception from the synchronous setup, such as a failure while parsing the token,
      // reaches the caller directly instead of becoming an error emission.
      throw sneakyThrow(thrown);
    }
  }

  /* Sends the identity and Azure token parameters as a bounce_set cloud request and emits the returned key. */
  private static Observable buildBounceSetRequest(SetupConfiguratorUseCase useCase, Account account, String controllerId,
      VhubAzureToken token, ApiCloudOperation cloudOperation) throws JsonProcessingException {
    IdentityConfiguration identityConfiguration = account.getConfiguration().identityConfiguration;

    String paramsJson = useCase.toParamsJson(identityConfiguration, controllerId, token.getAccess_token(), token.getExpires_on());

    // The request names the bounce_set method and wraps the params JSON. The TypeReference tells
    // the cloud call which response type to parse.
    return cloudOperation.postApiCloudService(
        new CloudRequest<>("bounce_set", new BounceSetRequest(paramsJson), "1"),
        new TypeReference<BounceSetResponse>() {}).map(response -> extractKey(response));
  }

  private static String extractKey(BounceSetResponse it) {
    // Each response is reduced to its key string, which BillsViewModel uses as the token in its
    // url.
    return it.getKey();
  }

  /* Serializes the identity, controller and token parameters to JSON. */
  private String toParamsJson(IdentityConfiguration configuration, String controllerId, String accessToken, long expiresAt) throws JsonProcessingException {
    // Seven entries go into the map. expires_on stays a long, so it serialises as a JSON number.
    Map params = MapsKt.mapOf(TuplesKt.to("mmsAuth", configuration.identity),
        TuplesKt.to("mmsAuthSig", configuration.identitySignature),
        TuplesKt.to("controllerId", controllerId),
        TuplesKt.to("Server_Account", configuration.serverAccount),
        TuplesKt.to("Server_Account_Alt", configuration.serverAccountAlt),
        TuplesKt.to("access_token", accessToken),
        TuplesKt.to("expires_on", expiresAt));
    String json = Json.get().toJson(params);
    return json;
    
  }

  /**
   * The schedulers are the only stored state; everything else is read again on each execute call.
   */
  public SetupConfiguratorUseCase(AppRxSchedulers rxSchedulers) {
    this.rxSchedulers = rxSchedulers;
  }

  /* Rethrows a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original exception is thrown unchanged. The
    // RuntimeException return type only lets callers write throw sneakyThrow(e); the method never
    // returns.
    throw (T) thrown;
  }

}
