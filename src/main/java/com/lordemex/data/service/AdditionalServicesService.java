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

import l.e_2;

/**
 * Interface to manage all the endpoints used for the Additional Services integration
 */

public interface AdditionalServicesService {

    /**
     * Every call returns an e_2 stream rather than a direct result.
     */
    e_2<String> getStripeKey();
    e_2<List<Plan>> getServiceDetails(long serviceId);
    e_2<List<Service>> getServicesList();
    e_2<TermsOfServices> getTermsOfServices(long serviceId);
    /**
     * Legacy plans use the separate unsubscribeFromLegacyPlan call below.
     */
    e_2<String> unsubscribeFromStripePlan(StripeUnsubscribeRequest.Request request);
    e_2<ServicesStatusRequest.Response> getServicesStatus(boolean targetStatus, String controllerId);
    e_2<List<VideoUrlResponse>> getVideosTutorialUrlsList();
    e_2<StoreAccountResponse> createStoreAccount(StoreAccountData storeAccountData);
    e_2<Void> subscribeToStripePlan(StripeSubscribeRequest.Request request);
    e_2<Void> switchStripePlan(StripeSwitchRequest request);
    e_2<String> unsubscribeFromLegacyPlan(StripeUnsubscribeRequest.LegacyPlansRequest request);
}
