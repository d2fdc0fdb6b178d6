package com.lordemex.data.service.mios.http;

import com.lordemex.data.service.mios.models.configuration.IdentityConfiguration;

import l.n.f_2;

/**
 * A mapping function that applies each emitted identity configuration to the given credentials. It
 * passes the value through unchanged.
 */
public final class IdentityCredentialsUpdater implements f_2 {

    public final MiosRestCredentials credentials;

    public IdentityCredentialsUpdater(MiosRestCredentials credentials) {
        this.credentials = credentials;
    }

    @Override public Object call(Object o) {
        IdentityConfiguration identityConfiguration = (IdentityConfiguration) o;
        credentials.applyIdentityConfiguration(identityConfiguration);
        return identityConfiguration;
    }
}
