/*
 * Asks the cloud API whether a controller not yet assigned to an account is online, and emits true
 * or false. run picks the last account's credentials service if there is one and falls back to the
 * accounts provider otherwise. It hands checkConnectivity the ApiCloudOperation to post the
 * request with, and applies the io-to-main scheduling from RxTransformersKt.
 */
package com.lordemex.domain.account.tasks;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.controller.UnassignedControllerRequestParams;
import com.lordemex.data.service.mios.models.cloud.controller.UnassignedControllerStatus;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class CheckUnassignedControllerConnectivity implements UseCaseHolder<Boolean> {

    private final UnassignedControllerRequestParams params;

    public CheckUnassignedControllerConnectivity(UnassignedControllerRequestParams params) {
        // Throws a NullPointerException at construction rather than sending a request without
        // params.
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    /**
     * Posts a request named controller_unassigned_connectivity_check with the stored params and
     * maps the status to a Boolean. An online value of 1 gives true; null or any other number,
     * such as 0 or 2, gives false. Errors are printed and still passed downstream.
     */
    private Observable<Boolean> checkConnectivity(ApiCloudOperation apiCloudService) {
        return apiCloudService.postApiCloudService(new CloudRequest<>("controller_unassigned_connectivity_check", params, "1"),
                new TypeReference<UnassignedControllerStatus>() {
                }
        )
                .doOnError(throwable -> throwable.printStackTrace())
                .<Boolean>map((UnassignedControllerStatus controllerStatus) -> controllerStatus.getOnline() != null && controllerStatus.getOnline() == 1);
    }

    public Observable<Boolean> run() {
        Account account = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = account != null
                ? account.getCredentialsService()
                : null;
        // Stays null when there is no last account or that account has no credentials service,
        // which triggers the fallback below.
        Observable observable = credentialsService != null
                ? credentialsService.executeApiCloudOperation((ApiCloudOperation it) -> checkConnectivity(it))
                : null;

        // The accounts provider runs the same checkConnectivity call when no account-level
        // credentials service was found.
        if (observable == null) {
            observable = Injection.provideAccounts().executeApiCloudOperation((ApiCloudOperation it) -> checkConnectivity(it));
        }

        Intrinsics.checkNotNullExpressionValue(observable, "credentialsService?.exec…on { cloudOperation(it) }");
        // Returned with the io/main scheduler transformer, so callers subscribe without choosing
        // threads themselves.
        return RxTransformersKt.applyIoMainObservable(observable);
    }
}
