/*
 * Abstract binding for the search controller list header, holding its one header text view and
 * inflating the layout through ViewDataBinding.inflateInternal.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class SearchControllerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  protected SearchControllerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  @NonNull
  public static SearchControllerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchControllerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the caller places the returned
    // view itself.
    return ViewDataBinding.<SearchControllerHeaderBinding>inflateInternal(inflater, R.layout.search_controller_list_ui8_header, null, false, component);
  }
}
