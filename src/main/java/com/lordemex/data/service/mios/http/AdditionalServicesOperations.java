/*
 * Wraps a Retrofit AdditionalServices client for store accounts, service plans and status, terms,
 * tutorial videos and Stripe billing, behind the AdditionalServicesService interface. The
 * constructor builds the client once from the configuration's additionalServicesServer, with its
 * own session-start header, a timeout retry count and a timeout. Every public method then forwards
 * to that client and returns its Observable unchanged, except getServicesStatus, which copies two
 * response headers into the returned body. Construction is the only required step before any call.
 */
package com.lordemex.data.service.mios.http;

import com.lordemex.data.service.AdditionalServicesService;
import com.lordemex.data.service.mios.http.retrofit.AdditionalServices;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactoryUtils;
import com.lordemex.data.service.mios.http.retrofit.interceptors.DefaultSessionStartHeader;
import com.lordemex.data.service.mios.models.account.StoreAccountData;
import com.lordemex.data.service.mios.models.account.StoreAccountResponse;
import com.lordemex.data.service.mios.models.billing.stripe.StripeSubscribeRequest;
import com.lordemex.data.service.mios.models.billing.stripe.StripeSwitchRequest;
import com.lordemex.data.service.mios.models.billing.stripe.StripeUnsubscribeRequest;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.service.mios.models.services.list.Service;
import com.lordemex.data.service.mios.models.services.plans.Plan;
import com.lordemex.data.service.mios.models.services.termsofservices.TermsOfServices;

import okhttp3.Headers;
import okhttp3.Interceptor;

import java.util.List;

import rx.Observable;

public class AdditionalServicesOperations implements AdditionalServicesService {
    /**
     * Response header read by getServicesStatus; when present, its value replaces the "0" default
     * in the cloned status body.
     */
    private static final String FORCED_SERVICES_PROMPT_HEADER = "ForcedServicesPrompt";
    /**
     * Second header read by getServicesStatus, also defaulting to "0" when the response lacks it.
     */
    private static final String HAS_ENERGY_BUNDLE_PROMPT_HEADER = "HasEnergyBundle";
    /**
     * Given to the builder's setTimeout for this client only; MiosRapidResponse passes a value it
     * names timeoutSeconds to the same setter.
     */
    private static final long SERVICES_SERVER_TIMEOUT = 70;
    /**
     * Number given to the builder's setTimeoutRetryCount when the client is created.
     */
    private static final int TIMEOUT_RETRY_COUNT = 3;

    private final AdditionalServices additionalServices;

    AdditionalServicesOperations(final Configuration configuration) {
        additionalServices = createService(configuration);
    }

    /**
     * The base URL is configuration.authConfiguration.additionalServicesServer, and the header
     * object set here supplies this client's session-start headers and its session refresh.
     */
    private AdditionalServices createService(final Configuration configuration) {
        return MiosRestRetrofitFactoryUtils.buildDefaultServiceBuilder(configuration, configuration.authConfiguration.additionalServicesServer)
               .setSessionStartHeaders(new AdditionalServicesSessionHeader(configuration))
               .setTimeoutRetryCount(TIMEOUT_RETRY_COUNT)
               .setTimeout(SERVICES_SERVER_TIMEOUT)
               .build()
               .createService(AdditionalServices.class);
    }

    @Override
    public Observable<StoreAccountResponse> createStoreAccount(final StoreAccountData createAccountData) {
        return additionalServices.createStoreAccount(createAccountData);
    }

    @Override
    public Observable<List<Plan>> getServiceDetails(long serviceId) {
        return additionalServices.getServiceDetails(serviceId);
    }

    @Override
    public Observable<List<Service>> getServicesList() {
        return additionalServices.getServicesList();
    }

    /**
     * isFirstTime picks the endpoint: the first-time path calls getServicesStatusPowerToConnect
     * with mmsSession, the other calls getServicesStatus without it, so mmsSession is ignored when
     * isFirstTime is false. Both branches then map the raw response the same way.
     */
    @Override
    public Observable<ServicesStatusRequest.Response> getServicesStatus(final boolean isFirstTime, final String mmsSession) {
        if(isFirstTime) {
            return additionalServices.getServicesStatusPowerToConnect(mmsSession)
                   .map(r -> {
                       // okhttp Headers.get returns null for a missing name, so the null checks
                       // keep the "0" defaults in that case.
                       Headers headers = r.headers();
                       String forcedServicesPromptHeader = "0";
                       if(headers.get(FORCED_SERVICES_PROMPT_HEADER) != null) {
                           forcedServicesPromptHeader = headers.get(FORCED_SERVICES_PROMPT_HEADER);
                       }
                       String hasEnergyBundleHeader = "0";
                       if(headers.get(HAS_ENERGY_BUNDLE_PROMPT_HEADER) != null) {
                           hasEnergyBundleHeader = headers.get(HAS_ENERGY_BUNDLE_PROMPT_HEADER);
                       }
                       // The body is cloned with both header values. For example, a
                       // ForcedServicesPrompt value of "1" with no HasEnergyBundle header gives
                       // clone("1", "0").
                       return r.body().clone(forcedServicesPromptHeader, hasEnergyBundleHeader);
                   });
        }
        else {
            return additionalServices.getServicesStatus()
                   .map(r -> {
                       Headers headers = r.headers();
                       String forcedServicesPromptHeader = "0";
                       if(headers.get(FORCED_SERVICES_PROMPT_HEADER) != null) {
                           forcedServicesPromptHeader = headers.get(FORCED_SERVICES_PROMPT_HEADER);
                       }
                       String hasEnergyBundleHeader = "0";
                       if(headers.get(HAS_ENERGY_BUNDLE_PROMPT_HEADER) != null) {
                           hasEnergyBundleHeader = headers.get(HAS_ENERGY_BUNDLE_PROMPT_HEADER);
                       }
                       return r.body().clone(forcedServicesPromptHeader, hasEnergyBundleHeader);
                   });
        }
    }

    @Override
    public Observable<String> getStripeKey() {
        return additionalServices.getStripeKey();
    }

    @Override
    public Observable<TermsOfServices> getTermsOfServices(long termsId) {
        return additionalServices.getTermsOfServices(termsId);
    }

    @Override
    public Observable<List<VideoUrlResponse>> getVideosTutorialUrlsList() {
        return additionalServices.getVideosTutorialUrlsList();
    }

    @Override
    public Observable<Void> subscribeToStripePlan(final StripeSubscribeRequest.Request subscriptionRequest) {
        return additionalServices.subscribeStripePlan(subscriptionRequest);
    }

    @Override
    public Observable<Void> switchStripePlan(final StripeSwitchRequest switchRequest) {
        return additionalServices.switchStripePlan(switchRequest);
    }

    @Override
    public Observable<String> unsubscribeFromLegacyPlan(final StripeUnsubscribeRequest.LegacyPlansRequest legacyUnsubscribeRequest) {
        return additionalServices.unsubscribeLegacyPlan(legacyUnsubscribeRequest);
    }

    @Override
    public Observable<String> unsubscribeFromStripePlan(final StripeUnsubscribeRequest.Request unsubscribeRequest) {
        return additionalServices.unsubscribeStripePlan(unsubscribeRequest);
    }

    /**
     * Session-start header policy for this client: no session header for any host, MMS auth
     * headers always added, and session refresh done by a silent login.
     */
    private static class AdditionalServicesSessionHeader extends DefaultSessionStartHeader {

        AdditionalServicesSessionHeader(final Configuration configuration) {

        }

        @Override
        protected boolean shouldAddSessionHeaderForHost(final String host) {
            return false;
        }

        @Override
        protected boolean shouldAddMMSAuthHeaders() {
            return true;
        }

        /**
         * Returns whatever trySilentLogin reports; chain and isBlocking are not used.
         */
        @Override
        public Boolean refreshSession(final Interceptor.Chain chain, final boolean isBlocking) {
            // refresh the session through a silent login
            return trySilentLogin();
        }
    }
}
