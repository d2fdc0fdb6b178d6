/*
 * Obtains a bounce key from the cloud API for the energy view of the current account's last-used
 * controller. execute reads the last account from Injection, picks a controller id, and hands
 * requestBounceKey to the account's credentials service, which supplies the ApiCloudOperation.
 * requestBounceKey turns the account's identity fields plus the controller id into a JSON string
 * through buildEnergyParams. It posts that string as a bounce_set request and maps the reply to
 * its key. The resulting stream goes through the shared scheduler transformer before it is
 * returned.
 */
package com.lordemex.domain.useCases.dashboard.custom;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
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

public final class EnergyBounceKeyUseCase {
    private final AppRxSchedulers rxSchedulers;

    public EnergyBounceKeyUseCase(AppRxSchedulers rxSchedulers) {
        this.rxSchedulers = rxSchedulers;
    }

    /**
     * Builds the parameters as a Kotlin map, which keeps insertion order, then turns them into one
     * JSON string; the caller sends that string as a single value inside BounceSetRequest, not as
     * nested JSON fields.
     */
    private String buildEnergyParams(IdentityConfiguration identityConfig, String controllerId)
            throws JsonProcessingException {
        Map<String, Object> params = MapsKt.mapOf(
                TuplesKt.to("mmsAuth", identityConfig.identity),
                TuplesKt.to("mmsAuthSig", identityConfig.identitySignature),
                TuplesKt.to("controllerId", controllerId),
                TuplesKt.to("Server_Account", identityConfig.serverAccount),
                TuplesKt.to("Server_Account_Alt", identityConfig.serverAccountAlt),
                TuplesKt.to("path", "energy"));
        return Json.get().toJson(params);
    }

    private Observable<String> requestBounceKey(Account account, String controllerId,
            ApiCloudOperation cloudOperation) throws JsonProcessingException {
        IdentityConfiguration identityConfiguration = account.getConfiguration().identityConfiguration;
        String energyParams = buildEnergyParams(identityConfiguration, controllerId);
        // The anonymous TypeReference subclass keeps the generic type at runtime so the reply is
        // read as BounceSetResponse; only its key reaches subscribers.
        return cloudOperation.postApiCloudService(new CloudRequest<>("bounce_set", new BounceSetRequest(energyParams), "1"), new TypeReference<BounceSetResponse>() {}).map(BounceSetResponse::getKey);
    }

    public Observable<String> execute(Unit args) {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount == null) {
            return Observable.error(new Throwable("Account is null"));
        }
        CredentialsService credentialsService = lastAccount.getCredentialsService();
        Controller lastController = lastAccount.getLastController();
        String controllerKey = lastController == null ? null : lastController.getControllerKey();
        // With no last controller, or one without a key, the id sent is the literal no_hub; a
        // controller whose key is abc sends abc.
        String controllerId = controllerKey == null ? "no_hub" : controllerKey;
        Observable<String> result = credentialsService.executeApiCloudOperation(
                cloudOperation -> requestBounceKey(lastAccount, controllerId, cloudOperation));
        return RxTransformersKt.applyObservableSchedulers(result, rxSchedulers);
    }
}
