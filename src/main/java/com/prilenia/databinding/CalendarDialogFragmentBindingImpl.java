/*
 * Binds the calendar dialog layout to a CalendarDialogViewModel and turns taps on two views into
 * view-model calls. Construction maps the view tree into a 16-slot array, passes the typed views
 * to the base class, creates both listeners and marks the binding dirty. The first binding pass
 * then attaches the listeners through ViewBindingAdapters.setOnThrottledClick. A dirty mask
 * guarded by the binding's own lock tracks pending work: bit 0x1 for a new view model and bit 0x2
 * for listener setup.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.cameras.ezlodoorbell.streaming.calendar.CalendarDialogViewModel;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;

/**
 * Concrete calendar dialog binding. It implements ClickCallback so the two ClickBinding listeners
 * route back through onViewClicked using source ids 1 and 2.
 */
public class CalendarDialogFragmentBindingImpl extends CalendarDialogBinding implements ClickBinding.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to array slots 3 through 15 for mapBindings. Slot 0, the root, and slots 1 and
   * 2, the two click targets, have no entry here and are filled from their binding tags instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.lordemex.android.R.id.topIV, 3);
    sViewsWithIds.put(com.lordemex.android.R.id.previous_month, 4);
    sViewsWithIds.put(com.lordemex.android.R.id.month_title, 5);
    sViewsWithIds.put(com.lordemex.android.R.id.next_month, 6);
    sViewsWithIds.put(com.lordemex.android.R.id.week_view, 7);
    sViewsWithIds.put(com.lordemex.android.R.id.sunday, 8);
    sViewsWithIds.put(com.lordemex.android.R.id.monday, 9);
    sViewsWithIds.put(com.lordemex.android.R.id.tuesday, 10);
    sViewsWithIds.put(com.lordemex.android.R.id.wednesday, 11);
    sViewsWithIds.put(com.lordemex.android.R.id.thursday, 12);
    sViewsWithIds.put(com.lordemex.android.R.id.friday, 13);
    sViewsWithIds.put(com.lordemex.android.R.id.saturday, 14);
    sViewsWithIds.put(com.lordemex.android.R.id.calendarView, 15);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout6;

  private final View.OnClickListener closeListener;

  private final View.OnClickListener todayListener;

  // variable setters
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel(CalendarDialogViewModel.class.cast(variable));
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CalendarDialogViewModel viewModel) {
    // Only bit 0x1 is set, and executeBindings never tests it, so a new model just schedules a
    // pass. Both click paths read this.viewModel when a tap arrives, so the swap takes effect
    // without reattaching the listeners.
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public CalendarDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root once and returns 16 slots, indices 0 to 15, which the private
    // constructor casts to their view types.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private CalendarDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.kizitonwose.calendarview.CalendarView) bindings[15]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        );
    this.previousMonthIcon.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout6.setTag(null);
    // The binding tags are cleared once mapping has used them, and setRootTag attaches this
    // binding to the root view.
    setRootTag(root);
    // listeners
    this.closeListener = new ClickBinding(this, 1);
    this.todayListener = new ClickBinding(this, 2);
    // Sets the mask to 0x2 and requests a rebind, so the two listeners created above are attached
    // on the first pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a flag set by setViewModel or invalidateAll while
    // bindings run is kept for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After the constructor's invalidateAll the mask is 0x2, so both listeners are attached. After
    // only setViewModel the mask is 0x1, and no view is touched.
    if ((dirtyFlags & 0x2L) != 0) {
      ViewBindingAdapters.setOnThrottledClick(this.previousMonthIcon, this.closeListener);
      ViewBindingAdapters.setOnThrottledClick(this.titleText, this.todayListener);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onViewClicked(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        CalendarDialogViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onCloseClicked();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        CalendarDialogViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onTodayClicked();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
