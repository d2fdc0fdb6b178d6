/*
 * Binds one TextView to a value source. setValueModel stores the object and schedules a rebind.
 * executeBindings then calls getValue on it and writes the string into the view. Nothing inside
 * the source is observed, so a changed value appears only after setValueModel or invalidateAll
 * runs again.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TextValueBinding extends PairingBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final TextView textView;

  /**
   * Bits: 0x1 means the value source was replaced and 0x2 a full rebind.
   */
  private long mDirtyFlags = -1L;

  public TextValueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private TextValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero local fields, so onFieldChange never has a slot to handle.
    super(bindingComponent, root, 0
        );
    this.textView = (android.widget.TextView) bindings[0];
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Id 32 sets the value source; other ids return false.
    if (32 == variableId) {
      setValueModel((com.prilenia.ui8.control.model.ValueSource) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setValueModel call during binding
      // triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String valueModelValue;
    com.prilenia.ui8.control.model.ValueSource valueModel = this.valueModel;
    valueModelValue = null;
    boolean valueModelJavaLangObjectNull = false;


    // Either bit leads here. A null source leaves the text null, and null is written to the view.
    if ((dirtyFlags & 0x3L) != 0) {


                // read valueModel != null
                valueModelJavaLangObjectNull = (valueModel) != (null);
                if (valueModelJavaLangObjectNull) {
                    // read valueModel.value
                    valueModelValue = valueModel.getValue();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, valueModelValue);
    }
  }
  public void setValueModel(@Nullable com.prilenia.ui8.control.model.ValueSource ValueModel) {
    // valueModel is inherited. It is set before the bit, so the next pass reads the new object.
    this.valueModel = ValueModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
}
