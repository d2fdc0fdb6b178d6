/*
 * Dagger factory that builds a BroadlinkCodesListLoader from a provider of AppRxSchedulers. get
 * asks the provider for a schedulers value on each call and passes it to newInstance, so every
 * call yields a new loader.
 */
package com.lordemex.domain.controller.device;

import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadlinkCodesListLoaderFactory implements Factory<BroadlinkCodesListLoader> {
    private final Provider<AppRxSchedulers> provider;

    public BroadlinkCodesListLoaderFactory(Provider<AppRxSchedulers> provider) {
        this.provider = provider;
    }

    public static BroadlinkCodesListLoaderFactory create(Provider<AppRxSchedulers> provider) {
        return new BroadlinkCodesListLoaderFactory(provider);
    }

    public static BroadlinkCodesListLoader newInstance(AppRxSchedulers appRxSchedulers) {
        return new BroadlinkCodesListLoader(appRxSchedulers);
    }

    @Override
    public BroadlinkCodesListLoader get() {
        return newInstance(this.provider.get());
    }
}
