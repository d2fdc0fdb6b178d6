/*
 * Passes each assignment result to the presenter's applyAssignResult, which starts a controller
 * reconnect, and returns the same value unchanged to the next stage.
 */
package com.prilenia.ui8.addcontroller.eula;

import io.reactivex.functions.Function;

public final class ControllerAssignMapper implements Function<Boolean, Boolean> {
   public final EulaPresenterImpl presenter;

   public ControllerAssignMapper(EulaPresenterImpl presenter) {
      this.presenter = presenter;
   }

   @Override
   public final Boolean apply(Boolean value) {
      EulaPresenterImpl presenter = this.presenter;
      Boolean isAssigned = value;
      presenter.applyAssignResult(isAssigned);
      return isAssigned;
   }
}
