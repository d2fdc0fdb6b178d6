/*
 * Abstract binding base for one dashboard element: it exposes the element's icon and custom
 * content layout as final views set once by the constructor, plus a bindable element object.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.customdashboard.home.data.DashboardElementContent;
import com.prilenia.uipro.customdashboard.home.views.DashboardElementContentLayout;

public abstract class DashboardElementContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final DashboardElementContentLayout content;

  /**
   * Readable only by subclasses, and no setter for it is declared in this class, so the concrete
   * binding controls how it is assigned.
   */
  @Bindable
  protected DashboardElementContent element;

  protected DashboardElementContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, DashboardElementContentLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.content = content;
  }
}
