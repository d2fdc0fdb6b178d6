/*
 * Declares Retrofit calls for service status, Stripe billing, store account invites, plan and
 * terms lookups, tutorial videos and the service list. A Retrofit instance built elsewhere turns
 * each method into an HTTP request. No request is made until the returned Observable is
 * subscribed. The calls share no state apart from the status path constant.
 */
package com.lordemex.data.service.mios.http.retrofit;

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

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoint declarations; each call returns an Observable wrapper, and paths without a leading
 * slash resolve against the base URL's own path.
 */
public interface AdditionalServices {

    /**
     * Interface fields are implicitly public static final, so this compile-time constant can feed
     * both status annotations; editing it moves both endpoints at once.
     */
    String SERVICE_STATUS_ACCOUNT_PATH = "v1/services/status/account";
    /**
     * Wrapping the body in Response exposes the status code and headers, so with the standard
     * RxJava adapter a non-2xx reply arrives through onNext rather than onError.
     */
    @GET(SERVICE_STATUS_ACCOUNT_PATH)
    Observable<Response<ServicesStatusRequest.Response>> getServicesStatus();

    /**
     * This method allows to get the Services Status for a customer
     * at the given customer location.
     */
    @GET(SERVICE_STATUS_ACCOUNT_PATH)
    Observable<Response<ServicesStatusRequest.Response>> getServicesStatusPowerToConnect(@Query("customer_location") String customerLocation);

    @GET("v1/stripe/key")
    Observable<String> getStripeKey();

    @POST("v1/stripe/subscribe")
    Observable<Void> subscribeStripePlan(@Body StripeSubscribeRequest.Request requestQueryParams);

    @POST("v1/stripe/unsubscribe")
    Observable<String> unsubscribeStripePlan(@Body StripeUnsubscribeRequest.Request requestQueryParams);

    @HTTP(method = "DELETE", path = "v1/legacy/plan/cancel", hasBody = true)
    Observable<String> unsubscribeLegacyPlan(@Body StripeUnsubscribeRequest.LegacyPlansRequest requestQueryParams);

    @POST("v1/stripe/switch/plan")
    Observable<Void> switchStripePlan(@Body StripeSwitchRequest requestQueryParams);

    @POST("v1/sso/invite/store")
    Observable<StoreAccountResponse> createStoreAccount(@Body StoreAccountData requestQueryParams);

    /**
     * The long id fills the path segment, for example serviceId 42 gives
     * v1/list/bundles/service/42 under the base URL's path.
     */
    @GET("v1/list/bundles/service/{serviceId}")
    Observable<List<Plan>> getServiceDetails(@Path("serviceId") long serviceId);

    /**
     * Same id-in-path scheme as getServiceDetails, for example serviceId 42 gives v1/tos/42.
     */
    @GET("v1/tos/{serviceId}")
    Observable<TermsOfServices> getTermsOfServices(@Path("serviceId") long serviceId);

    @GET("v1/videos")
    Observable<List<VideoUrlResponse>> getVideosTutorialUrlsList();

    @GET("v1/list/services")
    Observable<List<Service>> getServicesList();
}
