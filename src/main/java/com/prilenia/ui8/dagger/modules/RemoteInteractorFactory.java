/*
 * Supplies a WifiSetupUseCase by passing three dependencies to
 * AddControllerModule.createDeviceRepository: the NmaRestDataSource, the AppRxSchedulers and an
 * AccountsHolder. The AddControllerModule type also backs AddControllerPresenterFactory. Each get
 * reads all three providers and calls the module again, and this class caches nothing.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.accounts.AccountsHolder;
import com.prilenia.ui8.management.WifiSetupUseCase;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.NmaRestDataSource;
import com.lordemex.domain.util.AppRxSchedulers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteInteractorFactory implements Factory<WifiSetupUseCase> {
  /**
   * The module instance is held directly, not through a provider, and is passed to provideInstance
   * on every call.
   */
  private final AddControllerModule component;

  private final Provider<NmaRestDataSource> nmaRestDataSourceProvider;

  private final Provider<AppRxSchedulers> appRxSchedulersProvider;

  /**
   * Yields the AccountsHolder that becomes the third argument to createDeviceRepository.
   */
  private final Provider<AccountsHolder> interactorProvider;

  public RemoteInteractorFactory(
      AddControllerModule component,
      Provider<NmaRestDataSource> nmaRestDataSourceProvider,
      Provider<AppRxSchedulers> appRxSchedulersProvider,
      Provider<AccountsHolder> interactorProvider) {
    this.component = component;
    this.nmaRestDataSourceProvider = nmaRestDataSourceProvider;
    this.appRxSchedulersProvider = appRxSchedulersProvider;
    this.interactorProvider = interactorProvider;
  }

    public static RemoteInteractorFactory create(
      AddControllerModule component,
      Provider<NmaRestDataSource> nmaRestDataSourceProvider,
      Provider<AppRxSchedulers> appRxSchedulersProvider,
      Provider<AccountsHolder> interactorProvider) {
    return new RemoteInteractorFactory(
        component,
        nmaRestDataSourceProvider,
        appRxSchedulersProvider,
        interactorProvider);
  }

  public static WifiSetupUseCase provideInstance(
      AddControllerModule component,
      NmaRestDataSource nmaRestDataSource,
      AppRxSchedulers appRxSchedulers,
      AccountsHolder interactor) {
    // The argument order (nmaRestDataSource, then appRxSchedulers, then interactor) must match
    // createDeviceRepository's parameter list. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.createDeviceRepository(
        nmaRestDataSource,
        appRxSchedulers,
        interactor));
  }

  @Override
  public WifiSetupUseCase get() {
    return provideInstance(
        component,
        nmaRestDataSourceProvider.get(),
        appRxSchedulersProvider.get(),
        interactorProvider.get());
  }
}
