/*
 * Binds a screen that shows either a progress bar or a list, depending on the isLoading LiveData
 * of a RoomSelectViewModel. setViewModel stores the model in the inherited adapter field and marks
 * a bit; a LiveData change reaches onFieldChange through slot 0 and marks another; executeBindings
 * then re-reads the flag and sets both views' visibility from it. Every dirty bit leads to the
 * same full update.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.uipro.scenes.details.room.RoomSelectViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;

public class LoadingRecyclerBinding extends SelectRoomFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * No views are found by id alone; all three slots come from tagged views: 0 the root, 1 the
   * progress bar, 2 the list.
   */
  private static final SparseIntArray viewsWithIds = null;

  // views
  private final ConstraintLayout rootLayout;
  private final ContentLoadingProgressBar loadingBar;

  /**
   * Bits: 0x1 isLoading changed, 0x2 new view model, 0x4 full invalidate.
   */
  private long dirtyFlags = -1L;

  public LoadingRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private LoadingRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable slot, used for the isLoading LiveData.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingBar = (ContentLoadingProgressBar) bindings[1];
    this.loadingBar.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((RoomSelectViewModel) variable);
    }
    else {
      variableSet = false;
        }
    return variableSet;
  }

  public void setViewModel(RoomSelectViewModel ViewModel) {
    // Stored in the inherited adapter field, which executeBindings reads back as a BaseViewModel.
    this.adapter = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
    // Only a whole-object change (fieldId 0) marks the flag; other ids return false and do not
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    BaseViewModel viewModel = adapter;
    LiveData<Boolean> viewModelLoadingLiveData = null;
    Boolean viewModelLoadingGetValue = null;
    boolean viewModelLoading = false;
    boolean viewModelNotLoading = false;

    // 0x7 covers all three bits, so any change re-reads isLoading and re-registers the observer,
    // dropping one left from a previous view model.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.isLoading()
            viewModelLoadingLiveData = viewModel.isLoading();
        }
        updateLiveDataRegistration(0, viewModelLoadingLiveData);

        if (viewModelLoadingLiveData != null) {
            // read viewModel.isLoading().getValue()
            viewModelLoadingGetValue = viewModelLoadingLiveData.getValue();
        }
        // A null view model, LiveData or value unboxes to false, so the progress bar gets false
        // and the list true.
        viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        // read !viewModel.isLoading().getValue()
        viewModelNotLoading = ViewDataBinding.safeUnbox(!viewModelLoading);
    }
    if ((dirtyFlags & 0x7L) != 0) {
          // The two views get opposite values: isLoading true passes true for loadingBar and false
          // for recyclerView, and the reverse when it is false.
          ViewBindingAdapters.setVisibleIf(this.loadingBar, viewModelLoading);
          ViewBindingAdapters.setVisibleIf(this.recyclerView, viewModelNotLoading);
    }
  }

}
