/*
 * Fetches the user limits of the last account from the cloud and turns the reply's limits into a
 * UserRestrictions. getRestrictions is a no-argument entry point that delegates to
 * fetchRestrictions. fetchRestrictions checks for a credentials service, sends the request built
 * by postUserLimits and maps the reply.
 */
package com.lordemex.domain.userrestrictions;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.common.EmptyParams;
import com.lordemex.data.service.mios.models.cloud.limits.UserLimitsRequest;
import com.lordemex.data.service.mios.models.cloud.limits.UserLimitsWrapper;

import io.reactivex.Observable;
import kotlin.Unit;

/**
 * Reads the usage limits of the last account from the cloud ("get_user_limits").
 */
public class UserRestrictionsRepository {

    public Observable<UserRestrictions> getRestrictions() {
        return fetchRestrictions(Unit.INSTANCE);
    }

    /**
     * The Unit argument is never read, so every call sends the same request. A missing account or
     * credentials service yields an immediate error Observable.
     */
    public Observable<UserRestrictions> fetchRestrictions(Unit unit) {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            return Observable.error(new Throwable("Account is null"));
        }
        Observable<UserLimitsWrapper> limits = credentialsService.executeApiCloudOperation(
                UserRestrictionsRepository::postUserLimits);
        // The result is returned without passing through applyIoMainObservable, unlike the use
        // cases in this document, so the caller applies whatever transformers it needs.
        return limits.map(wrapper -> new UserRestrictions(wrapper.getLimits()));
    }

    private static Observable<UserLimitsWrapper> postUserLimits(ApiCloudOperation apiCloudOperation) {
        return apiCloudOperation.postApiCloudService(
                new CloudRequest<>(UserLimitsRequest.USER_LIMITS_CALL, new EmptyParams(), "1"),
                new TypeReference<UserLimitsWrapper>() {});
    }
}
