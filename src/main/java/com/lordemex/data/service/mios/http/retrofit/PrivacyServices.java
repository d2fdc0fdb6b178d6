/*
 * Reads and accepts age, consent group, privacy notice and EULA records at the account privacy
 * endpoints, each path rooted at the host by its leading slash. Accept calls return the response
 * body as a raw String through the scalar converter, while reads are mapped to models by the
 * combined converter. environment fills a path segment and must be given; boxed Integer query
 * values may be null, and Retrofit then leaves that query out.
 */
package com.lordemex.data.service.mios.http.retrofit;

import com.lordemex.data.service.mios.models.privacy.AcceptAgeRequest;
import com.lordemex.data.service.mios.models.privacy.AcceptConsentGroupRequest;
import com.lordemex.data.service.mios.models.privacy.AcceptEulaRequest;
import com.lordemex.data.service.mios.models.privacy.AcceptPrivacyNoticeRequest;
import com.lordemex.data.service.mios.models.privacy.ConsentGroup;
import com.lordemex.data.service.mios.models.privacy.CountryAge;
import com.lordemex.data.service.mios.models.privacy.EulaContent;
import com.lordemex.data.service.mios.models.privacy.PrivacyNotice;
import com.lordemex.data.service.mios.models.privacy.UserPrivacyStatus;

import java.util.List;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PrivacyServices {

    @GET("/account/privacy/countryagelist")
    Observable<List<CountryAge>> getCountryAge(@Query("PK_Language") Integer language);

    /**
     * Here language is a primitive int, so PK_Language is sent on every call.
     */
    @POST("/account/privacy/user/country/age")
    Observable<String> acceptAgeRequirement(@Query("PK_Language") int language, @Body AcceptAgeRequest request);

    @GET("/account/privacy/consentgroup/{environment}")
    Observable<ConsentGroup> getConsentGroup(@Path("environment") int environment, @Query("PK_Oem") String PK_Oem,
                                 @Query("Version") Integer version, @Query("PK_Language") Integer language);
    
    /**
     * PK_User is a primitive int and always sent; the language query is optional.
     */
    @GET("/account/privacy/user/status/{environment}")
    Observable<UserPrivacyStatus> getPrivacyStatus(@Path("environment") int environment, @Query("PK_User") int PK_User,
                                       @Query("PK_Language") Integer PK_Language);

    @POST("/account/privacy/user/consentgroup/{environment}")
    Observable<String> acceptConsentGroup(@Path("environment") int environment, @Query("PK_Language") Integer PK_Language, @Body AcceptConsentGroupRequest request);

    @GET("/account/privacy/notice/{environment}")
    Observable<PrivacyNotice> getPrivacyNotice(@Path("environment") int environment, @Query("PK_Oem") String PK_Oem,
                                   @Query("Version") Integer version, @Query("PK_Language") Integer language);

    @POST("/account/privacy/user/notice/{environment}")
    Observable<String> acceptPrivacyNotice(@Path("environment") int environment, @Query("PK_Language") Integer PK_Language, @Body AcceptPrivacyNoticeRequest request);

    /**
     * Unlike the notice and consent group calls, this one takes no environment segment.
     */
    @GET("/account/privacy/eula")
    Observable<EulaContent> getEulaContent(@Query("PK_Oem") String PK_Oem,
                               @Query("Version") Integer version, @Query("PK_Language") Integer language);

    @POST("/account/privacy/user/eula")
    Observable<String> acceptEulaContent(@Query("PK_Language") Integer PK_Language, @Body AcceptEulaRequest request);

}
