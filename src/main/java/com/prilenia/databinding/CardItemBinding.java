/*
 * Binds one card layout to a device display object. setDevice stores the object, sets a dirty bit
 * and requests a rebind; executeBindings later writes the device's color, icon resource and title
 * resource into the card, image and text views. No observable field is watched, so later edits to
 * the device object appear only after setDevice or invalidateAll runs again.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public class CardItemBinding extends DeviceBindingBase {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both stay null: the layout has no included layouts and no views that are found by id alone.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  private final CardView cardView;

  @NonNull
  private final ImageView iconView;

  @NonNull
  private final TextView titleView;

  /**
   * Bit 0x1 means the device was replaced and bit 0x2 means a full rebind. The all-ones start
   * value is overwritten by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public CardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 sizes the bindings array that the private constructor reads: slot 0 is the
    // frame, 1 the card, 2 the icon and 3 the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero local fields, so nothing is registered through updateRegistration, and
    // onFieldChange has no cases.
    super(bindingComponent, root, 0
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.cardView = (androidx.cardview.widget.CardView) bindings[1];
    this.cardView.setTag(null);
    this.iconView = (android.widget.ImageView) bindings[2];
    this.iconView.setTag(null);
    this.titleView = (android.widget.TextView) bindings[3];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so earlier bits are replaced; 0x2 still falls inside the
        // 0x3 mask that executeBindings tests.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted. Any other id returns false, so the caller knows the
    // variable is not part of this layout.
    if (BR.viewModel == variableId) {
      setDevice((com.prilenia.dashboard.home.DeviceDisplayInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setDevice call that arrives during
      // binding sets a fresh bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.prilenia.dashboard.home.DeviceDisplayInfo device = this.device;
    int deviceOverlayTint = 0;
    int deviceIcon = 0;
    int deviceTitle = 0;


    // Mask 0x3 covers both a new device (0x1) and a full rebind (0x2). With a null device all
    // three values stay 0 and are still written to the views.
    if ((dirtyFlags & 0x3L) != 0) {


                if (device != null) {
                    // read device.overlayTint
                    deviceOverlayTint = device.colorValue;
            // read device.icon
            deviceIcon = device.iconRes;
            // read device.title
            deviceTitle = device.titleRes;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.cardView.setCardBackgroundColor(deviceOverlayTint);
      com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.iconView, deviceIcon);
      this.titleView.setText(deviceTitle);
    }
  }
  @Override
  public void setDevice(@Nullable com.prilenia.dashboard.home.DeviceDisplayInfo Device) {
    // The inherited field is written before the dirty bit is set, so the next executeBindings
    // reads the new object.
    this.device = Device;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
