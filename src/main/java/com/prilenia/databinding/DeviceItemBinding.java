/*
 * Binds a ReportedIpItem to a row of three text views and sends taps on the row to the item's
 * listener. setDeviceItem sets bit 0x1 of mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags under the object lock and copies name, ip and mac into the title,
 * subtitle and detail views. Bit 0x2 is set only by invalidateAll, and only that bit attaches the
 * click listener. A click reads the current item and its listener at that moment, so replacing the
 * item needs no new listener.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.adddevice.inclusion.steps.device.ip.ReportedIpItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.ControllerReportedIp;

public class DeviceItemBinding extends AddDeviceItemBinding  implements ClickBinding.ClickCallback {

  /**
   * No included layouts and no id lookups here, so mapBindings locates every one of the four views
   * by its tag.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout containerLayout;

  private final TextView titleView;

  private final TextView subtitleView;

  private final TextView detailView;

  private final View.OnClickListener clickListener;

  /**
   * Bit 0x1 means the item changed and bit 0x2 means a full rebind. Starting at -1 sets every bit,
   * so hasPendingBindings reports true from the start.
   */
  private long mDirtyFlags = -1L;

  public DeviceItemBinding(DataBindingComponent parentComponent, View root) {
    // Four slots: index 0 is the container, and 1 to 3 are the title, subtitle and detail views.
    this(parentComponent, root, ViewDataBinding.mapBindings(parentComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DeviceItemBinding(DataBindingComponent parentComponent, View root,
      Object[] bindingComponents) {
    super(parentComponent, root, 0);
    final LinearLayout containerLinearLayout = (LinearLayout) bindingComponents[0];
    this.containerLayout = containerLinearLayout;
    this.containerLayout.setTag(null);
    final TextView titleTextView = (TextView) bindingComponents[1];
    this.titleView = titleTextView;
    this.titleView.setTag(null);
    final TextView subtitleTextView = (TextView) bindingComponents[2];
    this.subtitleView = subtitleTextView;
    this.subtitleView.setTag(null);
    final TextView detailTextView = (TextView) bindingComponents[3];
    this.detailView = detailTextView;
    this.detailView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickBinding(this, 1);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 2 instead of OR-ing it in can drop a pending 0x1. Nothing is lost, because
      // executeBindings tests both bits through mask 0x3.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 17 is accepted. Any other id returns false and leaves the item unchanged,
    // and a value of another type fails the cast.
    if (17 == variableId) {
      setDeviceItem((ReportedIpItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDeviceItem(ReportedIpItem DeviceItem) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.viewModel = DeviceItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a setter that runs during this pass sets
    // a fresh bit and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelName = null;
    java.lang.String viewModelIp = null;
    java.lang.String viewModelMac = null;
    ReportedIpItem viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null item all three strings stay null, so the views are cleared rather than
        // keeping the previous device's text.
        if (viewModel != null) {
          // read viewModel.name
          viewModelName = viewModel.name;
          // read viewModel.ip
          viewModelIp = viewModel.ip;
          // read viewModel.mac
          viewModelMac = viewModel.mac;
        }
    }
    // Only the full-rebind bit attaches the listener; an item change alone leaves the existing
    // listener in place.
    if ((dirtyFlags & 0x2L) != 0) {
      this.containerLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, viewModelIp);
      TextViewBindingAdapter.setText(this.detailView, viewModelMac);
      TextViewBindingAdapter.setText(this.titleView, viewModelName);
    }
  }
  // callback impls
  @Override
  public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel.listener == null
    boolean viewModelIsListenerNull = false;
    // viewModel
    ReportedIpItem viewModel = this.viewModel;
    // viewModel.reported
    ControllerReportedIp viewModelReported = null;
    // viewModel.listener
    ValueHandler<ControllerReportedIp> viewModelListener = null;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // sourceId is not checked because only one listener, id 1, feeds this method. A null item or a
    // null listener makes the tap do nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModelListener = viewModel.listener;

      viewModelIsListenerNull = (viewModelListener) == (null);
      if (!viewModelIsListenerNull) {
        viewModelReported = viewModel.reported;

        // Passes item.reported as it is at tap time, which may be null.
        viewModelListener.handle(viewModelReported);
      }
    }
  }
}
