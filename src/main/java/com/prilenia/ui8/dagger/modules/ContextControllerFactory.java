/*
 * Supplies a ResourceLookup by passing the Context from its provider to
 * DeviceModule.createContextController, which builds a new ResourceLookup around that Context on
 * each call.
 */
package com.prilenia.ui8.dagger.modules;

import android.content.Context;

import com.prilenia.ui8.dashboard.actions.ResourceLookup;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextControllerFactory implements Factory<ResourceLookup> {
  private final DeviceModule module;

  private final Provider<Context> contextProvider;

  public ContextControllerFactory(DeviceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

    public static ContextControllerFactory create(DeviceModule module,
      Provider<Context> contextProvider) {
    return new ContextControllerFactory(module, contextProvider);
  }

  public static ResourceLookup provideInstance(DeviceModule module, Context context) {
    // DeviceModule constructs a fresh object every time, so repeated get calls yield distinct
    // ResourceLookup instances unless the component caches this factory.
    return Preconditions.checkNotNullFromProvides(module.createContextController(context));
  }

  @Override
  public ResourceLookup get() {
    return provideInstance(module, contextProvider.get());
  }
}
