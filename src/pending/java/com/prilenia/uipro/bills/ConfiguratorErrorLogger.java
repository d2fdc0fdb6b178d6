package com.prilenia.uipro.bills;

import kotlin.Unit;
import kotlin.i0.d.Function1;
import kotlin.i0.e.Intrinsics;
import kotlin.i0.e.Lambda;

import m.a.a_2;

/**
 * A single shared error callback that logs the failure message and returns.
 */
final class ConfiguratorErrorLogger extends Lambda implements Function1 {
  public static final ConfiguratorErrorLogger instance;

  @Override
  public Object invoke(Object o) {
    invoke((Throwable) o);
    return Unit.a;
  }

  public final void invoke(Throwable it) {
    // A throwable with no message logs the prefix followed by "null".
    a_2.c(Intrinsics.m("Failed to send Configurator parameters: ", it.getMessage()));
  }

  static {
    instance = new ConfiguratorErrorLogger();
  }

  ConfiguratorErrorLogger() {
    super(1);
  }
}
