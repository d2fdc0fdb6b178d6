/*
 * Supplies an AnalyticsTracker through DeviceModule.createDeviceStore, which constructs a new
 * tracker around the Context read from the provider.
 */
package com.prilenia.ui8.dagger.modules;

import android.content.Context;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextStoreFactory implements Factory<AnalyticsTracker> {
  private final DeviceModule module;
  private final Provider<Context> contextProvider;

  public ContextStoreFactory(DeviceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

    public static ContextStoreFactory create(DeviceModule module,
      Provider<Context> contextProvider) {
    return new ContextStoreFactory(module, contextProvider);
  }

  public static AnalyticsTracker provideInstance(DeviceModule module, Context context) {
    // Each get builds a separate AnalyticsTracker, since neither this factory nor
    // createDeviceStore keeps the previous one. A null Context fails inside the module first.
    return Preconditions.checkNotNullFromProvides(module.createDeviceStore(context));
  }

  @Override
  public AnalyticsTracker get() {
    return provideInstance(module, contextProvider.get());
  }
}
