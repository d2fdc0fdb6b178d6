/*
 * Attaches session credentials to outgoing requests for SessionHeaderInterceptor and renews them
 * when needed. The state lives in the last account's configuration: a map of session tokens keyed
 * by host, and the identity pair used for the MMSAuth headers. Renewal asks the host's
 * /info/session/token endpoint for a new token using that identity. On a 401 it first tries a
 * silent login (impersonation, or the stored username and password), which replaces the last
 * account's configuration, and then asks once more. The protected hooks choose which headers
 * apply, and by default only the session header is added.
 */
package com.lordemex.data.service.mios.http.retrofit.interceptors;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.accounts.AccountConnectionEvents;
import com.lordemex.data.accounts.Accounts;
import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.retrofit.ResponseUtils;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.configuration.UserLoginData;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.Map;

/**
 * Default session headers: adds the session header and, when enabled, the MMS auth headers
 */
public class DefaultSessionStartHeader implements SessionHeaderInterceptor.SessionStartHeaders {
    @Override
    public boolean shouldRenewSessionForHost(String host) {
        // With the default hooks this reduces to checking whether the host has no stored session
        // token yet; the identity check only counts when MMS auth is switched on.
        return (shouldAddSessionHeaderForHost(host) && getSessionForHost(host) == null) || (shouldAddMMSAuthHeaders() && Injection.provideAccounts().getLastAccount().getConfiguration().identityConfiguration == null);
    }

    @Override
    public Request getRequestWithHeaders(Interceptor.Chain chain) {
        final Request originalRequest = chain.request();
        final Request.Builder requestBuilder = originalRequest.newBuilder();
        final String host = originalRequest.url().host();
        // The session header is added before the auth pair, and header() replaces any value the
        // caller already set under the same name.
        return addMMSAuthHeaders(addSessionHeader(host, requestBuilder)).build();
    }

    private Request.Builder addMMSAuthHeaders(final Request.Builder reqBuilder) {
        // Both conditions must hold; without an identity configuration the builder comes back
        // unchanged and the request goes out without the auth pair.
        return Injection.provideAccounts().getLastAccount().getConfiguration().identityConfiguration != null && shouldAddMMSAuthHeaders()
                ? reqBuilder.header("MMSAuth", Injection.provideAccounts().getLastAccount().getConfiguration().identityConfiguration.identity)
                .header("MMSAuthSig", Injection.provideAccounts().getLastAccount().getConfiguration().identityConfiguration.identitySignature)
                :
                reqBuilder;
    }

    private Request.Builder addSessionHeader(String host, Request.Builder reqBuilder) {
        if (shouldAddSessionHeaderForHost(host)) {
            final String sessionForHost = getSessionForHost(host);
            if (sessionForHost != null) {
                reqBuilder = reqBuilder.header("MMSSession", sessionForHost);
            }
        }

        return reqBuilder;
    }

    @Override
    public Boolean refreshSession(Interceptor.Chain chain, boolean expectSuccess) {
        Response resp = refreshSessionWithIdentity(chain, expectSuccess);
        if (resp == null)
            return null;
        if (ResponseUtils.isStatusUnauthorized(resp.code())) {
            resp.close();
            if (trySilentLogin()) {
                resp = refreshSessionWithIdentity(chain, expectSuccess);
                if (resp == null)
                    return null;
            }
        }
        return resp.isSuccessful();
    }

    private Response refreshSessionWithIdentity(Interceptor.Chain chain, boolean expectSuccess) {
        Response resp = null;
        final Request originalRequest = chain.request();
        HttpUrl url = originalRequest.url();
        String requestStr = String.format("%s://%s:%d/info/session/token", url.scheme(), url.host(), url.port());
        final Request request = new Request.Builder().url(requestStr).header("MMSAuth", Injection.provideAccounts().getLastAccount().getConfiguration().identityConfiguration.identity).header("MMSAuthSig", Injection.provideAccounts().getLastAccount().getConfiguration().identityConfiguration.identitySignature).get().build();
        try {
            resp = chain.proceed(request);
            if (resp.isSuccessful() && expectSuccess) {
                // The whole body is stored as the token under the request's host, where
                // getSessionForHost reads it; string() consumes the body. Nothing is stored when
                // expectSuccess is false.
                getSessionKeys().put(originalRequest.url().host(), resp.body().string());
            }
        } catch (IOException e) {
            // resp stays null only when proceed itself failed, and refreshSession reports that as
            // null.
            e.printStackTrace();
        }

        return resp;
    }

    @Override
    public boolean isSessionRequiredForHost(String host) {
        // With the default hooks this is always true, so every host goes through session handling.
        return shouldAddSessionHeaderForHost(host) || shouldAddMMSAuthHeaders();
    }

    protected boolean shouldAddSessionHeaderForHost(String host) {
        return true;
    }

    protected boolean shouldAddMMSAuthHeaders() {
        return false;
    }

    protected Map<String, String> getSessionKeys() {
        // Writes to this map by refreshSessionWithIdentity are seen by every reader of the last
        // account's configuration.
        return Injection.provideAccounts().getLastAccount().getConfiguration().sessionKeys;
    }

    protected String getSessionForHost(String host) {
        return getSessionKeys().get(host);
    }

    /**
     * Impersonation data takes priority over username and password; with neither, or with no login
     * data, the result is false. In both cases a token-retrieved or token-error event is raised
     * for the last account's key.
     */
    protected final boolean trySilentLogin() {
        final Configuration configuration = Injection.provideAccounts().getLastAccount().getConfiguration();
        boolean validLogin = false;
        if (configuration.userLoginData != null) {
            if (configuration.userLoginData.hasImpersonateData()) {
                validLogin = tryImpersonateSilentLogin(configuration.userLoginData);
            } else if (configuration.userLoginData.hasNormalLoginData()) {
                validLogin = tryNormalSilentLogin(configuration.userLoginData);
            }
        }

        final String accountId = Accounts.formatKeyForAccount(Injection.provideAccounts().getLastAccount().getConfiguration());

        final AccountConnectionEvents connectionEvents = AccountConnectionEvents.getInstance();
        if (validLogin) {
            connectionEvents.onTokenRetrieved(accountId);
        } else {
            connectionEvents.onTokenError(accountId);
        }

        return validLogin;
    }

    /**
     * Needs the dealer account as owner, and returns false without one. It first impersonates with
     * the owner's current configuration. If that gives no identity, it logs the owner in again,
     * refreshes the owner account and impersonates once more. Each toBlocking().first() blocks the
     * calling thread.
     */
    private boolean tryImpersonateSilentLogin(UserLoginData userLoginData) {
        boolean validLogin = false;
        final Account owner = Injection.provideAccounts().getDealerAccount();
        if (owner != null) {
            final CredentialsService credentialsService = Injection
                    .provideServicesFactory()
                    .buildCredentials(Injection.provideAccounts().getLastAccount().getConfiguration());
            Configuration configuration = credentialsService.impersonate(userLoginData.clientUserId, owner.getConfiguration()).toBlocking().first();
            if (configuration != null && configuration.identityConfiguration != null) {
                updateConfigurationOnLogin(configuration);
                return true;
            }
            UserLoginData ownerLoginData = owner.getConfiguration().userLoginData;
            if (ownerLoginData != null && ownerLoginData.hasNormalLoginData()) {
                configuration = credentialsService.login(ownerLoginData.username, ownerLoginData.password).toBlocking().first();
                if (configuration != null && configuration.identityConfiguration != null) {
                    owner.refreshAccount(configuration);
                    configuration = credentialsService.impersonate(userLoginData.clientUserId, owner.getConfiguration()).toBlocking().first();
                    if (configuration != null && configuration.identityConfiguration != null) {
                        validLogin = true;
                        updateConfigurationOnLogin(configuration);
                    }
                }
            }
        }

        return validLogin;
    }

    private boolean tryNormalSilentLogin(UserLoginData userLoginData) {
        boolean validLogin = false;
        final CredentialsService credentialsService = Injection
                .provideServicesFactory()
                .buildCredentials(ConfigurationHolder.getConfiguration());
        try {
            final Configuration configuration = credentialsService.login(userLoginData.username, userLoginData.password).toBlocking().first();
            if (configuration != null && configuration.identityConfiguration != null) {
                validLogin = true;
                updateConfigurationOnLogin(configuration);
            }
        } catch (Exception e) {
            // Any failure here, including an empty result from first(), ends as false.
            e.printStackTrace();
        }
        return validLogin;
    }

    private void updateConfigurationOnLogin(Configuration configuration) {
        // Replacing the last account's configuration is what lets later identity and session reads
        // in this class see the new login.
        final Accounts accounts = Injection.provideAccounts();
        accounts.updateLastAccount(configuration);
    }
}
