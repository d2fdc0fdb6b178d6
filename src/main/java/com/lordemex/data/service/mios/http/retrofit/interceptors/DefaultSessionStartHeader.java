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

import i.c0;
import i.e0;
import i.w;
import i.x;

import java.io.IOException;
import java.util.Map;

/**
 * Default session headers: adds the session header and, when enabled, the MMS auth headers
 */
public class DefaultSessionStartHeader implements SessionHeaderInterceptor.SessionStartHeaders {
    @Override
    public boolean shouldRenewSessionForHost(String host) {
        // A session is renewed when this host needs a session header but has no stored key, or
        // when MMS auth headers are on but the last account has no identity yet.
        return (shouldAddSessionHeaderForHost(host) && getSessionForHost(host) == null) || (shouldAddMMSAuthHeaders() && Injection.provideAccounts().getLastAccount().getConfiguration().identityConfiguration == null);
    }

    @Override
    public c0 getRequestWithHeaders(x.a_2 chain) {
        final c0 originalRequest = chain.request();
        final c0.a_2 requestBuilder = originalRequest.h();
        final String host = originalRequest.j().i();
        // The session header is added before the MMS auth headers; both go on a copy of the
        // incoming request, which is left unchanged.
        return addMMSAuthHeaders(addSessionHeader(host, requestBuilder)).a();
    }

    private c0.a_2 addMMSAuthHeaders(final c0.a_2 reqBuilder) {
        // Both MMS headers are added only together, and only when identity data exists, so a
        // request never carries one without the other.
        return Injection.provideAccounts().getLastAccount().getConfiguration().identityConfiguration != null && shouldAddMMSAuthHeaders()
                ? reqBuilder.c("MMSAuth", Injection.provideAccounts().getLastAccount().getConfiguration().identityConfiguration.identity)
                .c("MMSAuthSig", Injection.provideAccounts().getLastAccount().getConfiguration().identityConfiguration.identitySignature)
                :
                reqBuilder;
    }

    private c0.a_2 addSessionHeader(String host, c0.a_2 reqBuilder) {
        if (shouldAddSessionHeaderForHost(host)) {
            final String sessionForHost = getSessionForHost(host);
            if (sessionForHost != null) {
                reqBuilder = reqBuilder.c("MMSSession", sessionForHost);
            }
        }

        return reqBuilder;
    }

    @Override
    public Boolean refreshSession(x.a_2 chain, boolean expectSuccess) {
        // Null means the token endpoint could not be reached; callers treat that differently from
        // a false (rejected) result.
        e0 resp = refreshSessionWithIdentity(chain, expectSuccess);
        if (resp == null)
            return null;
        // On 401 the stored credentials are used once to log in again, then the token request is
        // retried a single time; a failed silent login keeps the 401 result.
        if (ResponseUtils.isStatusUnauthorized(resp.f())) {
            if (trySilentLogin())
                resp = refreshSessionWithIdentity(chain, expectSuccess);
        }
        return resp.m();
    }

    private e0 refreshSessionWithIdentity(x.a_2 chain, boolean expectSuccess) {
        e0 resp = null;
        final c0 originalRequest = chain.request();
        w url = originalRequest.j();
        String requestStr = String.format("%s://%s/info/session/token", url.s(), url.i());
        // This reads the identity without a null check, so callers must only reach here once
        // identity data is present.
        final c0 request = new c0.a_2().h(requestStr).c("MMSAuth", Injection.provideAccounts().getLastAccount().getConfiguration().identityConfiguration.identity).c("MMSAuthSig", Injection.provideAccounts().getLastAccount().getConfiguration().identityConfiguration.identitySignature).b().a();
        try {
            resp = chain.a(request);
            if (resp.m() && expectSuccess) {
                // The response body is taken as the new session key for this host, and it is
                // stored only when the call succeeded and the caller asked for it.
                getSessionKeys().put(originalRequest.j().i(), resp.a().string());
            }
        } catch (IOException e) {
            // A network failure leaves resp null, which refreshSession reports as unreachable.
            e.printStackTrace();
        }

        return resp;
    }

    @Override
    public boolean isSessionRequiredForHost(String host) {
        // Subclasses override the two hooks below; with these defaults every host needs a session
        // key and MMS auth headers are off.
        return shouldAddSessionHeaderForHost(host) || shouldAddMMSAuthHeaders();
    }

    protected boolean shouldAddSessionHeaderForHost(String host) {
        return true;
    }

    protected boolean shouldAddMMSAuthHeaders() {
        return false;
    }

    protected Map<String, String> getSessionKeys() {
        return Injection.provideAccounts().getLastAccount().getConfiguration().sessionKeys;
    }

    protected String getSessionForHost(String host) {
        return getSessionKeys().get(host);
    }

    /**
     * Impersonation data takes precedence over a username and password. Listeners always get
     * exactly one event, a token or an error, even when no login data exists.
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

    private boolean tryImpersonateSilentLogin(UserLoginData userLoginData) {
        boolean validLogin = false;
        final Account owner = Injection.provideAccounts().getDealerAccount();
        if (owner != null) {
            final CredentialsService credentialsService = Injection
                    .provideServicesFactory()
                    .buildCredentials(Injection.provideAccounts().getLastAccount().getConfiguration());
            // A direct impersonation is tried first; only if it fails is the dealer logged in
            // again and the impersonation retried with the dealer's refreshed configuration.
            Configuration configuration = credentialsService.impersonate(userLoginData.clientUserId, owner.getConfiguration()).M0().b();
            if (configuration != null && configuration.identityConfiguration != null) {
                updateConfigurationOnLogin(configuration);
                return true;
            }
            UserLoginData ownerLoginData = owner.getConfiguration().userLoginData;
            if (ownerLoginData != null && ownerLoginData.hasNormalLoginData()) {
                configuration = credentialsService.login(ownerLoginData.username, ownerLoginData.password).M0().b();
                if (configuration != null && configuration.identityConfiguration != null) {
                    // The dealer's account is refreshed before the retry, because impersonate
                    // reads the dealer's configuration.
                    owner.refreshAccount(configuration);
                    configuration = credentialsService.impersonate(userLoginData.clientUserId, owner.getConfiguration()).M0().b();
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
            final Configuration configuration = credentialsService.login(userLoginData.username, userLoginData.password).M0().b();
            if (configuration != null && configuration.identityConfiguration != null) {
                validLogin = true;
                updateConfigurationOnLogin(configuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return validLogin;
    }

    private void updateConfigurationOnLogin(Configuration configuration) {
        final Accounts accounts = Injection.provideAccounts();
        // A new login replaces the last account's configuration, so later requests read the new
        // identity.
        accounts.updateLastAccount(configuration);
    }
}
