/*
 * Abstract data binding base whose only state is a bindable ObservableConsentSectionItem; it holds
 * no view fields and its constructor only forwards the root and field count.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.privacy.consent.observable.ObservableConsentSectionItem;

public abstract class ConsentBaseBinding extends ViewDataBinding {
  @Bindable
  protected ObservableConsentSectionItem consentViewModel;

  protected ConsentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
