/*
 * Binds a scene status layout with four text views and an optional included frame, but carries no
 * variables. setVariable accepts any id, executeBindings only clears the dirty bits, and no field
 * changes are observed. The constructor maps six slots, passes the four texts to QuadTextBinding,
 * wraps slot 1 in a SimpleFrameBinding when present and schedules one pass through invalidateAll.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public class SceneStatusBinding extends QuadTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The four texts are found by id and placed in slots 2 to 5; slot 0 is read as the root and
    // slot 1 as the status frame.
    sViewsWithIds.put(R.id.runTextView, 2);
    sViewsWithIds.put(R.id.sceneOkTextView, 3);
    sViewsWithIds.put(R.id.sceneErrorTextView, 4);
    sViewsWithIds.put(R.id.sceneFailTextView, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout rootView;
  @Nullable
  private final SimpleFrameBinding statusIcon;

  /**
   * All bits set keeps hasPendingBindings true until the first pass.
   */
  private long dirtyFlags = -1L;

  public SceneStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SceneStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are not passed in id order: slot 2 (run) goes first, then slot 4 (error), slot 5
    // (fail) and slot 3 (ok).
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    // The frame is optional: when slot 1 is empty statusIcon stays null, so code using it must
    // check for null.
    this.statusIcon = (bindings[1]) != null ? SimpleFrameBinding.bind((View) bindings[1]) : null;
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id even though nothing is stored.
    return true;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; clearing the bits only makes hasPendingBindings return false after one
    // pass.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
  // flag mapping
  // flag 0 (0x1L): null
  // flag mapping end
}
