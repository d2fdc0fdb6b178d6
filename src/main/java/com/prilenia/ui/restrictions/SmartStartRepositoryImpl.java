/*
 * Implements the provisioning repository by building request bodies with SmartStartBodyBuilder and
 * sending each one through the controller connection service that Injection supplies. Every method
 * follows the same path: build the body, flatMap the service Single into one of this package's
 * request classes with flag false, subscribe on the network scheduler, and deliver on the main
 * scheduler. The injected NmaRequestManager is used here only for its schedulers.
 */
package com.prilenia.ui.restrictions;

import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartProvisioning;
import com.lordemex.data.ezlo.hub.nma.models.request.builder.SmartStartBodyBuilder;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.AddProvisioning;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.RemoveProvisioning;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.domain.repositories.base.ProvisioningRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SmartStartRepositoryImpl implements ProvisioningRepository {

    private final NmaRequestManager requestManager;

    public SmartStartRepositoryImpl(NmaRequestManager nmaRequestManager) {
        Intrinsics.checkNotNullParameter(nmaRequestManager, "nmaRequestManager");

        this.requestManager = nmaRequestManager;
    }

    @Override
    public Completable addProvisioning(AddProvisioning.Params params) {
        Intrinsics.checkNotNullParameter(params, "params");

        SmartStartBodyBuilder bodyBuilderInstance = SmartStartBodyBuilder.INSTANCE;

        WsRequestBody requestBody = bodyBuilderInstance.addProvisioning(params);
        NmaRequestManager manager = requestManager;
        // Nothing is sent until the result is subscribed. subscribeOn moves the service lookup and
        // the request onto the network scheduler, and observeOn hands the reply or the error to
        // the main scheduler.
        Single requestSingle = Injection.provideControllerConnectionsService()
                .flatMap(new AddProvisioningRequest<>(requestBody, false))
                .subscribeOn(manager.getRxSchedulers().getNetwork())
                .observeOn(manager.getRxSchedulers().getMain());

        Intrinsics.checkNotNullExpressionValue(requestSingle, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");

        // ignoreElement drops the ResultCommon reply, so callers only learn whether the request
        // completed or failed.
        Completable addProvisioningWsObservable = requestSingle.ignoreElement();

        Intrinsics.checkNotNullExpressionValue(addProvisioningWsObservable, "nmaRequestManager.reques\u2026         .ignoreElement()");

        return addProvisioningWsObservable;
    }

    @Override
    public Completable removeProvisioning(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");

        SmartStartBodyBuilder bodyBuilderInstance = SmartStartBodyBuilder.INSTANCE;

        // The ids are wrapped as given in RemoveProvisioning.Params, and an empty list is still
        // sent as a request.
        RemoveProvisioning.Params params = new RemoveProvisioning.Params(list);
        WsRequestBody requestBody = bodyBuilderInstance.removeProvisioning(params);
        NmaRequestManager manager = requestManager;
        Single requestSingle = Injection.provideControllerConnectionsService()
                .flatMap(new RemoveProvisioningRequest<>(requestBody, false))
                .subscribeOn(manager.getRxSchedulers().getNetwork())
                .observeOn(manager.getRxSchedulers().getMain());

        Intrinsics.checkNotNullExpressionValue(requestSingle, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");

        // As with adding, the reply body is discarded and only completion or an error reaches the
        // caller.
        Completable removeProvisioningWsObservable = requestSingle.ignoreElement();

        Intrinsics.checkNotNullExpressionValue(removeProvisioningWsObservable, "nmaRequestManager.reques\u2026         .ignoreElement()");

        return removeProvisioningWsObservable;
    }

    @Override
    public Single<SmartStartProvisioning> getSmartStartProvisioning() {
        SmartStartBodyBuilder bodyBuilderInstance = SmartStartBodyBuilder.INSTANCE;

        // listProvisioning takes no parameters, so the same body is built on every call. The raw
        // Single is returned as Single<SmartStartProvisioning>, which relies on
        // ListProvisioningRequest asking for that result class.
        WsRequestBody requestBody = bodyBuilderInstance.listProvisioning();
        NmaRequestManager manager = requestManager;
        Single provisioningWsSingle = Injection.provideControllerConnectionsService()
                .flatMap(new ListProvisioningRequest<>(requestBody, false))
                .subscribeOn(manager.getRxSchedulers().getNetwork())
                .observeOn(manager.getRxSchedulers().getMain());

        Intrinsics.checkNotNullExpressionValue(provisioningWsSingle, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");

        return provisioningWsSingle;
    }
}
