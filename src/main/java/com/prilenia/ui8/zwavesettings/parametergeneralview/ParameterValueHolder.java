/*
 * Contract shared by parameter views: each reports its current value and the view model behind it.
 */
package com.prilenia.ui8.zwavesettings.parametergeneralview;

import com.prilenia.uipro.base.BaseViewModel;

public interface ParameterValueHolder {
  Object getValue();

  BaseViewModel getViewModel();
}
