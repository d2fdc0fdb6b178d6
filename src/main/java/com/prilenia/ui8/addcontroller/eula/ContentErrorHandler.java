/*
 * Replaces an EULA content loading error with null after printing its stack trace, so
 * onEulaContent receives null instead of an error.
 */
package com.prilenia.ui8.addcontroller.eula;

import com.lordemex.data.service.mios.models.privacy.EulaContent;

public final class ContentErrorHandler implements rx.functions.Func1<Throwable, EulaContent> {
   public static final ContentErrorHandler INSTANCE = new ContentErrorHandler();

   private ContentErrorHandler() {
   }

   @Override
   public final EulaContent call(Throwable error) {
      error.printStackTrace();
      return null;
   }
}
