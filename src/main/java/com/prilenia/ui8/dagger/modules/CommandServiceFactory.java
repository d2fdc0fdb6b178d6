/*
 * Supplies PinCodeRequests by handing the NmaRequestManager to NmaModule.provideNmaUnitHandler.
 * The bound type and the module method name differ, so search for provideNmaUnitHandler when
 * tracing this binding.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.controller.requests.PinCodeRequests;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommandServiceFactory implements Factory<PinCodeRequests> {
  private final NmaModule module;

  /**
   * Resolved on each get, so every PinCodeRequests built here receives whatever NmaRequestManager
   * the provider returns at that moment. That is one shared instance only if the binding is
   * scoped.
   */
  private final Provider<NmaRequestManager> nmaRequestManagerProvider;

  public CommandServiceFactory(NmaModule module,
      Provider<NmaRequestManager> nmaRequestManagerProvider) {
    this.module = module;
    this.nmaRequestManagerProvider = nmaRequestManagerProvider;
  }

    public static CommandServiceFactory create(NmaModule module,
      Provider<NmaRequestManager> nmaRequestManagerProvider) {
    return new CommandServiceFactory(module, nmaRequestManagerProvider);
  }

  public static PinCodeRequests provideInstance(NmaModule module,
      NmaRequestManager nmaRequestManager) {
    return Preconditions.checkNotNullFromProvides(module.provideNmaUnitHandler(nmaRequestManager));
  }

  @Override
  public PinCodeRequests get() {
    return provideInstance(module, nmaRequestManagerProvider.get());
  }
}
