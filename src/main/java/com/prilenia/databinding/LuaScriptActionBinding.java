/*
 * Binds a Lua script item to a radio button and a divider: setItem stores the item and sets dirty
 * bit 0x1, invalidateAll sets bit 0x2, and either bit makes executeBindings copy the item's label
 * and visibility onto the views. Flag access is synchronized, so a rebind reads and clears the
 * flags in one step, while the item itself is read after the lock is released.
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

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.scenes.editor.action.luascript.LuaScriptItem;

public class LuaScriptActionBinding extends LuaScriptRadioItemBinding {

  @NonNull
  private final ConstraintLayout mRoot;

  private long mDirtyFlags = -1L;

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public LuaScriptActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LuaScriptActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RadioButton) bindings[1], (View) bindings[2]
    );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mRadio.setTag(null);
    this.mDivider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags rather than ORing them, but 0x2 on its own still passes the 0x3
        // mask, so every view is refreshed.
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
    // Id 30 is the item variable, the same id that setItem passes to notifyPropertyChanged; any
    // other id is rejected by returning false.
    if (30 == variableId) {
      setItem((LuaScriptItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable LuaScriptItem Item) {
    // The item is stored before the flag is set, so a rebind triggered by the flag sees the new
    // item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemGetLabel = null;
    LuaScriptItem item = mItem;
    boolean itemIsVisible = false;

    // With a null item the defaults stay in place, so the radio gets null text and both views
    // receive a visibility of false.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.visible
          itemIsVisible = item.isVisible();
          // read item.label
          itemGetLabel = item.getLabel();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mRadio, itemGetLabel);
      ViewBindingAdapters.setVisibleIf(this.mRadio, itemIsVisible);
      ViewBindingAdapters.setVisibleIf(this.mDivider, itemIsVisible);
    }
  }
}
