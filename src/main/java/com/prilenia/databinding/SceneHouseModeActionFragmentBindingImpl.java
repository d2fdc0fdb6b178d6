/*
 * Binds the house-mode action screen: a save button plus a toolbar sub-layout included as
 * ScheduleBackTitleBarBinding. The button's click listener is attached only in a pass with bit 0x4
 * set, which invalidateAll sets. Clicks end in onViewClicked, which reads the view model at click
 * time and calls saveAction on it. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also forward to the toolbar binding, so the two stay in step.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.scenes.editor.action.common.view.DelayPicker;
import com.prilenia.uipro.scenes.editor.action.housemode.HouseModeActionViewModel;

public class SceneHouseModeActionFragmentBindingImpl extends HouseModeActionBinding implements ClickBinding.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include inside root slot 0 gets slot 2 of the mapBindings array and uses the
    // toolbar_layout layout, giving the ScheduleBackTitleBarBinding passed to super.
    sIncludes.setIncludes(0
        , new String[] {"toolbar_layout"}
        , new int[] {2}
        , new int[] {com.lordemex.android.R.layout.toolbar_layout});
    // Ids are mapped to slots 3 to 6; slot 1, the save button, is found by its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lordemex.android.R.id.deviceConditionTv, 3);
    sViewsWithIds.put(com.lordemex.android.R.id.houseModesRv, 4);
    sViewsWithIds.put(com.lordemex.android.R.id.whenToRunTv, 5);
    sViewsWithIds.put(com.lordemex.android.R.id.delayPicker, 6);
  }
  // views
  @NonNull
  private final LinearLayout rootView;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  private long dirtyFlags = -1L;

  public SceneHouseModeActionFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SceneHouseModeActionFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (DelayPicker) bindings[6]
        , (TextView) bindings[3]
        , (RecyclerView) bindings[4]
        , (Button) bindings[1]
        , (ScheduleBackTitleBarBinding) bindings[2]
        , (TextView) bindings[5]
        );
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
    this.saveButton.setTag(null);
    // Makes this binding the toolbar's container, so rebinds the toolbar requests are routed
    // through this binding.
    setContainedBinding(this.toolbarLayout);

    setRootTag(root);
    // listeners
    mCallback1 = new ClickBinding(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x4L;
    }
    // The toolbar is invalidated too, so a full rebind redraws it along with this screen.
    toolbarLayout.invalidateAll();
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here as well.
    if (toolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is handled as the toolbar binding. fieldId 0 sets bit 0x1, which
        // executeBindings does not test; it only keeps the binding pending, and the pass rebinds
        // the toolbar through executeBindingsOn regardless.
        return onChangeViewModelObs((ScheduleBackTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelObs(ScheduleBackTitleBarBinding viewModelObs, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((HouseModeActionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HouseModeActionViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 0x2 alone does not re-attach the click listener, which needs 0x4. No view here is
      // bound to the view model's values, because onViewClicked reads the field when the click
      // happens.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // For example, after construction dirtyFlags is 0x4, so the first pass attaches mCallback1.
      // A later setViewModel sets only 0x2, and this branch is skipped.
      ViewBindingAdapters.setOnThrottledClick(this.saveButton, mCallback1);
    }
    // Runs the toolbar's own pending bindings after this screen's on every pass.
    ViewDataBinding.executeBindingsOn(this.toolbarLayout);
  }

  @Override
  public final void onViewClicked(int sourceId, View callbackArg_1) { com.prilenia.uipro.scenes.editor.action.housemode.HouseModeActionViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull3 = false;


    // sourceId is not checked, and with viewModel null the click does nothing.
    viewModelJavaLangObjectNull3 = (viewModel) != (null);
    if (viewModelJavaLangObjectNull3) {





      viewModel.saveAction();
    }
  }
  // flag mapping
  // flag 0 (0x1L): toolbarLayout
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): null
  // flag mapping end
}
