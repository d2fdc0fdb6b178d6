/*
 * Fetches the latest firmware information for a controller model from the last account's
 * credentials service and emits the service's response on RxUtils schedulers. The five strings are
 * stored unchanged and read only when execute runs, so one query object can be executed more than
 * once.
 */
package com.lordemex.domain.firmware;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.firmware.LatestFirmwareRequest;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class LatestFirmwareQuery implements UseCase<LatestFirmwareRequest.Response> {
    private final String modelId;
    private final String majorVersion;
    private final String minorVersion;
    private final String hardwareVersion;
    private final String region;

    public LatestFirmwareQuery(String modelId,
            String majorVersion,
            String minorVersion,
            String hardwareVersion,
            String region) {
        this.modelId = modelId;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.hardwareVersion = hardwareVersion;
        this.region = region;
    }


    @Override
    public Observable<LatestFirmwareRequest.Response> execute() {
        // The constructor takes modelId first, but the service call takes it fourth, after the
        // three version strings, so keep this argument order in step with getFirmwareVersion.
        return Injection.provideAccounts().getLastAccount()
                .getCredentialsService()
                .getFirmwareVersion(
                        majorVersion,
                        minorVersion,
                        hardwareVersion,
                        modelId,
                        region)
                .compose(RxUtils.applySchedulers());
    }
}
