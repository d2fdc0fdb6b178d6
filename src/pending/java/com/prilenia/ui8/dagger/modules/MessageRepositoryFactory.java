package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.devices.mms.PinCodeMmsRepository;
import com.prilenia.ui8.core.data.repository.nma.PinCodeNmaRepository;
import com.lordemex.domain.repositories.base.PinCodeRepository;

import e.b.c_2;
import e.b.e_2;
import h.a.a_2;

/**
 * Despite its name, this factory yields a PinCodeRepository that combines the NMA and MMS pin code
 * repositories.
 */
public final class MessageRepositoryFactory implements c_2<PinCodeRepository> {
  private final RepositoryModule module;

  private final a_2<PinCodeNmaRepository> nmaRepositoryProvider;

  private final a_2<PinCodeMmsRepository> storeProvider;

  public MessageRepositoryFactory(RepositoryModule module,
      a_2<PinCodeNmaRepository> nmaRepositoryProvider,
      a_2<PinCodeMmsRepository> storeProvider) {
    this.module = module;
    this.nmaRepositoryProvider = nmaRepositoryProvider;
    this.storeProvider = storeProvider;
  }

  public static MessageRepositoryFactory create(RepositoryModule module,
      a_2<PinCodeNmaRepository> nmaRepositoryProvider,
      a_2<PinCodeMmsRepository> storeProvider) {
    return new MessageRepositoryFactory(module, nmaRepositoryProvider, storeProvider);
  }

  /**
   * The NMA repository comes first and the MMS store second, matching providePinCodeRepository.
   */
  public static PinCodeRepository provideMessageRepository(RepositoryModule module,
      PinCodeNmaRepository nmaRepository, PinCodeMmsRepository store) {
    return e_2.e(module.providePinCodeRepository(nmaRepository, store));
  }

  @Override
  public PinCodeRepository get() {
    return provideMessageRepository(module, nmaRepositoryProvider.get(), storeProvider.get());
  }
}
