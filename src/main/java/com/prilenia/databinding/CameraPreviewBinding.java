/*
 * Binds a camera preview layout that declares no data variables: the constructor finds the preview
 * view and graphic overlay by id, and the dirty flag only records whether a rebind is pending.
 * invalidateAll marks the binding dirty and schedules a rebind, hasPendingBindings reports whether
 * the flag is nonzero, and executeBindings just clears it because there are no expressions to
 * evaluate.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.utils.barcodescanner.GraphicOverlay;
import com.lordemex.android.R;

public class CameraPreviewBinding extends ScanCodeFragmentBinding {

  @NonNull
  private final LinearLayout mContainer;

  private long mDirtyFlags = -1L;

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.preview_view, 1);
    sViewsWithIds.put(R.id.graphicOverlay, 2);
  }

  public CameraPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CameraPreviewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes the overlay before the preview, so the casts read slot 2 first and then
    // slot 1.
    super(bindingComponent, root, 0, (GraphicOverlay) bindings[2], (PreviewView) bindings[1]);
    this.mContainer = (LinearLayout) bindings[0];
    this.mContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1l;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
