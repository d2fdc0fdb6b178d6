/*
 * Kotlin function object of arity one that logs a Timber error for a failed configurator call. It
 * is shared through the static instance field.
 */
package com.prilenia.uipro.bills;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class ConfiguratorErrorLogger extends Lambda implements Function1 {
  public static final ConfiguratorErrorLogger instance;

  @Override
  public Object invoke(Object o) {
    // The generic entry point casts its argument to Throwable, so any other argument type throws
    // ClassCastException.
    invoke((Throwable) o);
    return Unit.INSTANCE;
  }

  public final void invoke(Throwable it) {
    // Kotlin's stringPlus appends the text null when the throwable has no message.
    Timber.e(Intrinsics.stringPlus("Failed to send Configurator parameters: ", it.getMessage()));
  }

  static {
    instance = new ConfiguratorErrorLogger();
  }

  ConfiguratorErrorLogger() {
    // Declares an arity of 1 to the Kotlin Lambda base class.
    super(1);
  }
}
