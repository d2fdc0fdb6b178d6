/*
 * Immutable holder that gives step view models a shared reference to their wizard step.
 */
package com.prilenia.ui8.adddevice.inclusion.step;

import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;

public class StepItemHolder {
    public final BaseStepItem stepItem;

    public StepItemHolder(BaseStepItem stepItem) {
        this.stepItem = stepItem;
    }
}
