/*
 * Turns a controller EULA fetch error into a null value after printing its stack trace, which
 * onControllerEula treats as having no EULA text.
 */
package com.prilenia.ui8.addcontroller.eula;

import com.lordemex.data.service.mios.http.controller.models.ControllerEula;

public final class EulaErrorHandler implements rx.functions.Func1<Throwable, ControllerEula> {
   public static final EulaErrorHandler INSTANCE = new EulaErrorHandler();

   private EulaErrorHandler() {
   }

   @Override
   public final ControllerEula call(Throwable error) {
      error.printStackTrace();
      return null;
   }
}
