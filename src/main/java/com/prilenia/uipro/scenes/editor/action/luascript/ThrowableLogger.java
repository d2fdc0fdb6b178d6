/*
 * Error handler for the script load: it prints the stack trace of any failure and returns Unit,
 * and a single shared INSTANCE serves every call.
 */
package com.prilenia.uipro.scenes.editor.action.luascript;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ThrowableLogger extends Lambda implements Function1 {
   public static final ThrowableLogger INSTANCE = new ThrowableLogger();

   public final void invoke(Throwable throwable) {
      throwable.printStackTrace();
   }

   @Override
   public Object invoke(Object throwable) {
      this.invoke((Throwable) throwable);
      return Unit.INSTANCE;
   }

   ThrowableLogger() {
      super(1);
   }
}
