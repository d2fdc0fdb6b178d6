/*
 * Binds a network list row: a name text from NetworkSelectionViewData and an icon shown only while
 * the data's selectedObs holds true. setViewData sets bit 0x2, a change of the observed
 * selectedObs arrives through onFieldChange and sets bit 0x1, and invalidateAll sets bit 0x4.
 * executeBindings takes and clears the bits, registers the current selectedObs under local field 0
 * and rewrites the icon visibility when any bit is set. The name is rewritten only when bit 0x2 or
 * 0x4 is set, since it does not depend on the observable.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.settings.network.ap.selection.data.NetworkSelectionViewData;

public class NetworkSelectionItemBinding extends NetworkAccessPointItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final LinearLayout root;

  /**
   * All bits set keeps hasPendingBindings true until the first pass; invalidateAll then narrows it
   * to 0x4.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final TextView nameText;
  @NonNull
  private final ImageView selectedIcon;

  public NetworkSelectionItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NetworkSelectionItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved, for the selectedObs observable registered in
    // executeBindings.
    super(bindingComponent, root, 1);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.selectedIcon = (ImageView) bindings[2];
    this.selectedIcon.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x4 is the invalidate bit; it lies in both masks executeBindings tests, so the name and
        // the icon are both rewritten.
        dirtyFlags = 0x4L;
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
      case 0 :
        // Local field 0 is the slot that updateRegistration(0, selectedObs) fills.
        return onChangeSelectedObs((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSelectedObs(androidx.databinding.ObservableField<java.lang.Boolean> selectedObs, int fieldId) {
    switch (fieldId) {
      // Field id 0 stands for the observable's whole value; only then is bit 0x1 set and true
      // returned, and any other field id is ignored.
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
    // 30 is the only variable id accepted; any other id leaves viewData unchanged and returns
    // false.
    if (30 == variableId) {
      setViewData((NetworkSelectionViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewData(@Nullable NetworkSelectionViewData ViewData) {
    this.viewData = ViewData;
    synchronized (this) {
      dirtyFlags |= 0x2L;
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
    final NetworkSelectionViewData viewData = this.viewData;

    androidx.databinding.ObservableField<java.lang.Boolean> selectedObs = null;
    java.lang.Boolean selectedObsAndroidxDatabindingObservableValueInterfaceGetValue1 = false;
    boolean selectedObsValueUnboxed = false;
    java.lang.String viewDataName = null;
    // Mask 0x7 covers all three bits: a selectedObs toggle leaves 0x1, 0x1 & 0x7 = 1, so the icon
    // visibility is recomputed.
    long androidxDatabindingViewDataBindingSafeUnboxSelectedObsAndroidxDatabindingObservableValueInterfaceGetValue0 = (dirtyFlags & 0x7L);

    if (androidxDatabindingViewDataBindingSafeUnboxSelectedObsAndroidxDatabindingObservableValueInterfaceGetValue0 != 0) {

        if (viewData != null) {
          // read viewData.selectedObs
          selectedObs = viewData.getSelectedObs();
        }

        // Registering on every pass moves the listener to the current data's observable, so a
        // replaced row's old observable no longer marks this binding.
        updateRegistration(0, selectedObs);


        if(selectedObs != null) {
          // read the value held by viewData.selectedObs
          selectedObsAndroidxDatabindingObservableValueInterfaceGetValue1 = selectedObs.get();
        }
        // unbox the selected value, null counts as false
        selectedObsValueUnboxed = ViewDataBinding.safeUnbox(selectedObsAndroidxDatabindingObservableValueInterfaceGetValue1);
    }
    // A selectedObs-only change gives 0x1 & 0x6 = 0, so the name is neither re-read nor rewritten.
    if ((dirtyFlags & 0x6L) != 0) {

        if (viewData != null) {
          // read viewData.name
          viewDataName = viewData.getName();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, viewDataName);
    }
    if (androidxDatabindingViewDataBindingSafeUnboxSelectedObsAndroidxDatabindingObservableValueInterfaceGetValue0 != 0) {
      ViewBindingAdapters.setVisibleIf(this.selectedIcon, selectedObsValueUnboxed);
    }
  }
  // flag mapping
  // flag 0 (0x1L): selectedObs
  // flag 1 (0x2L): viewData
  // flag 2 (0x4L): null
  // flag mapping end
}
