/*
 * Binds a data-size screen whose only expression passes a DataSizeViewModel to the included back
 * title bar. Bits in mDirtyFlags record what changed: 0x1 title bar, 0x2 view model and 0x4 full
 * refresh. setViewModel and invalidateAll set these bits and request a rebind. executeBindings
 * consumes them and then runs the title bar's own bindings.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.zwavesettings.datasize.DataSizeViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class DataSizeBinding extends AbstractDataSizeBinding {
  /**
   * Three slots: the root at 0, the included layout_back_title_bar binding at 1 and the
   * RecyclerView at 2.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(3);

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[]{"layout_back_title_bar"}, new int[]{1},
        new int[]{R.layout.layout_back_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dataItemsRV, 2);
  }

  // views
  private final LinearLayout rootLayout;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll sets the flags to 0x4.
   */
  private long mDirtyFlags = -1L;

  public DataSizeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DataSizeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, id 0: the title bar binding handled in onFieldChange.
    super(bindingComponent, root, 1, (RecyclerView) bindings[2], (LayoutBackTitleBarBinding) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 alone is enough, since 0x4 & 0x6 is nonzero and the next pass forwards the view model.
      mDirtyFlags = 4L;
    }
    this.toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than BR.viewModel is rejected with false.
    if (BR.viewModel == variableId) {
      setViewModel((DataSizeViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(DataSizeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included title bar observes on the same lifecycle as this binding.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeBackTitleBar((LayoutBackTitleBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBackTitleBar(LayoutBackTitleBarBinding toolbar, int fieldId) {
    // Sets 0x1, which executeBindings does not test; the title bar's bindings run on every pass
    // anyway.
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
    DataSizeViewModel dataSource = mViewModel;
    // Forwards the view model to the included title bar.
    if ((dirtyFlags & 0x6L) != 0) {
      this.toolbar.setViewModel(dataSource);
    }
    // Runs whatever bits were set.
    executeBindingsOn(this.toolbar);
  }
}
