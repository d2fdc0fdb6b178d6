/*
 * Shared single-argument Function1 that casts its argument to Throwable, prints its stack trace
 * and returns Unit. RediscoverDeviceViewModel passes it as its error callback.
 */
package com.prilenia.ui8.zwavesettings.devicerediscovery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StackTracePrinter extends Lambda implements Function1 {
   public static final StackTracePrinter INSTANCE = new StackTracePrinter();

   public Object invoke(Object value) {
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable throwable) {
      throwable.printStackTrace();
   }

   StackTracePrinter() {
      // The arity of 1 tells Kotlin's Lambda base class that this function takes one argument.
      super(1);
   }
}
