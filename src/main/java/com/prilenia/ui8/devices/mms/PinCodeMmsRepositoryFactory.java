/*
 * Dagger factory that builds a PinCodeMmsRepository from a provided data source. get asks the
 * provider for a data source on each call and wraps it in a new repository.
 */
package com.prilenia.ui8.devices.mms;

import com.prilenia.ui8.housemode.pincode.PinCodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinCodeMmsRepositoryFactory implements Factory<PinCodeMmsRepository> {
    private final Provider<PinCodeRepository> dataSourceProvider;
    
    public PinCodeMmsRepositoryFactory(Provider<PinCodeRepository> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }
    
    public static PinCodeMmsRepositoryFactory create(Provider<PinCodeRepository> dataSourceProvider) {
        return new PinCodeMmsRepositoryFactory(dataSourceProvider);
    }
    
    /**
     * Builds the repository directly from a data source, without going through a provider.
     */
    public static PinCodeMmsRepository newInstance(PinCodeRepository pinCodeMmsDataSource) {
        return new PinCodeMmsRepository(pinCodeMmsDataSource);
    }
    
    @Override
    public PinCodeMmsRepository get() {
        PinCodeRepository dataSource = dataSourceProvider.get();
        return newInstance(dataSource);
    }
}
