/*
 * Posts the held FirmwareUpgradeCheckRequest as a cloud request and returns the typed response on
 * an io.reactivex Observable. The current account's credentials service is tried first. If there
 * is no account, no service, or the service returns null, the same request goes through the
 * accounts object's own executeApiCloudOperation. buildFirmwareReport builds the request and is
 * shared by both paths. Errors are printed through logError but still reach the subscriber.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.controller.FirmwareUpgradeCheckRequest;
import com.lordemex.data.service.mios.models.cloud.controller.FirmwareUpgradeCheckResponse;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Use case that posts a firmware upgrade check report to the cloud API.
 */
public final class FirmwareUpgradeCheckUseCase implements UseCaseHolder<FirmwareUpgradeCheckResponse> {
    /**
     * The companion has no members beyond its constructors.
     */
    public static final Companion COMPANION = new Companion(null);
    private final FirmwareUpgradeCheckRequest params;

    public Observable<FirmwareUpgradeCheckResponse> execute() {
        final Account lastAccount = Injection.provideAccounts().getLastAccount();
        // A missing account leaves the service null, which sends execution to the fallback path
        // below.
        final CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        Observable<FirmwareUpgradeCheckResponse> report = null;

        if (credentialsService != null) {
            report = credentialsService.executeApiCloudOperation(
                            (ApiCloudOperation operation) -> this.buildFirmwareReport(operation));
        }
        // The fallback also covers a service that returned null, not only a missing account.
        if (report == null) {
            report = Injection.provideAccounts().executeApiCloudOperation(
                            (ApiCloudOperation apiCloudOperation) -> this.buildFirmwareReport(apiCloudOperation));
        }

        // The RxTransformersKt helper is applied to whichever path produced the stream.
        return RxTransformersKt.applyIoMainObservable(report);
    }

    private final Observable<FirmwareUpgradeCheckResponse> buildFirmwareReport(ApiCloudOperation apiCloud) {
        // A new type reference is made for every request; it tells postApiCloudService which class
        // to read the reply into.
        final FirmwareUpgradeCheckTypeReference firmwareUpgradeCheckTypeReference = new FirmwareUpgradeCheckTypeReference();

        // The request carries the method name, the params object and the version string "1";
        // doOnError only observes, so the error is not swallowed.
        Observable<FirmwareUpgradeCheckResponse> report = apiCloud.postApiCloudService(
                        new CloudRequest<>("controller_firmware_upgrade_client_report", this.params, "1"),
                        firmwareUpgradeCheckTypeReference)
                .doOnError(FirmwareUpgradeCheckUseCase::logError);
        // A null stream from postApiCloudService fails here with an exception, not later on
        // subscribe.
        Intrinsics.checkNotNullExpressionValue(report, "it.postApiCloudService(\n\u2026tackTrace()\n            }");
        return report;
    }

    private static final void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    public FirmwareUpgradeCheckUseCase(FirmwareUpgradeCheckRequest firmwareUpgradeCheckRequest) {
        // Null params are rejected at construction with an exception.
        Intrinsics.checkNotNullParameter(firmwareUpgradeCheckRequest, "params");
        this.params = firmwareUpgradeCheckRequest;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * This constructor ignores the marker and delegates to the private one.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
