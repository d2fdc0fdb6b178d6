/*
 * Base binding for a dashboard section layout. It holds a divider view and the header as a nested
 * DashboardDeviceItemLayoutBinding, both fixed at construction, and declares setSection for
 * subclasses to store a DashboardDeviceItemViewModel in section.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.sections.devices.DashboardDeviceItemViewModel;

public abstract class DashboardSectionsBinding extends ViewDataBinding {
  public final View divider;

  /**
   * The header is a binding in its own right, with its own views, rather than a plain view.
   */
  public final DashboardDeviceItemLayoutBinding header;

  protected DashboardDeviceItemViewModel section;

  protected DashboardSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DashboardDeviceItemLayoutBinding header, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.divider = divider;
  }

  public abstract void setSection(DashboardDeviceItemViewModel section);
}
