/*
 * Concrete binding for the scan screen. It wires a restart button to the view model, shows the
 * loading include only while the model's isLoading LiveData holds true, and drives two included
 * layouts as child bindings. Work is tracked in a dirty-flag bitmask set by setViewModel, by
 * LiveData changes and by the included binding; executeBindings clears it, updates only the
 * affected views, then runs the children's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to both includes, so the children stay in step with this binding.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.smartstart.scan.ScanViewModel;

public class SmartStartScanBinding extends ScanFragmentBinding implements ClickBinding.ClickCallback {
  /**
   * Describes the included layouts: slots 3 and 4 hold title_layout and loading_layout, filled in
   * by the static block.
   */
  private static final ViewDataBinding.IncludedLayouts smartStartScanDirtyFlags;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout scanTitleContainer;

  private final ConstraintLayout scanLoadingContainer;

  private final PlainViewBinding scanLoadingInclude;

  private final View.OnClickListener scanClickListener;

  private long dirtyFlags = -1L;

  public SmartStartScanBinding(DataBindingComponent bindingComponent, View root) {
    // Seven binding slots: 0 and 1 are the containers, 2 the button, 3 and 4 the includes, 5 and 6
    // the views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, smartStartScanDirtyFlags, sViewsWithIds));
  }

  private SmartStartScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (TextView) bindings[6]
        , (Button) bindings[2]
        , (ImageGuidelinesBinding) bindings[3]
        , (TextView) bindings[5]
        );
    this.button.setTag(null);
    this.scanTitleContainer = (LinearLayout) bindings[0];
    this.scanTitleContainer.setTag(null);
    this.scanLoadingContainer = (ConstraintLayout) bindings[1];
    this.scanLoadingContainer.setTag(null);
    this.scanLoadingInclude = (PlainViewBinding) bindings[4];
    // Registering the includes as contained bindings routes their rebind requests through this
    // binding.
    setContainedBinding(scanLoadingInclude);
    setContainedBinding(included);
    setRootTag(root);
    this.scanClickListener = new ClickBinding(this, 1);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include counts, so waiting for idle bindings also waits for the
    // children.
    if (included.hasPendingBindings()) {
        return true;
    }
    if (scanLoadingInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 8L;
    }
    included.invalidateAll();
    scanLoadingInclude.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingData((LiveData<Boolean>) object, fieldId);
      case 1 :
        // Local field 1 is the included binding itself; its change sets bit 1 (0x2), which matches
        // neither 0xd nor 0x8, so only the children's bindings run.
        return onChangeLoadingState((ImageGuidelinesBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLoadingData(LiveData<Boolean> LoadingData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeLoadingState(ImageGuidelinesBinding LoadingState, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onViewClicked(int index, View view) {
    final ScanViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      // No-op when no model is set, so early clicks are ignored.
      viewModel.restartScan();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BaseViewModel viewModel = this.viewModel;
    Boolean viewModelIsLoadingGet = null;
    LiveData<Boolean> viewModelIsLoading = null;
    boolean viewModelIsLoadingSafeUnbox = false;

    // 0xd combines bits 0, 2 and 3: a LiveData change sets 0x1 and reaches here, re-reading
    // isLoading, while the listener block under 0x8 is skipped.
    if ((dirtyFlags & 0xdL) != 0) {



      if (viewModel != null) {
        // read viewModel.isLoading()
        viewModelIsLoading = viewModel.isLoading();
      }
      // LiveData is observed through the binding's lifecycle owner, so updates arrive only once
      // setLifecycleOwner has been called; a null argument drops the earlier registration.
      updateLiveDataRegistration(0, viewModelIsLoading);


      if (viewModelIsLoading != null) {
        // read viewModel.isLoading().getValue()
        viewModelIsLoadingGet = viewModelIsLoading.getValue();
      }


      // read ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
      viewModelIsLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.button.setOnClickListener(scanClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      ViewBindingAdapters.setVisibleIf(this.scanLoadingInclude.getRoot(), viewModelIsLoadingSafeUnbox);
    }
    // Children are bound on every pass, even when none of this binding's flags were set, so their
    // pending changes are applied here.
    ViewDataBinding.executeBindingsOn(included);
    ViewDataBinding.executeBindingsOn(scanLoadingInclude);
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both includes need the owner too, or their own LiveData observers would never start.
    this.included.setLifecycleOwner(lifecycleOwner);
    this.scanLoadingInclude.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ScanViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ScanViewModel HandlerViewModel) {
    this.viewModel = HandlerViewModel;
    synchronized(this) {
      // Bit 2 (0x4) is part of 0xd, so a new model re-reads isLoading without reinstalling the
      // button listener.
      dirtyFlags |= 4;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  static {
    smartStartScanDirtyFlags =
        new ViewDataBinding.IncludedLayouts(7);
    smartStartScanDirtyFlags.setIncludes(0,
        new String[] {"title_layout"},
        new int[] {3},
        new int[] {com.lordemex.android.R.layout.title_layout});
    smartStartScanDirtyFlags.setIncludes(1,
        new String[] {"loading_layout"},
        new int[] {4},
        new int[] {com.lordemex.android.R.layout.loading_layout});
    // Maps the title and description view ids to slots 5 and 6, so mapBindings finds those views
    // by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lordemex.android.R.id.titleTV, 5);
    sViewsWithIds.put(com.lordemex.android.R.id.descriptionTV, 6);
  }
  /* flag mapping
      flag 0 (0x1L): handler.isLoading()
      flag 1 (0x2L): included
      flag 2 (0x4L): handler
      flag 3 (0x8L): null
    flag mapping end*/
}
