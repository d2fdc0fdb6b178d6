package com.prilenia.ui8.adddevice.discovery;

import com.prilenia.ui8.adddevice.inclusion.step.StepView;

/**
 * Step View interface (MVP). Specific StepNavigator used by DiscoveryFragment.
 *
 */
public interface DiscoveryNavigator extends StepView {
}
