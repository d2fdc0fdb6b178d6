/*
 * Binds a controller-inclusion screen whose only expression passes an IncludingControllerViewModel
 * to the included header. setVariable routes BR.viewModel to setController, which stores the
 * controller, sets bit 0x2 and requests a rebind. invalidateAll sets 0x4, and a header change sets
 * 0x1. executeBindings takes a snapshot of the bits and forwards the controller when 0x2 or 0x4 is
 * set. It then runs the header's own bindings.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.uipro.learningmode.includingcontroller.IncludingControllerViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class IncludingControllerBinding extends ActivityIncludingControllerBinding {
  /**
   * Six slots: the root at 0, the header include at 1, then guideline1, loadingIV, includingTV and
   * guideline2 at 2 to 5.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(6);

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[]{"layout_back_title_bar"}, new int[]{1},
        new int[]{R.layout.layout_back_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline1, 2);
    sViewsWithIds.put(R.id.loadingIV, 3);
    sViewsWithIds.put(R.id.includingTV, 4);
    sViewsWithIds.put(R.id.guideline2, 5);
  }

  // views
  private final LinearLayout rootLayout;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll sets the flags to 0x4.
   */
  private long mDirtyFlags = -1L;

  public IncludingControllerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private IncludingControllerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the header binding as id 0.
    super(bindingComponent, root, 1, (Guideline) bindings[2], (Guideline) bindings[5]
            , (TextView) bindings[4], (ProgressBar) bindings[3], (LayoutBackTitleBarBinding) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.includedHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Requests a full pass, since 0x4 & 0x6 is nonzero.
      mDirtyFlags = 4L;
    }
    this.includedHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.includedHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // BR.viewModel goes to setController; any other id returns false.
    if (BR.viewModel == variableId) {
      setController((IncludingControllerViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setController(IncludingControllerViewModel Controller) {
    this.controller = Controller;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers are notified under BR.viewModel, the variable id, not under a controller id.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header observes on the same lifecycle as this binding.
    this.includedHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeIncludedHeader((LayoutBackTitleBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIncludedHeader(LayoutBackTitleBarBinding includedHeader, int fieldId) {
    // Sets 0x1, which executeBindings does not test; the header's bindings run on every pass.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps changes made during the pass for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IncludingControllerViewModel controller = this.controller;
    // Forwards the controller to the included title bar.
    if ((dirtyFlags & 0x6L) != 0) {
      this.includedHeader.setViewModel(controller);
    }
    executeBindingsOn(this.includedHeader);
  }
}
