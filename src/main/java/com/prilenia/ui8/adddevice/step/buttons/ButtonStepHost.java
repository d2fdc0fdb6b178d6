/*
 * Step view that can close itself when its presenter asks.
 */
package com.prilenia.ui8.adddevice.step.buttons;

import com.prilenia.ui8.adddevice.inclusion.step.StepView;

public interface ButtonStepHost extends StepView {
    void close();
}
