/*
 * Base binding for a restriction header row. It exposes the row's view and keeps a
 * RestrictionHeaderItem model for subclasses, and it adds no binding logic of its own.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.devices.pinCodes.restrictions.RestrictionHeaderItem;

public abstract class ViewHolderBinding extends ViewDataBinding {

  public final View rootView;
  protected RestrictionHeaderItem mViewModel;

  protected ViewHolderBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              View rootView) {
    super(bindingComponent, root, localFieldCount);

    this.rootView = rootView;
  }
}
