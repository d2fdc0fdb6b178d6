/*
 * Binds a screen made of an included toolbar layout and a RecyclerView, and holds a
 * NetworkSelectionViewModel that no bound view reads. The toolbar is a nested binding registered
 * as local field 0. Invalidation, pending checks, the lifecycle owner and executeBindings are all
 * forwarded to it. The binding's own dirty flags only record whether the toolbar changed or a full
 * invalidation is due.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.settings.network.ap.selection.NetworkSelectionViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class SelectionListBinding extends AccessPointSelectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * 0x1 means the nested toolbar changed and 0x4 means full invalidation; no bit selects work in
   * executeBindings.
   */
  private long mDirtyFlags;
  private final LinearLayout root;
  
  public SelectionListBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root at 0, the included toolbar binding at 1 and the RecyclerView at 2, taken
    // from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private SelectionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (RecyclerView)bindings[2], (ScheduleBackTitleBarBinding)bindings[1]);
    this.mDirtyFlags = -1L;
    LinearLayout linearLayout = (LinearLayout)bindings[0];
    this.root = linearLayout;
    linearLayout.setTag(null);
    // Registers the toolbar binding as local field 0, so its changes reach onFieldChange and
    // onChangeToolbar.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }
  
  private boolean onChangeToolbar(ScheduleBackTitleBarBinding toolbarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
    // Every pass runs the toolbar's pending bindings, whatever the flags were.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // Reports pending work when either this binding's flags or the toolbar's are nonzero.
    if (this.toolbar.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    // The nested binding is invalidated too, so a full rebind also covers the toolbar.
    this.toolbar.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0)
      return false; 
    return onChangeToolbar((ScheduleBackTitleBarBinding)object, fieldId);
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the toolbar binding uses the same lifecycle owner as this one.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((NetworkSelectionViewModel)variable);
      return variableSet;
    } 
    variableSet = false;
    return variableSet;
  }
  
  @Override
  public void setViewModel(NetworkSelectionViewModel viewModel) {
    // Only stores the reference, with no dirty bit or rebind, because executeBindings reads
    // nothing from it.
    this.viewModel = viewModel;
  }
  
  static {
    // Sized to the three binding slots.
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    sIncludes = includedLayouts;
    // Root slot 0 includes toolbar_layout, whose binding goes into slot 1.
    includedLayouts.setIncludes(0, new String[] { "toolbar_layout" }, new int[] { 1 }, new int[] { R.layout.toolbar_layout });
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.selection_RV, 2);
  }
}
