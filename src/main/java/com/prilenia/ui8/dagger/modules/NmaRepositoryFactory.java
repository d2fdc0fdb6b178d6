/*
 * Dagger factory for the domain ProvisioningRepository. Each get() takes an NmaRequestManager from
 * its provider and asks RepositoryModule.provideNmaRequestRepository to build the repository from
 * it, then throws NullPointerException if the result is null.
 */
package com.prilenia.ui8.dagger.modules;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import com.lordemex.domain.repositories.base.ProvisioningRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NmaRepositoryFactory implements Factory<ProvisioningRepository>
{
    private final RepositoryModule module;
    private final Provider<NmaRequestManager> nmaRequestManagerProvider;

    /**
     * The parameter is named nmaRepositoryProvider but is stored as nmaRequestManagerProvider; it
     * supplies NmaRequestManager instances.
     */
    public NmaRepositoryFactory(RepositoryModule module, Provider<NmaRequestManager> nmaRepositoryProvider){
        this.module = module;
        this.nmaRequestManagerProvider = nmaRepositoryProvider;
    }

    public static NmaRepositoryFactory create(RepositoryModule module, Provider<NmaRequestManager> nmaRepositoryProvider){
        return new NmaRepositoryFactory(module, nmaRepositoryProvider);
    }

    public static ProvisioningRepository provideNmaRepository(RepositoryModule module, NmaRequestManager nmaRepository){
        return checkNotNullFromProvides(module.provideNmaRequestRepository(nmaRepository));
    }

    @Override
    public ProvisioningRepository get() {
        // A fresh value is requested from the provider on every call.
        return provideNmaRepository(module, nmaRequestManagerProvider.get());
    }

}
