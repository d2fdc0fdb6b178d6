/*
 * Binds the freemium description screen to a FreemiumDescriptionViewModel. Two buttons forward
 * clicks to the subscribe and continue handlers, and a container is shown or hidden from the
 * model's loading LiveData. Dirty bits are set under a lock by setViewModel, onFieldChange and
 * invalidateAll: 0x1 loading changed, 0x2 model set, 0x4 full invalidation. executeBindings takes
 * and clears them. It re-reads loading on any bit but attaches click listeners only on full
 * invalidation. Clicks read the model when they happen, so swapping models needs no listener
 * change.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.register.freemium.billing.description.FreemiumDescriptionViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ActivityBillingDescriptionBindingImpl extends FreemiumDescriptionBinding implements ClickBinding.ClickCallback {

  @NonNull
  private final ScrollView mScrollRoot;

  @NonNull
  private final FrameLayout mContainer;

  /**
   * Source id 1 leads to onContinueClicked and source id 2 (mCallback2) to onSubscribeClicked in
   * onViewClicked.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  /**
   * -1 sets every bit until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seventeen id-only views fill slots 4 to 20; slots 0 to 3 hold the scroll root, two buttons
    // and the container, giving 21 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topBackgroundIV, 4);
    sViewsWithIds.put(R.id.marginStartGuideline, 5);
    sViewsWithIds.put(R.id.marginEndGuideline, 6);
    sViewsWithIds.put(R.id.topBackgroundGuideline, 7);
    sViewsWithIds.put(R.id.logoIV, 8);
    sViewsWithIds.put(R.id.titleTV, 9);
    sViewsWithIds.put(R.id.ruleIV, 10);
    sViewsWithIds.put(R.id.ruleTV, 11);
    sViewsWithIds.put(R.id.ruleDescriptionTV, 12);
    sViewsWithIds.put(R.id.dashboardIV, 13);
    sViewsWithIds.put(R.id.dashboardTV, 14);
    sViewsWithIds.put(R.id.dashboardDescriptionTV, 15);
    sViewsWithIds.put(R.id.assistantsIV, 16);
    sViewsWithIds.put(R.id.assistantTV, 17);
    sViewsWithIds.put(R.id.assistantsDescriptionTV, 18);
    sViewsWithIds.put(R.id.connectIV, 19);
    sViewsWithIds.put(R.id.connectDescriptionTV, 20);
  }

  public ActivityBillingDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private ActivityBillingDescriptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves the single observer slot used for the loading LiveData.
    super(bindingComponent, root, 1, (TextView) bindings[17], (TextView) bindings[18], (ImageView) bindings[16], (TextView) bindings[20], (ImageView) bindings[19], (Button) bindings[2], (TextView) bindings[15], (ImageView) bindings[13], (TextView) bindings[14], (ImageView) bindings[8], (Guideline) bindings[6], (Guideline) bindings[5], (Button) bindings[1], (TextView) bindings[12], (ImageView) bindings[10], (TextView) bindings[11], (TextView) bindings[9], (Guideline) bindings[7], (ImageView) bindings[4]);
    this.primaryButton.setTag(null);
    this.mScrollRoot = (ScrollView) bindings[0];
    this.mScrollRoot.setTag(null);
    this.mContainer = (FrameLayout) bindings[3];
    this.mContainer.setTag(null);
    this.secondaryButton.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickBinding(this, 1);
    mCallback2 = new ClickBinding(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls in every mask of executeBindings, so the next pass reattaches listeners and
        // re-reads loading.
        mDirtyFlags = 0x4L;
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
    // Any id other than BR.viewModel returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((FreemiumDescriptionViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 is the loading LiveData registered in executeBindings.
        return onChangeViewModelLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable FreemiumDescriptionViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x2 falls in the 0x7 mask, so loading is re-fetched from the new model and re-registered.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<Boolean> viewModelLoading,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only isLoading is read, through the BaseViewModel type.
    BaseViewModel viewModel = this.viewModel;
    LiveData<Boolean> viewModelLoading = null;
    java.lang.Boolean viewModelLoadingGetValue = null;
    boolean viewModelLoadingGetBooleanView = false;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.isLoading();
        }
        // Registering under id 0 follows the current model's loading LiveData, so its changes
        // return as bit 0x1.
        updateLiveDataRegistration(0, viewModelLoading);

        if (viewModelLoading != null) {
          // read viewModel.loading.getValue()
          viewModelLoadingGetValue = viewModelLoading.getValue();
        }

      // safeUnbox turns a null value (no model, no LiveData or no value yet) into false, hiding
      // the container. Example: loading becomes true, onFieldChange(0, …, 0) sets 0x1, and the
      // next pass reads true and shows the container.
      viewModelLoadingGetBooleanView = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // primaryButton gets mCallback2 (subscribe) and secondaryButton gets mCallback1 (continue).
      ViewBindingAdapters.setOnThrottledClick(this.primaryButton, this.mCallback2);
      ViewBindingAdapters.setOnThrottledClick(this.secondaryButton, this.mCallback1);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ViewBindingAdapters.setVisibleIf(this.mContainer, viewModelLoadingGetBooleanView);
    }
  }

  @Override
  public final void onViewClicked(int sourceId, View callbackArg_0) {
    // Source ids come from the ClickBinding constructors; a null view model makes either click a
    // no-op.
    switch(sourceId) {
      case 2: {
        FreemiumDescriptionViewModel viewModel = this.viewModel;
        boolean viewModelBoolean = false;
        viewModelBoolean = (viewModel) != (null);
        if (viewModelBoolean) {
          viewModel.onSubscribeClicked();
        }
        break;
      }
      case 1: {
        FreemiumDescriptionViewModel viewModel = this.viewModel;
        boolean viewModelBoolean = false;
        viewModelBoolean = (viewModel) != (null);
        if (viewModelBoolean) {
          viewModel.onContinueClicked();
        }
        break;
      }
    }
  }
}
