/*
 * Binds one device-selection list row. The row's labelText shows the current value of the name
 * ObservableField of the SceneDeviceViewData set on it. Setters and field-change callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, re-registers on the current name field and writes its text into labelText. The
 * constructor ends with invalidateAll, so the first pass always writes the label.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.uipro.scenes.editor.devices.data.SceneDeviceViewData;
import com.lordemex.android.R;

public class SceneDeviceSelectionRedirectItemBindingImpl extends SceneDeviceSelectionRedirectItemBinding {

  @NonNull
  private final ConstraintLayout mRoot;

  private long mDirtyFlags = -1L;

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps layout ids to slots 2 to 5 of the array built by mapBindings. Slot 0 is the root and
    // slot 1 is labelText, which is found by its binding tag rather than by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconIV, 2);
    sViewsWithIds.put(R.id.thermostatIV, 3);
    sViewsWithIds.put(R.id.thermostatTV, 4);
    sViewsWithIds.put(R.id.selectedCB, 5);
  }

  public SceneDeviceSelectionRedirectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 is the slot count, one more than the highest slot index 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SceneDeviceSelectionRedirectItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields; executeBindings registers only slot 0, the
    // name field.
    super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4]);
    this.mRoot = (ConstraintLayout) bindings[0];
    // Clearing the tags removes the binding markers mapBindings matched on.
    this.mRoot.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 means everything is stale. It also replaces the -1 start value, so the first
        // pass runs with 0x4 alone.
        mDirtyFlags = 4l;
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
    boolean variableSet = true;
    // Any other variable id is refused with false.
    if (30 == variableId) {
      setViewData((SceneDeviceViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSceneDeviceName((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewData(@Nullable SceneDeviceViewData viewData) {
    this.mViewData = viewData;
    synchronized(this) {
      // Bit 0x2 falls inside the 0x7 mask, so the label is rebound on the next pass even if the
      // new view data holds the same name field.
      mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  private boolean onChangeSceneDeviceName(ObservableField<String> sceneDeviceName, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // fieldId 0 is the id that ObservableField.set reports. Bit 0x1 then makes the next pass
          // re-read the name; any other fieldId returns false and leaves the flags alone.
          mDirtyFlags |= 0x1;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear happen under the lock, so a change arriving during the pass sets fresh
      // bits for another rebind instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String viewDataNameGetValue = null;
    ObservableField<String> viewDataName = null;
    SceneDeviceViewData viewData = mViewData;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewData != null) {
          // read viewData.name
          viewDataName = viewData.getName();
        }
        // Moves observation to the current name field and drops the previous one. With no view
        // data or no name field, observation stops.
        updateRegistration(0, viewDataName);

        if (viewDataName != null) {
          // read viewData.name.get()
          viewDataNameGetValue = viewDataName.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // For example, with viewData null, viewDataNameGetValue stays null and the label is set to
      // empty text.
      TextViewBindingAdapter.setText(this.labelText, viewDataNameGetValue);
    }
  }
}
