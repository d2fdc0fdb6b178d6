/*
 * Lists the RxJava 1 calls for additional services: plan and service catalogs, terms, the Stripe
 * key and plan subscription changes, store accounts, service status and tutorial video links.
 * CredentialsService.executeAdditionalServicesOperation accepts a function that receives this
 * interface and returns one of these streams.
 */
package com.lordemex.data.service;

import com.lordemex.data.service.mios.models.account.StoreAccountData;
import com.lordemex.data.service.mios.models.account.StoreAccountResponse;
import com.lordemex.data.service.mios.models.billing.stripe.StripeSubscribeRequest;
import com.lordemex.data.service.mios.models.billing.stripe.StripeSwitchRequest;
import com.lordemex.data.service.mios.models.billing.stripe.StripeUnsubscribeRequest;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.service.mios.models.services.list.Service;
import com.lordemex.data.service.mios.models.services.plans.Plan;
import com.lordemex.data.service.mios.models.services.termsofservices.TermsOfServices;

import java.util.List;

import rx.Observable;

/**
 * Interface to manage all the endpoints used for the Additional Services integration
 */

public interface AdditionalServicesService {

    /**
     * Every call returns an Observable stream rather than a direct result.
     */
    Observable<String> getStripeKey();
    Observable<List<Plan>> getServiceDetails(long serviceId);
    Observable<List<Service>> getServicesList();
    Observable<TermsOfServices> getTermsOfServices(long serviceId);
    /**
     * Current plans use StripeUnsubscribeRequest.Request; older plans go through
     * unsubscribeFromLegacyPlan with LegacyPlansRequest instead.
     */
    Observable<String> unsubscribeFromStripePlan(StripeUnsubscribeRequest.Request request);
    Observable<ServicesStatusRequest.Response> getServicesStatus(boolean targetStatus, String controllerId);
    Observable<List<VideoUrlResponse>> getVideosTutorialUrlsList();
    Observable<StoreAccountResponse> createStoreAccount(StoreAccountData storeAccountData);
    /**
     * Subscribe and switch return Observable<Void>, so callers learn only success or failure, not
     * a result value.
     */
    Observable<Void> subscribeToStripePlan(StripeSubscribeRequest.Request request);
    Observable<Void> switchStripePlan(StripeSwitchRequest request);
    Observable<String> unsubscribeFromLegacyPlan(StripeUnsubscribeRequest.LegacyPlansRequest request);
}
