/*
 * Binds a device information screen to a DeviceInfoData. The device name, product id and DSK code
 * go into three TextViews, and an included title layout is bound as a child binding held in
 * footer. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach
 * footer, so the included layout refreshes in the same pass. Dirty bits are 0x1 for a change
 * reported by footer, 0x2 for a new DeviceInfoData and 0x4 for invalidateAll.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.uipro.smartstart.info.DeviceInfoData;
import com.lordemex.android.R;

public class DeviceInfoDetailBinding extends DeviceInfoFragmentBinding {
  /**
   * Included layouts
   */
  private static final IncludedLayouts includedLayouts;

  /**
   * Views
   */
  private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = new IncludedLayouts(8);
    // The title layout is included at slot 4 inside the root view at slot 0 and becomes the child
    // binding. The three title TextViews take slots 5 to 7, so 8 slots are mapped.
    includedLayouts.setIncludes(0, new String[] {"title_layout"}, new int[] {4}, new int[] {R.layout.title_layout});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.nameTitleTV, 5);
    viewsWithIds.put(R.id.productTitleTV, 6);
    viewsWithIds.put(R.id.dskTitleTV, 7);
  }

  private final ConstraintLayout rootLayout;

  private final TextView dskCodeText;

  private long dirtyFlags = -1;

  public DeviceInfoDetailBinding(DataBindingComponent bindingComponent,
                                 View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
  }

  private DeviceInfoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field slot 0 belongs to the child binding, whose changes arrive in onFieldChange case
    // 0.
    super(bindingComponent, root, 1
      , (TextView) bindings[7]
      , (TextView) bindings[1]
      , (TextView) bindings[5]
      , (TextView) bindings[2]
      , (TextView) bindings[6]
      , (ImageGuidelinesBinding) bindings[4]
      );
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    dskCodeText = (TextView) bindings[3];
    dskCodeText.setTag(null);
    secondText.setTag(null);
    fourthText.setTag(null);
    // Setting this binding as the child's container means the child's rebind requests go through
    // this binding instead of being scheduled separately.
    setContainedBinding(footer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    // The child is invalidated too, so a full reset also redraws the title layout.
    footer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here, because executeBindings runs the child as
    // well.
    if (footer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 4 matches the id passed to notifyPropertyChanged in setDeviceInfo; any other id is
    // refused.
    if (4 == variableId) {
      setDeviceInfo((com.prilenia.uipro.smartstart.info.DeviceInfoData) variable);

    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDeviceInfo(DeviceInfoData DeviceInfo) {
    this.deviceInfo = DeviceInfo;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // A child change sets 0x1. That marks this binding dirty but does not pass the 0x6 mask,
        // so the texts are not re-read.
        return onTitleLayoutChanged((ImageGuidelinesBinding) object, fieldId);
    }
    return false;
  }

  private boolean onTitleLayoutChanged(ImageGuidelinesBinding titleLayout, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner, so both bindings follow one lifecycle.
    footer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    java.lang.String secondTextDeviceInfoDeviceName = null;
    java.lang.String fourthTextDeviceInfoProductId = null;
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DeviceInfoData deviceInfo = this.deviceInfo;
    java.lang.String dskCodeTextAndroidTextStringName = null;

    // Only 0x2 or 0x4 re-read the device. For example, a child-only change gives 0x1 & 0x6 = 0 and
    // skips the texts. A null device leaves all three strings null, which clears the views.
    if ((dirtyFlags & 0x6L) != 0) {



      if (deviceInfo != null) {
        // read DeviceInfo.dskCode
        dskCodeTextAndroidTextStringName = deviceInfo.getDskCode();
        // read DeviceInfo.productId
        fourthTextDeviceInfoProductId = deviceInfo.getProductId();
        // read DeviceInfo.deviceName
        secondTextDeviceInfoDeviceName = deviceInfo.getDeviceName();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.dskCodeText, dskCodeTextAndroidTextStringName);
      TextViewBindingAdapter.setText(this.secondText, secondTextDeviceInfoDeviceName);
      TextViewBindingAdapter.setText(this.fourthText, fourthTextDeviceInfoProductId);
    }
    // The child runs at the end of every pass, even when this binding had no dirty bits of its
    // own.
    ViewDataBinding.executeBindingsOn(footer);
  }
}
