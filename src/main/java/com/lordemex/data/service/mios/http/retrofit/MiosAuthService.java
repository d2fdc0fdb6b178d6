/*
 * Declares Retrofit calls for token refresh, login by username or email, account creation,
 * child-token impersonation, password change or reset, username reminders and permission updates.
 * Most paths fix TokenVersion=2 in their query string. The per-call values go in as path segments,
 * query parameters, form fields, headers or a body, depending on the call.
 */
package com.lordemex.data.service.mios.http.retrofit;

import com.lordemex.data.service.mios.models.account.SetPermissionsRequest;
import com.lordemex.data.service.mios.models.configuration.IdentityConfiguration;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MiosAuthService {

    /**
     * TokenVersion=2 is fixed in the path, and the user key fills the segment before
     * token/refresh.
     */
    @GET("autha/auth/user/{userPK}/token/refresh?TokenVersion=2")
    Observable<IdentityConfiguration> refreshMMSTokens(@Path("userPK") long userPK);

    /**
     * Returns the whole Response so the caller can read the status and headers of a login reply.
     * Null query arguments, for example an absent AppKey, are left out of the URL.
     */
    @GET("autha/auth/username/{username}?TokenVersion=2")
    Observable<Response<IdentityConfiguration>> login(@Path("username") String username,
                                                        @Query("SHA1Password") String sha1Password,
                                                        @Query("SHA1PasswordCS") String sha1PasswordCS,
                                                        @Query("PK_Oem") String oem_pk,
                                                        @Query("SN") String serial_number,
                                                        @Query("AppKey") String appKey);

    /**
     * This variant puts the email in the path and sends Password rather than the SHA1 pair used by
     * login.
     */
    @GET("autha/auth/email/{email}?TokenVersion=2")
    Observable<Response<IdentityConfiguration>> loginWithEmail(@Path("email") String email,
                                                        @Query("Password") String password,
                                                        @Query("PK_Oem") String oem_pk,
                                                        @Query("SN") String serial_number,
                                                        @Query("AppKey") String appKey);

    @FormUrlEncoded
    @POST("autha/auth/username?TokenVersion=2")
    Observable<IdentityConfiguration> createAccount(@Field("Username") String username,
                                                         @Field("Email") String email,
                                                         @Field("Password") String password,
                                                         @Field("PK_Oem") String oem,
                                                         @Field("PK_Account_Parent") String parentAccount,
                                                         @Field("PK_Account") Long accountPK,
                                                         @Field("PK_Language") String languagePK);

    /**
     * The 0 user segment is fixed in the path. The two auth headers are set per call from the
     * arguments, and Retrofit omits a header whose value is null.
     */
    @GET("autha/auth/user/0/account/{impersonateUserId}/childtoken")
    Observable<IdentityConfiguration> impersonate(@Path("impersonateUserId") long userId,
                                                       @Header("MMSAuth") String mmsAuth,
                                                       @Header("MMSAuthSig") String mmsAuthSig);

    @PUT("autha/auth/username/{username}/password")
    Observable<Void> changePassword(@Path("username") String username,
                                         @Query("SHA1Password") String oldPassword,
                                         @Query("SHA1PasswordCS") String oldPasswordSHA1,
                                         @Query("NewPassword") String newPassword,
                                         @Query("PK_Oem") String oem
                                         );

    @PUT("autha/auth/email/{email}/username_remind")
    Observable<Void> remindUsername(@Path("email") String email,
                                       @Query("PK_Oem") String oem_pk
    );

    /**
     * typeRequest fills the first path segment, so one method covers resets for more than one kind
     * of identifier.
     */
    @PUT("autha/auth/{typeRequest}/{userOrEmail}/password/reset")
    Observable<Void> resetPassword(@Path("typeRequest") String typeRequest, @Path("userOrEmail") String userOrEmail, @Query("PK_Oem") String oem_pk);


    /**
     * The request object is serialized as the body by the configured converter, and the reply is
     * parsed into the matching Response type.
     */
    @PUT("autha/auth/user/{userPK}/permissions")
    Observable<SetPermissionsRequest.Response> setPermissions(@Path("userPK") long userPK, @Body SetPermissionsRequest.Request json);
}
