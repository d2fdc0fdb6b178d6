/*
 * Requests a bounce key from the cloud API for showing one dashboard in kiosk mode. execute takes
 * the dashboard id as its argument, rejects a missing account or credentials service with an error
 * Observable, and chooses the controller id from the account's last controller. Inside the
 * credentials service's cloud operation, buildKioskParams turns identity fields, the ids and
 * several fixed flags into a JSON string. That string is posted as a bounce_set request, and the
 * reply's key is the result. The stream goes through the shared scheduler transformer before it is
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
import kotlin.collections.MapsKt;

public final class KioskBounceKeyUseCase {
    private final AppRxSchedulers rxSchedulers;

    public KioskBounceKeyUseCase(AppRxSchedulers rxSchedulers) {
        this.rxSchedulers = rxSchedulers;
    }

    /**
     * All four boolean flags are fixed to true, and the dashboard id is passed through as given,
     * including null, since Kotlin's mapOf accepts null values.
     */
    private String buildKioskParams(IdentityConfiguration identityConfig, String controllerId, String dashboardId)
            throws JsonProcessingException {
        Map<String, Object> params = MapsKt.mapOf(
                TuplesKt.to("mmsAuth", identityConfig.identity),
                TuplesKt.to("dashboardId", dashboardId),
                TuplesKt.to("kioskMode", Boolean.TRUE),
                TuplesKt.to("mmsAuthSig", identityConfig.identitySignature),
                TuplesKt.to("controllerId", controllerId),
                TuplesKt.to("Server_Account", identityConfig.serverAccount),
                TuplesKt.to("Server_Account_Alt", identityConfig.serverAccountAlt),
                TuplesKt.to("allowfullscreen", Boolean.TRUE),
                TuplesKt.to("webkitallowfullscreen", Boolean.TRUE),
                TuplesKt.to("mozallowfullscreen", Boolean.TRUE));
        return Json.get().toJson(params);
    }

    private Observable<String> requestBounceKey(Account account, String controllerId, String dashboardId,
            ApiCloudOperation cloudOperation) throws JsonProcessingException {
        IdentityConfiguration identityConfiguration = account.getConfiguration().identityConfiguration;
        String kioskParams = buildKioskParams(identityConfiguration, controllerId, dashboardId);
        // The same bounce_set call as the energy use case, differing only in the serialized
        // parameters; the reply is read as BounceSetResponse and reduced to its key.
        return cloudOperation.postApiCloudService(new CloudRequest<>("bounce_set", new BounceSetRequest(kioskParams), "1"), new TypeReference<BounceSetResponse>() {}).map(BounceSetResponse::getKey);
    }

    public Observable<String> execute(String args) {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount == null) {
            return Observable.error(new Throwable("Account is null"));
        }
        // A null credentials service is reported as an error through the Observable.
        CredentialsService credentialsService = lastAccount.getCredentialsService();
        if (credentialsService == null) {
            return Observable.error(new Throwable("Credentials service is null"));
        }
        Controller lastController = lastAccount.getLastController();
        String controllerKey = lastController == null ? null : lastController.getControllerKey();
        // Falls back to the literal no_hub when there is no last controller or it has no key.
        String controllerId = controllerKey == null ? "no_hub" : controllerKey;
        // The lambda captures lastAccount, controllerId and the dashboard id, so their values are
        // fixed when execute runs, not when the cloud operation fires.
        Observable<String> result = credentialsService.executeApiCloudOperation(
                cloudOperation -> requestBounceKey(lastAccount, controllerId, args, cloudOperation));
        return RxTransformersKt.applyObservableSchedulers(result, rxSchedulers);
    }
}
