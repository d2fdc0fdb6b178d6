/*
 * Binds a `HeaderItem` to a title text and an icon. `setHeaderItem` stores the item, sets dirty
 * bit 0x1 and asks for a rebind. `invalidateAll` sets bit 0x2 instead, and the constructor calls
 * it so the first pass runs even with no item. `executeBindings` later takes the bits and, if
 * either is set, copies the item's date into `titleText` and its calendar flag into `icon`.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.cameras.ezlodoorbellhistory.model.HeaderItem;
import com.prilenia.ui.binding.ViewBindingAdapters;

public class CalendarHeaderBinding extends DoorbellHistoryTitleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 means the header item changed and bit 0x2 means a full refresh. The starting value -1
   * sets every bit until the constructor's `invalidateAll` replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout container;

  public CalendarHeaderBinding(DataBindingComponent bindingComponent, View root) {
    // `mapBindings` gathers the layout's 3 views into the array that the private constructor
    // unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      // The bits are read and cleared together under the lock, so a change that arrives during
      // binding sets a fresh bit and leads to another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    java.lang.String headerItemDate = null;
    boolean headerItemShowCalendar = false;
    HeaderItem headerItem = this.headerItem;

    if ((dirtyFlags & 0x3L) != 0) {
      // With no item, the date stays null and the flag stays false, so the title gets null text
      // and `setVisibleIf` gets false.
      if (headerItem != null) {

        headerItemDate = headerItem.getDate();
        headerItemShowCalendar = headerItem.getShowCalendar();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapters.setVisibleIf(this.icon, headerItemShowCalendar);
      TextViewBindingAdapter.setText(this.titleText, headerItemDate);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered here (local field count 0), so there is never a field
    // change to act on.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 9 is accepted. Any other id returns false without changing state.
    if (9 == variableId) {
      setHeaderItem((HeaderItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeaderItem(HeaderItem headerItem) {
    this.headerItem = headerItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }


  /**
   * Array slot 0 is the root container, 1 the title and 2 the icon. Tags are cleared before
   * `invalidateAll` schedules the first binding pass.
   */
  private CalendarHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.icon.setTag(null);
    this.titleText.setTag(null);
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


}
