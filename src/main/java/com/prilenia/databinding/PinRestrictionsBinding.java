/*
 * Binds a pin-code screen's two toggle buttons to a PinCodeTabState and routes their clicks to a
 * PinCodeManagementView. Setters and observable-change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits, re-reads only the
 * observables whose bits are set, and updates each button's selected state. The first button
 * follows pinCodeListVisible and calls showPinCodeList when clicked; the second follows
 * devicesListVisible and calls showDevicesList. Click listeners are attached only in the pass that
 * follows invalidateAll.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.RegularButton;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.pincodemanagement.PinCodeManagementView;
import com.prilenia.ui8.pincodemanagement.PinCodeTabState;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class PinRestrictionsBinding extends PinCodeBinding implements ClickBinding.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  /**
   * Maps the three views found by id to slots 3 to 5 of the bindings array handed to the
   * superclass.
   */
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Click listener with source id 2, attached to the second button; onViewClicked turns it into
   * showDevicesList.
   */
  private final View.OnClickListener mCallback1;
  
  /**
   * Click listener with source id 1, attached to the first button; onViewClicked turns it into
   * showPinCodeList.
   */
  private final View.OnClickListener mCallback2;
  
  /**
   * Bits: 0x1 pinCodeListVisible fired, 0x2 devicesListVisible fired, 0x4 itemViewModel replaced,
   * 0x8 listViewModel replaced, 0x10 full invalidation; after construction it is read and written
   * under synchronized(this).
   */
  private long mDirtyFlags;
  
  private final RegularButton mboundView1;
  
  private final RegularButton mboundView2;
  
  private final LinearLayout root;
  
  public PinRestrictionsBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 6 slots: the root and both buttons at 0 to 2, found by tag, then the
    // id-mapped views at 3 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  
  private PinRestrictionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 matches the two observable registrations, ids 0 and 1, made in
    // executeBindings.
    super(bindingComponent, root, 2, (FrameLayout)bindings[5], (TextView)bindings[3], (View)bindings[4]);
    this.mDirtyFlags = -1L;
    LinearLayout linearLayout = (LinearLayout)bindings[0];
    this.root = linearLayout;
    linearLayout.setTag(null);
    RegularButton regularButton1 = (RegularButton)bindings[1];
    this.mboundView1 = regularButton1;
    regularButton1.setTag(null);
    RegularButton regularButton2 = (RegularButton)bindings[2];
    this.mboundView2 = regularButton2;
    regularButton2.setTag(null);
    setRootTag(root);
    this.mCallback1 = new ClickBinding(this, 2);
    this.mCallback2 = new ClickBinding(this, 1);
    // Leaves only bit 0x10 set and schedules the first pass, which attaches the listeners and
    // reads both observables.
    invalidateAll();
  }
  
  /**
   * Handles local field 0 (pinCodeListVisible); only field id 0, the whole-value change, sets bit
   * 0x1 and reports the change as handled.
   */
  private boolean onChangeFirstFlag(ObservableBoolean observableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Handles local field 1 (devicesListVisible); only field id 0 sets bit 0x2.
   */
  private boolean onChangeSecondFlag(ObservableBoolean observableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      // The flags are copied and cleared in one locked step, so a change that arrives during this
      // pass sets fresh bits and triggers another pass instead of being lost.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    PinCodeTabState pinCodeTabState = this.listViewModel;
    boolean bool1 = false;
    boolean bool2;
    // 0x1B joins every bit that affects a button state (0x1, 0x2, 0x8, 0x10); bit 0x4 is absent
    // because itemViewModel is read only at click time.
    if ((0x1BL & l) != 0L) {
      ObservableBoolean devicesListVisible = null;
      // 0x19 = 0x1|0x8|0x10: pinCodeListVisible is re-read when it fired, when listViewModel was
      // replaced or on full invalidation; after setListViewModel, l is 0x8 and both branches run.
      if ((l & 0x19L) != 0L) {
        ObservableBoolean pinCodeListVisible;
        if (pinCodeTabState != null) {
          pinCodeListVisible = pinCodeTabState.pinCodeListVisible;
        } else {
          pinCodeListVisible = null;
        } 
        // Moves local field 0's listener onto the current observable; a null listViewModel
        // unregisters it and leaves bool1 false.
        updateRegistration(0, pinCodeListVisible);
        if (pinCodeListVisible != null) {
          bool1 = pinCodeListVisible.get();
        } else {
          bool1 = false;
        } 
      } else {
        bool1 = false;
      } 
      // 0x1A = 0x2|0x8|0x10, the same rule applied to devicesListVisible.
      if ((l & 0x1AL) != 0L) {
        if (pinCodeTabState != null)
          devicesListVisible = pinCodeTabState.devicesListVisible; 
        updateRegistration(1, devicesListVisible);
        if (devicesListVisible != null) {
          bool2 = devicesListVisible.get();
        } else {
          bool2 = false;
        } 
      } else {
        bool2 = false;
      } 
    } else {
      bool2 = false;
    } 
    // Bit 0x10 comes only from invalidateAll, so listeners are attached once per full
    // invalidation.
    if ((0x10L & l) != 0L) {
      this.mboundView1.setOnClickListener(this.mCallback2);
      this.mboundView2.setOnClickListener(this.mCallback1);
    } 
    // Each button is updated only when its own mask matched, so l = 0x2 leaves the first button
    // untouched.
    if ((l & 0x19L) != 0L)
      ViewBindingAdapters.setSelectedState(this.mboundView1, bool1); 
    if ((l & 0x1AL) != 0L)
      ViewBindingAdapters.setSelectedState(this.mboundView2, bool2); 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because bit 0x10 alone already makes every mask in
      // executeBindings match.
      this.mDirtyFlags = 16L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 goes to the pinCodeListVisible handler and 1 to the devicesListVisible
    // handler; any other id is not handled.
    if (localFieldId != 0) {
      if (localFieldId != 1)
        return false; 
      return onChangeSecondFlag((ObservableBoolean)object, fieldId);
    } 
    return onChangeFirstFlag((ObservableBoolean)object, fieldId);
  }
  
  @Override
  public final void onViewClicked(int sourceId, View view) {
    boolean bool = false;
    // Source 1 is the first button and source 2 the second; with no itemViewModel set, a click
    // does nothing.
    if (sourceId != 1) {
      if (sourceId == 2) {
        PinCodeManagementView pinCodeManagementView = this.itemViewModel;
        if (pinCodeManagementView != null)
          bool = true; 
        if (bool)
          pinCodeManagementView.showDevicesList(); 
      } 
    } else {
      PinCodeManagementView pinCodeManagementView = this.itemViewModel;
      if (pinCodeManagementView != null)
        bool = true; 
      if (bool)
        pinCodeManagementView.showPinCodeList(); 
    } 
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable id 20 selects itemViewModel and BR.viewModel selects listViewModel; other ids
    // return false to signal the variable was not taken.
    if (20 == variableId) {
      setItemViewModel((PinCodeManagementView)variable);
    } else {
      if (BR.viewModel != variableId)
        return false; 
      setListViewModel((PinCodeTabState)variable);
    } 
    return true;
  }
  
  @Override
  public void setItemViewModel(PinCodeManagementView itemViewModel) {
    this.itemViewModel = itemViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  
  @Override
  public void setListViewModel(PinCodeTabState listViewModel) {
    // The field is written before bit 0x8 is set and the rebind is requested, so the next pass
    // reads the new state.
    this.listViewModel = listViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  static {
    sIncludes = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.restrictions_label, 3);
    sViewsWithIds.put(R.id.separator_title_restrictions, 4);
    sViewsWithIds.put(R.id.placeFragment, 5);
  }
}
