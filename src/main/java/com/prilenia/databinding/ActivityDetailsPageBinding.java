/*
 * Abstract binding for the details-page layout that exposes a single FrameLayout, container.
 * inflate uses the default binding component and delegates to the deprecated inflateWith.
 * inflateWith inflates the layout with no parent and without attaching it, so the caller must add
 * the root view to a hierarchy itself.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class ActivityDetailsPageBinding extends ViewDataBinding {
  public final FrameLayout container;

  protected ActivityDetailsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static ActivityDetailsPageBinding inflate(LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailsPageBinding inflateWith(LayoutInflater inflater,
      Object component) {
    return inflateInternal(inflater, R.layout.activity_details_page, null, false, component);
  }
}
