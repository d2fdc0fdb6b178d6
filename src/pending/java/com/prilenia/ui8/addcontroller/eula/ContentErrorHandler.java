package com.prilenia.ui8.addcontroller.eula;

public final class ContentErrorHandler implements rx.functions.Func1 {
   public static final ContentErrorHandler INSTANCE = new ContentErrorHandler();

   private ContentErrorHandler() {
   }

   /**
    * Prints the error and returns null, so the EULA content callback receives null.
    */
   @Override
   public final Object call(Object error) {
      ((Throwable) error).printStackTrace();
      return null;
   }
}
