/*
 * Progress, spinner, permission and error calls that the Z-Wave presenter makes on its view.
 */
package com.prilenia.ui8.adddevice.inclusion.step.zwave;

import com.prilenia.ui8.adddevice.inclusion.step.StepView;

public interface ZWaveStepView extends StepView {

    void showProgress(int progress);

    void hideSpinner();

    void requestPermissions();

    void showError();
}
