/*
 * Binds the settings screen layout, whose only bound content is an included title bar. Its
 * executeBindings just runs that included binding's pending work. Views are mapped once in the
 * constructor, and the title bar is the single local field. Invalidation, pending-state checks and
 * the lifecycle owner are all passed on to headerBinding.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.settingsmenu.SettingsViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class SettingsActivityBindingImpl extends SettingsMenuBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, so every bit counts as pending until invalidateAll narrows the set to 0x4.
   */
  private long dirtyFlags = -1L;

  public SettingsActivityBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1, used by the included title bar. Slot 1 is wrapped with
    // SettingsBackTitleBarBinding.bind only when mapBindings found that view; otherwise null is
    // passed.
    super(bindingComponent, root, 1
        , bindings[1] != null ? SettingsBackTitleBarBinding.bind((View) bindings[1]) : null
        , (View) bindings[6]
        , (RecyclerView) bindings[5]
        , (ScrollView) bindings[3]
        , (View) bindings[4]
        , (MenuTitleBarBinding) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Marks headerBinding as contained in this binding, so the two are linked as parent and child.
    setContainedBinding(this.headerBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    // The included binding is invalidated too, so a full rebind refreshes it as well.
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work if either this binding or the title bar still has unapplied changes.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SettingsViewModel viewModel) {
    // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
    // reads no model value.
    this.viewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onMenuTitleBarChanged((MenuTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onMenuTitleBarChanged(MenuTitleBarBinding MenuTitleBar, int fieldId) {
    // fieldId 0 marks any change to the included binding by setting 0x1 and returning true.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears every bit without testing any of them, then runs the title bar's pending bindings
      // at once.
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(headerBinding);
  }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root in slot 0 includes menu_title_bar, whose view lands in slot 2.
        sIncludes.setIncludes(0, new String[]{"menu_title_bar"}, new int[]{2}, new int[]{R.layout.menu_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomNav, 1);
        // The scrollView id comes from the com.lordemex.data resource package, not from this app's R.
        sViewsWithIds.put(com.lordemex.android.R.id.scrollView, 3);
        sViewsWithIds.put(R.id.separatingLine1, 4);
        sViewsWithIds.put(R.id.itemsRV, 5);
        sViewsWithIds.put(R.id.emptyRow, 6);
    }
}
