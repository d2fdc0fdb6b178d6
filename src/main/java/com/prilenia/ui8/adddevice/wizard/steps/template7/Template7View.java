/*
 * Lets the presenter show a camera snapshot URL on the step screen.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template7;

import com.prilenia.ui8.adddevice.inclusion.step.StepView;

public interface Template7View extends StepView {
    void showCameraImage(String image);
}
