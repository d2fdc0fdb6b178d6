/*
 * Step view contract: render a step, and show the remaining countdown as minutes and seconds.
 */
package com.prilenia.ui8.adddevice.inclusion.step;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;

public interface StepView extends MainView {
    void showStep(BaseStepItem stepItem);

    void updateCountdown(int minutes, int seconds);

}
