package com.lordemex.domain.controller.device;

import com.lordemex.domain.util.AppRxSchedulers;

import e.b.c_2;

import h.a.a_2;

/**
 * Builds a BroadlinkCodesListLoader from a scheduler provider; get() reads the provider on every
 * call, so each call returns a new loader.
 */
public final class BroadlinkCodesListLoaderFactory implements c_2<BroadlinkCodesListLoader> {
    private final a_2<AppRxSchedulers> provider;

    public BroadlinkCodesListLoaderFactory(a_2<AppRxSchedulers> provider) {
        this.provider = provider;
    }

    public static BroadlinkCodesListLoaderFactory create(a_2<AppRxSchedulers> provider) {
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
