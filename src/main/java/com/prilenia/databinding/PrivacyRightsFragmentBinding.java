/*
 * Abstract data-binding base with no view fields that holds a RightsContent in presenter; a
 * subclass implements setPresenter to supply it to the layout.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.privacy.rights.RightsContent;

public abstract class PrivacyRightsFragmentBinding extends ViewDataBinding {
  protected RightsContent presenter;

  protected PrivacyRightsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(RightsContent presenter);

}
