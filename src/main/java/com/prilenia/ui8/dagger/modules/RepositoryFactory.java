/*
 * Dagger factory for the domain scene repository. On each get() it resolves the NMA scene
 * repository, the MMS SceneRepositoryImpl, the GlobalSceneRepository and the Rx schedulers, then
 * asks RepositoryModule.provideSceneRepository to combine them and rejects a null result. Its
 * first three inputs have the same types that NmaDataFactory, DataSourceFactory and
 * ApiServiceFactory produce from a RepositoryModule.
 */
package com.prilenia.ui8.dagger.modules;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.prilenia.ui8.devices.mms.SceneRepositoryImpl;
import com.prilenia.ui8.devices.virtual.GlobalSceneRepository;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Combines the NMA, MMS and global scene repositories into the domain com.lordemex.domain.repositories.base.SceneRepository.
 */
public final class RepositoryFactory implements Factory<com.lordemex.domain.repositories.base.SceneRepository>
{
    private final RepositoryModule module;
    /**
     * A different com.prilenia.ui8.app.data.repository.nma.SceneRepository type from the one this factory supplies, so it is written with
     * its full name.
     */
    private final Provider<com.prilenia.ui8.app.data.repository.nma.SceneRepository> nmaDataProvider;
    /**
     * Supplies the MMS SceneRepositoryImpl, passed as the second repository argument.
     */
    private final Provider<SceneRepositoryImpl> settingsProvider;
    /**
     * Supplies GlobalSceneRepository, the same type ApiServiceFactory produces.
     */
    private final Provider<GlobalSceneRepository> apiServiceProvider;
    private final Provider<AppRxSchedulers> rxSchedulersProvider;

    /**
     * Only stores the providers; no repository is built until get().
     */
    public RepositoryFactory(RepositoryModule module, Provider<com.prilenia.ui8.app.data.repository.nma.SceneRepository> nmaDataProvider,
                             Provider<SceneRepositoryImpl> settingsProvider, Provider<GlobalSceneRepository> apiServiceProvider,
                             Provider<AppRxSchedulers> rxSchedulersProvider){
        this.module = module;
        this.nmaDataProvider = nmaDataProvider;
        this.settingsProvider = settingsProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    public static RepositoryFactory create(RepositoryModule module, Provider<com.prilenia.ui8.app.data.repository.nma.SceneRepository> nmaDataProvider,
                                                  Provider<SceneRepositoryImpl> settingsProvider, Provider<GlobalSceneRepository> apiServiceProvider,
                                           Provider<AppRxSchedulers> rxSchedulersProvider){
        return new RepositoryFactory(module, nmaDataProvider, settingsProvider, apiServiceProvider, rxSchedulersProvider);
    }

    public static com.lordemex.domain.repositories.base.SceneRepository provideRepository(RepositoryModule module, com.prilenia.ui8.app.data.repository.nma.SceneRepository nmaDataRepository,
                                                           SceneRepositoryImpl mmsDataRepository, GlobalSceneRepository globalSceneRepository,
                                                           AppRxSchedulers rxSchedulers){
        // Arguments are passed in the order NMA, MMS, global, schedulers. The NMA and domain
        // SceneRepository types share a simple name, so both are spelled out in full here.
        return checkNotNullFromProvides(module.provideSceneRepository(nmaDataRepository, mmsDataRepository, globalSceneRepository, rxSchedulers));
    }

    @Override
    public com.lordemex.domain.repositories.base.SceneRepository get() {

        // Each provider is queried on every call, in the same order as the arguments.
        return provideRepository(module, nmaDataProvider.get() ,settingsProvider.get() ,apiServiceProvider.get(), rxSchedulersProvider.get());
    }
}
