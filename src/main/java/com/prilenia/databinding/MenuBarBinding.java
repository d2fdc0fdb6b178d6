/*
 * Binds a title-bar layout that has no variables or expressions. Construction maps nine view
 * slots, passes seven of them to ActivityTitleBinding, wraps an included progress layout and marks
 * the binding dirty. Each later binding pass only clears the dirty mask, which is always read and
 * written under the binding's own lock.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MenuBarBinding extends ActivityTitleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids to slots 2 through 8. Slot 0 is the root LinearLayout and slot 1 is the included
   * layout's view, and mapBindings fills both without an entry here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.lordemex.android.R.id.menuBar, 2);
    sViewsWithIds.put(com.lordemex.android.R.id.guideline_start, 3);
    sViewsWithIds.put(com.lordemex.android.R.id.guideline_end, 4);
    sViewsWithIds.put(com.lordemex.android.R.id.backButton, 5);
    sViewsWithIds.put(com.lordemex.android.R.id.menuButton, 6);
    sViewsWithIds.put(com.lordemex.android.R.id.titleTextView, 7);
    sViewsWithIds.put(com.lordemex.android.R.id.goToHistoryTV, 8);
  }

  // views
  private final LinearLayout rootLayout7;

  /**
   * Nested binding over the view in slot 1, or null when that slot was empty.
   */
  private final ProgressStateBinding includedLayout;

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }


  public MenuBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private MenuBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (com.prilenia.base.views.TitleActivityTextView) bindings[7]
        );
    // ProgressStateBinding.bind wraps the existing included view rather than inflating a new one.
    // An empty slot leaves the field null, so callers must check it.
    this.includedLayout = bindings[1] != null ? ProgressStateBinding.bind((View) bindings[1]) : null;
    this.rootLayout7 = (LinearLayout) bindings[0];
    this.rootLayout7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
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
    // Sets the single flag 0x1 and requests a rebind. The constructor calls this, so a new
    // instance reports pending bindings until its first pass.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
