/*
 * Binds a ParameterCheckBoxViewModel variable to a layout made of a LinearLayout and a
 * RecyclerView. The view model is only stored in the parent's field. No view is written from it
 * here, and executeBindings only clears the pending flags.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.zwavesettings.parametercheckbox.ParameterCheckBoxViewModel;

public class ItemsListBinding extends ParameterCheckboxGroupBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Puts the itemsRV id at slot 1, so the RecyclerView is found by id. Slot 0 is the
    // LinearLayout root.
    sViewsWithIds.put(com.lordemex.android.R.id.itemsRV, 1);
  }

  private long mDirtyFlags = -1L;

  public ItemsListBinding(DataBindingComponent parentComponent, View root) {
    this(parentComponent, root, ViewDataBinding.mapBindings(parentComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemsListBinding(DataBindingComponent parentComponent, View root,
      Object[] bindingComponents) {
    super(parentComponent, root, 0
        , (LinearLayout) bindingComponents[0]
        , (RecyclerView) bindingComponents[1]
        );
    this.checkboxList.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 marks a full rebind and is the only value this class ever puts into the flags.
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
    // Accepts only BR.viewModel; any other id returns false and stores nothing.
    if (BR.viewModel == variableId) {
      setViewModel((ParameterCheckBoxViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ParameterCheckBoxViewModel ViewModel) {
    // Stores the model without setting a dirty bit or requesting a rebind.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing the flags makes hasPendingBindings return false after each pass.
      mDirtyFlags = 0;
    }
  }
}
