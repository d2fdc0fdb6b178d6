/*
 * Binds an eight-cell layout that has no variables and no observed fields. The constructor finds
 * the root ConstraintLayout and eight TextViews by id, passes the TextViews to the superclass, and
 * requests one initial pass. After that, setVariable, onFieldChange and executeBindings touch no
 * view, and executeBindings only clears the dirty flag.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public class CodeBlocksLayoutBindingImpl extends CodeBlocksLayoutBinding {
  /**
   * Included layouts
   */
  private static final IncludedLayouts includedLayouts;

  /**
   * Views
   */
  private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Slot 0 is the root layout, so the eight ids take slots 1 to 8 and mapBindings needs 9 slots.
    viewsWithIds.put(R.id.firstTV, 1);
    viewsWithIds.put(R.id.secondTV, 2);
    viewsWithIds.put(R.id.thirdTV, 3);
    viewsWithIds.put(R.id.fourthTV, 4);
    viewsWithIds.put(R.id.fifthTV, 5);
    viewsWithIds.put(R.id.sixthTV, 6);
    viewsWithIds.put(R.id.seventhTV, 7);
    viewsWithIds.put(R.id.eighthTV, 8);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public CodeBlocksLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }

  private CodeBlocksLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments are not in slot order: they go 8, 5, 1, 4, 2, 7, 6, 3. Any reordering of the
    // superclass parameters must keep each TextView matched to its id.
    super(bindingComponent, root, 0
      , (TextView) bindings[8]
      , (TextView) bindings[5]
      , (TextView) bindings[1]
      , (TextView) bindings[4]
      , (TextView) bindings[2]
      , (TextView) bindings[7]
      , (TextView) bindings[6]
      , (TextView) bindings[3]
      );
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for any id and stores nothing, because this layout declares no variable.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing to bind, clearing the flag is all a pass does, so hasPendingBindings reports
    // false afterward.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
