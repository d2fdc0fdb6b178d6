package com.prilenia.ui8.adddevice.install;

import com.prilenia.ui8.adddevice.inclusion.step.StepView;

/**
 * View Navigation (MVP). Specific StepNavigator used by InstallFragment.
 *
 */
public interface InstallNavigator extends StepView {
    /**
     * Enables or disables only the buttons whose first command installs a plugin.
     */
    void setInstallButtonsEnabled(boolean enable);
}
