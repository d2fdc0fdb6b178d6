/*
 * Supplies a SmartStartStatusFormatter by passing the Context from its provider to
 * DeviceModule.createContextInfo, which wraps it in a newly constructed formatter.
 */
package com.prilenia.ui8.dagger.modules;

import android.content.Context;

import com.prilenia.shell.telephony.SmartStartStatusFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextInfoFactory implements Factory<SmartStartStatusFormatter> {
  private final DeviceModule module;

  private final Provider<Context> contextProvider;

  public ContextInfoFactory(DeviceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

    public static ContextInfoFactory create(DeviceModule module,
      Provider<Context> contextProvider) {
    return new ContextInfoFactory(module, contextProvider);
  }

  public static SmartStartStatusFormatter provideInstance(DeviceModule module, Context context) {
    // DeviceModule rejects a null Context before construction, and this check rejects a null
    // result after it, so get either returns a formatter or throws.
    return Preconditions.checkNotNullFromProvides(module.createContextInfo(context));
  }

  @Override
  public SmartStartStatusFormatter get() {
    return provideInstance(module, contextProvider.get());
  }
}
