/*
 * Binds a list row whose radio button shows the name of a
 * BroadlinkCodeAdapter.BroadlinkCodeViewData. Setting the model through setVariable or setModel
 * sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the dirty bits
 * under the lock and copies the model's name into the radio button, or null when no model is set.
 * invalidateAll sets bit 0x2, so the first pass writes the text even before any model arrives.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.uipro.scenes.editor.action.device.broadlinkcode.BroadlinkCodeAdapter;
import com.lordemex.android.R;

public class BroadlinkCodeItemBinding extends SceneBroadlinkCodeItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The separator has an id but no binding expression, so it is mapped by id into slot 2 of the
    // three slots that mapBindings fills; slots 0 and 1 are read as the root and the radio button.
    sViewsWithIds.put(R.id.separatingLine, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first pass;
   * invalidateAll in the constructor then narrows it to 0x2.
   */
  private long dirtyFlags = -1L;

  public BroadlinkCodeItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BroadlinkCodeItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RadioButton) bindings[1]
        , (View) bindings[2]
        );
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    this.radioButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs, so a pending model bit is dropped here; the text is still
        // rewritten because executeBindings tests the combined mask 0x3.
        dirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // 30 is the only variable id this binding accepts; any other id leaves the model unchanged and
    // returns false.
    if (30 == variableId) {
      setModel((BroadlinkCodeAdapter.BroadlinkCodeViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable BroadlinkCodeAdapter.BroadlinkCodeViewData Model) {
    this.model = Model;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final BroadlinkCodeAdapter.BroadlinkCodeViewData model = this.model;

    java.lang.String modelText = null;
    // Mask 0x3 covers both the model bit and the invalidate bit: after setModel alone dirtyFlags
    // is 0x1, 0x1 & 0x3 = 1, so the name is read and written; after a pass with nothing pending it
    // is 0 and the text is left alone.
    long androidxDatabindingViewDataBindingSafeUnboxModelTextAndroidStringRootLongClickListener0 = (dirtyFlags & 0x3L);

    if (androidxDatabindingViewDataBindingSafeUnboxModelTextAndroidStringRootLongClickListener0 != 0) {

        if (model != null) {
          // read model.name
          modelText = model.getName();
        }
    }
    if (androidxDatabindingViewDataBindingSafeUnboxModelTextAndroidStringRootLongClickListener0 != 0) {
      TextViewBindingAdapter.setText(this.radioButton, modelText);
    }
  }
  // flag mapping
  // flag 0 (0x1L): model
  // flag 1 (0x2L): null
  // flag mapping end
}
