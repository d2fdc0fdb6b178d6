/*
 * Binds the BLE discovery wizard screen to an AddBleViewModel, the only variable setVariable
 * accepts, and drives the progress bar from the view model's isLoading LiveData. Setters and
 * LiveData callbacks only set bits in dirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits, re-reads isLoading, moves the observer to the
 * current LiveData and updates the progress bar. Views are located once by mapBindings and handed
 * to the superclass in the constructor.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble.AddBleViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class BleWizardBinding extends AddBleWizardBinding {
  /**
   * Included layouts
   */
  private static final IncludedLayouts includedLayouts;

  /**
   * Views
   */
  private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Slots 0 and 1 are the root ScrollView and the progress bar, which have no id here, so the
    // ids start at slot 2. The highest slot is 9, which is why mapBindings is asked for 10 slots.
    viewsWithIds.put(R.id.startGuideH, 2);
    viewsWithIds.put(R.id.endGuideH, 3);
    viewsWithIds.put(R.id.startGuideV, 4);
    viewsWithIds.put(R.id.percent40GuideV, 5);
    viewsWithIds.put(R.id.endGuideV, 6);
    viewsWithIds.put(R.id.tv_title, 7);
    viewsWithIds.put(R.id.bleDiscoveryRV, 8);
    viewsWithIds.put(R.id.img_atom_wifi, 9);
  }

  private final ScrollView scrollRoot;

  private final ContentLoadingProgressBar progressBar;

  /**
   * Bit 0x1 marks an isLoading change, 0x2 a new view model and 0x4 a full invalidation.
   */
  private long dirtyFlags = -1;

  public BleWizardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
  }

  private BleWizardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable field, slot 0, is reserved for the isLoading LiveData that
    // executeBindings registers.
    super(bindingComponent, root, 1
      , (RecyclerView) bindings[8]
      , (Guideline) bindings[3]
      , (Guideline) bindings[6]
      , (ImageView) bindings[9]
      , (Guideline) bindings[5]
      , (Guideline) bindings[2]
      , (Guideline) bindings[4]
      , (TextView) bindings[7]
      );
    scrollRoot = (ScrollView) bindings[0];
    scrollRoot.setTag(null);
    progressBar = (ContentLoadingProgressBar) bindings[1];
    progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing drops older bits, which loses nothing because 0x4 alone makes
      // executeBindings redo every step.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((AddBleViewModel) variable);

    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AddBleViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Only the flag is set here; the progress bar changes on the next executeBindings pass,
      // which reads isLoading from the new view model.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the isLoading LiveData; no other slot is observed, so any other id reports no
        // change.
        return onLoadingChanged((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onLoadingChanged(LiveData<Boolean> mVmIsLoading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Returning true after setting 0x1 tells the base class that this binding must be
            // re-run.
            dirtyFlags |= 0x1L;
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
      // The flags are taken and cleared under the lock. A change that arrives while views update
      // then sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
    BaseViewModel viewModel = this.viewModel;
    java.lang.Boolean viewModelIsLoadingGetValue = null;
    boolean viewModelIsLoadingGetValueJavaLangObjectJavaLangBooleanFalse = false;

    // Any of the three bits leads to a full re-read. For example, the constructor's invalidateAll
    // gives 0x4 & 0x7 = 0x4, which is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {



      if (viewModel != null) {
        // read viewModel.isLoading
        viewModelIsLoading = viewModel.isLoading();
      }
      // Registering on every pass moves the observer to the current view model's LiveData. With no
      // view model, null is registered in slot 0.
      updateLiveDataRegistration(0, viewModelIsLoading);


      if (viewModelIsLoading != null) {
        // read viewModel.isLoading.getValue()
        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
      }


      // a missing value counts as false
      viewModelIsLoadingGetValueJavaLangObjectJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // With a null view model or a null value, setVisibleIf still runs and receives false.
      ViewBindingAdapters.setVisibleIf(this.progressBar, viewModelIsLoadingGetValueJavaLangObjectJavaLangBooleanFalse);
    }
  }
}
