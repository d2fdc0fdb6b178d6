/*
 * Rx map function that pushes each refreshed IdentityConfiguration into the MiosRestCredentials it
 * was built with, then passes the same object downstream unchanged.
 */
package com.lordemex.data.service.mios.http;

import com.lordemex.data.service.mios.models.configuration.IdentityConfiguration;

import rx.functions.Func1;

public final class IdentityCredentialsUpdater implements Func1 {

    public final MiosRestCredentials credentials;

    public IdentityCredentialsUpdater(MiosRestCredentials credentials) {
        this.credentials = credentials;
    }

    @Override public Object call(Object o) {
        // Any input that is not an IdentityConfiguration fails here with ClassCastException,
        // before the credentials are touched.
        IdentityConfiguration identityConfiguration = (IdentityConfiguration) o;
        credentials.applyRefreshedIdentity(identityConfiguration);
        return identityConfiguration;
    }
}
