/*
 * Binds one Wi-Fi network row from a NetworkWifiSettingViewData, showing the SSID label, a lock
 * icon controlled by a getter flag and a signal icon resource. No fields are observed, so views
 * refresh only when setModel stores an object and requestRebind runs executeBindings. Two
 * ClickBinding listeners route clicks on the name row and the Wi-Fi icon to onViewClicked, which
 * calls back into the model.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.settings.network.wifi.NetworkWifiSettingViewData;

public class WifiNetworkItemBinding extends WifiSettingItemBinding implements ClickBinding.ClickCallback {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout signalRow;

  @NonNull
  private final LinearLayout nameRow;

  @NonNull
  private final ImageView lockIcon;

  @NonNull
  private final ImageView signalIcon;

  @NonNull
  private final ImageView wifiIcon;

  /**
   * Callback id 2 is set on wifiIcon and leads to invokeOnInfoClicked; id 1 is set on nameRow and
   * leads to invokeOnNetworkSelected.
   */
  @Nullable
  private final View.OnClickListener mCallback2;

  @Nullable
  private final View.OnClickListener mCallback1;

  // 0x1: model changed, 0x2: initial bind
  private long mDirtyFlags = -1L;

  public WifiNetworkItemBinding(DataBindingComponent bindingComponent, View root) {
    // Maps six views; index 2 is the TextView handed to the parent binding as labelView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WifiNetworkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, so onFieldChange has nothing to handle and always returns false.
    super(bindingComponent, root, 0, (TextView) bindings[2]);
    this.signalRow =  (LinearLayout) bindings[0];
    this.signalRow.setTag(null);
    this.nameRow =  (LinearLayout) bindings[1];
    this.nameRow.setTag(null);
    this.lockIcon =  (ImageView) bindings[3];
    this.lockIcon.setTag(null);
    this.signalIcon =  (ImageView) bindings[4];
    this.signalIcon.setTag(null);
    this.wifiIcon =  (ImageView) bindings[5];
    this.wifiIcon.setTag(null);
    this.labelView.setTag(null);
    this.setRootTag(root);
    this.mCallback2 = new ClickBinding(this, 2);
    this.mCallback1 = new ClickBinding(this, 1);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
          return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets only the initial-bind bit 0x2. The 0x3 mask still includes it, so the label and
        // icons are read in the same pass that attaches the listeners.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 30 is accepted, the same id setModel passes to notifyPropertyChanged; any
    // other id returns false.
    if (30 == variableId) {
      setModel((NetworkWifiSettingViewData) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable NetworkWifiSettingViewData model) {
    this.model = model;
    synchronized(this) {
        // Bit 0x1 refreshes the label and icons but not the listeners, which already read
        // this.model when clicked.
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onViewClicked(int id, @Nullable View view) {
    // Unknown ids do nothing, and both cases skip the call when no model is set, so a click before
    // setModel is ignored.
    switch(id) {
      case 1: {
        boolean modelJavaLangObjectNull = false;
        NetworkWifiSettingViewData model = this.model;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          model.invokeOnNetworkSelected();
        }
        break;
      }
      case 2: {
        NetworkWifiSettingViewData model = this.model;
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          model.invokeOnInfoClicked();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean modelShouldShowSecurityIcon = false;
    int modelWifiIcon = 0;
    String modelSsid =  null;
    NetworkWifiSettingViewData model = this.model;

    // With a null model the defaults pass through: false to setVisibleIf, 0 to
    // setImageResIfNotNull and a null label.
    if ((dirtyFlags & 0x3L) != 0) {
        if (model != null) {
            modelShouldShowSecurityIcon = model.getShouldShowSecurityIcon();
            modelWifiIcon = model.getWifiIcon();
            modelSsid = model.getSsid();
        }
    }
    // Listeners are attached once, on the initial bind only.
    if ((dirtyFlags & 0x2L) != 0) {
        this.nameRow.setOnClickListener(mCallback1);
        this.wifiIcon.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdapters.setVisibleIf(this.lockIcon, modelShouldShowSecurityIcon);
        ViewBindingAdapters.setImageResIfNotNull(this.signalIcon, modelWifiIcon);
        TextViewBindingAdapter.setText(this.labelView, modelSsid);
    }
  }
}
