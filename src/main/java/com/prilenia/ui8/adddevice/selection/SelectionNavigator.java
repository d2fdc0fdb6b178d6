package com.prilenia.ui8.adddevice.selection;

import com.prilenia.ui8.adddevice.inclusion.step.StepView;

/**
 * Step View interface (MVP).
 *
 */
public interface SelectionNavigator extends StepView {
}
