package com.prilenia.ui8.dagger.modules;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.prilenia.ui8.devices.virtual.GlobalSceneRepository;

import dagger.internal.Factory;

/**
 * Despite its name, this factory supplies the GlobalSceneRepository built by
 * provideSceneCloudRepository.
 */
public final class ApiServiceFactory implements Factory<GlobalSceneRepository>{
    private final RepositoryModule module;

    public ApiServiceFactory(RepositoryModule module){
        this.module = module;
    }

    public static ApiServiceFactory create(RepositoryModule module){
        return new ApiServiceFactory(module);
    }

    /**
     * The repository is created by the module on each call and passed through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static GlobalSceneRepository provideApiService(RepositoryModule module){
        return checkNotNullFromProvides(module.provideSceneCloudRepository());
    }

    @Override
    public GlobalSceneRepository get() {
        return provideApiService(module);
    }
}
