/*
 * Abstract data-binding base that keeps a layout's list view and passes the binding component, the
 * root and the observable slot count up to ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
  // region Constructor/Initialization

  protected ListBinding(final Object bindingComponent,
                       final View root,
                       final int localFieldCount,
                       final ListView listView
  ) {
    // localFieldCount is how many observables a subclass may register.
    super(bindingComponent, root, localFieldCount);

    this.listView = listView;
  }

  // endregion

  // region Data Binding

  @NonNull
  public final ListView listView;

  // endregion
}
