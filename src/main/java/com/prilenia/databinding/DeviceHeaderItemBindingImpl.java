/*
 * Binds one header row of a toggle list to its DeviceHeaderViewData. The label text comes from an
 * observable field on the item, and the label's visibility and the description text come from
 * plain getters. setToggleItem, or setVariable, stores the item and sets a dirty bit, and changes
 * to the observed field arrive through onFieldChange. executeBindings then takes the bits under
 * the lock, clears them and updates only the views whose bits are set. The included root view gets
 * its own binding object, which this class keeps but never calls.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.base.views.RegularTextView;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.dashboard.sections.toggleitems.DeviceHeaderViewData;

public class DeviceHeaderItemBindingImpl extends ToggleItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private final RootViewBinding2 includedLayout;

  // variable setters
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 30 is the only one accepted, and any other id returns false. Class.cast throws
    // ClassCastException for an object of another type but lets null through.
    if (30 == variableId) {
      setToggleItem(DeviceHeaderViewData.class.cast(variable));
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setToggleItem(DeviceHeaderViewData toggleItem) {
    this.toggleItem = toggleItem;
    synchronized(this) {
      // Bit 0x2 falls inside both masks in executeBindings, so a new item refreshes the label
      // text, its visibility and the description.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  public DeviceHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DeviceHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (RegularTextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The included view may be absent from the mapped layout; then no binding is created and the
    // field stays null.
    this.includedLayout = bindings[3] != null ? RootViewBinding2.bind((View) bindings[3]) : null;
    this.labelText.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangeToggleItemTitle(ObservableField<String> toggleItemTitle, int fieldId) {
    // Only fieldId 0 counts as a change of the observed title field; any other id leaves the flags
    // alone and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeToggleItemTitle((ObservableField<String>) object, fieldId);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = null;
    String descriptionDescriptionString = null;
    boolean viewModelIsToggle = false;
    ObservableField<String> toggleItemTitle = null;
    DeviceHeaderViewData toggleItem = this.toggleItem;

    if ((dirtyFlags & 0x7L) != 0) {
        if (toggleItem != null) {
            // read toggleItem.title
            toggleItemTitle = toggleItem.getSelectAllLabel();
        }
        // Re-registering slot 0 moves observation to the current field, or drops it when the item
        // or its field is null, so later set() calls land in onChangeToggleItemTitle.
        updateRegistration(0, toggleItemTitle);

        if (toggleItemTitle != null) {
            // read toggleItem.title.get()
            title = toggleItemTitle.get();
        }
        // Example: a title change alone gives flags 0x1. Since 0x1 & 0x7 is non-zero, the label
        // text is reapplied, but 0x1 & 0x6 is zero, so visibility and description are neither read
        // nor applied.
        if ((dirtyFlags & 0x6L) != 0 && toggleItem != null) {
            viewModelIsToggle = toggleItem.isSelectAllVisible();
            descriptionDescriptionString = toggleItem.getName();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.labelText, title);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ViewBindingAdapters.setVisibleIf(this.labelText, viewModelIsToggle);
        TextViewBindingAdapter.setText(this.descriptionText, descriptionDescriptionString);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x4 replaces any pending bits; because 0x4 is inside both masks, it alone makes
      // the next pass refresh every view.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toggleItem.title
      flag 1 (0x2L): toggleItem
      flag 2 (0x4L): null
    flag mapping end*/
}
