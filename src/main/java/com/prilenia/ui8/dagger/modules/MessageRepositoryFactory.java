/*
 * Produces the domain PinCodeRepository from the restrictions PinCodeRestrictionRepository and a
 * PinCodeMmsRepository through RepositoryModule.providePinCodeRepository. The first input is the
 * type that SceneRepositoryFactory yields from PinCodeRequests and HubDeviceRequests. get() reads
 * both providers and forwards them to the static provideMessageRepository.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.devices.mms.PinCodeMmsRepository;
import com.lordemex.domain.repositories.base.PinCodeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageRepositoryFactory implements Factory<PinCodeRepository> {
  private final RepositoryModule module;

  private final Provider<com.prilenia.ui.restrictions.PinCodeRestrictionRepository> nmaRepositoryProvider;

  private final Provider<PinCodeMmsRepository> storeProvider;

  public MessageRepositoryFactory(RepositoryModule module,
      Provider<com.prilenia.ui.restrictions.PinCodeRestrictionRepository> nmaRepositoryProvider,
      Provider<PinCodeMmsRepository> storeProvider) {
    this.module = module;
    this.nmaRepositoryProvider = nmaRepositoryProvider;
    this.storeProvider = storeProvider;
  }

  public static MessageRepositoryFactory create(RepositoryModule module,
      Provider<com.prilenia.ui.restrictions.PinCodeRestrictionRepository> nmaRepositoryProvider,
      Provider<PinCodeMmsRepository> storeProvider) {
    return new MessageRepositoryFactory(module, nmaRepositoryProvider, storeProvider);
  }

  public static PinCodeRepository provideMessageRepository(RepositoryModule module,
      com.prilenia.ui.restrictions.PinCodeRestrictionRepository nmaRepository, PinCodeMmsRepository store) {
    // The restriction repository goes first and the PinCodeMmsRepository store second, matching
    // providePinCodeRepository. A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePinCodeRepository(nmaRepository, store));
  }

  @Override
  public PinCodeRepository get() {
    // Both providers are asked again on every call, so no repository is reused.
    return provideMessageRepository(module, nmaRepositoryProvider.get(), storeProvider.get());
  }
}
