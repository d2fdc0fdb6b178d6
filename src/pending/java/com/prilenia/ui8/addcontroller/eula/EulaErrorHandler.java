package com.prilenia.ui8.addcontroller.eula;

public final class EulaErrorHandler implements rx.functions.Func1 {
   public static final EulaErrorHandler INSTANCE = new EulaErrorHandler();

   private EulaErrorHandler() {
   }

   /**
    * Prints the error and returns null, so the controller EULA callback receives null.
    */
   @Override
   public final Object call(Object error) {
      ((Throwable) error).printStackTrace();
      return null;
   }
}
