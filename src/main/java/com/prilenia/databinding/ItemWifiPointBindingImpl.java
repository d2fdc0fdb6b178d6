/*
 * Binds a Wi-Fi access point row (two images, a title and a clickable root) to a
 * WifiPointItemViewModel and forwards clicks to a WifiPointListener. The view model is observed as
 * a whole, and its ssidState and selected LiveData are observed one by one. Each change sets a bit
 * in mDirtyFlags, and executeBindings recomputes and applies only the masked values. The selected
 * state toggles one image and marks the title activated, the wifi value picks a signal icon
 * through the binding component, and a root click hands the view model to the presenter.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointItemViewModel;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointListener;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.databinding.adapters.ImageBinding;
import com.prilenia.listeners.ClickBinding;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Wifi;

public class ItemWifiPointBindingImpl extends BaseImageBinding implements ClickBinding.ClickCallback {

    @NonNull
    private final ConstraintLayout mRoot;

    @NonNull
    private final TextView mTitleView;

    /**
     * ClickBinding with source id 1. onViewClicked ignores the id, so every click takes the same
     * path.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    /**
     * Pending-update bits: 0x1 ssidState, 0x2 selected, 0x4 view model replaced or changed, 0x8
     * presenter replaced, 0x10 full rebind.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemWifiPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root at index 0, an image at 1, the title at 2 and an image
        // at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWifiPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ImageView) bindings[3], (ImageView) bindings[1]);
        // executeBindings takes the activated-state and Wi-Fi icon adapters from
        // mBindingComponent, so a missing component fails here at construction rather than during
        // a bind.
        ensureBindingComponentIsNotNull(ImageBinding.class);
        this.mIconLeft.setTag(null);
        this.mIconRight.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below, so it alone refreshes all views and attaches the
                // click listener.
                mDirtyFlags = 0x10L;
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
        // 32 sets the view model and 14 sets the presenter; any other id returns false.
        if (32 == variableId) {
            setViewModel((WifiPointItemViewModel) variable);
        }
        else if (14 == variableId) {
            setPresenter((WifiPointListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable WifiPointListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x8. The presenter is read only in onViewClicked,
            // so replacing it updates no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable WifiPointItemViewModel ViewModel) {
        // Registers the view model itself in slot 2, so its change notifications arrive in
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mPresenterB = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((WifiPointItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(WifiPointItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A fieldId 0 notification from the view model sets 0x4, the same bit as replacing it,
            // so every derived value is reread.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        Wifi viewModelWifi = null;
        androidx.lifecycle.MutableLiveData<String> viewModelTitle = null;
        androidx.lifecycle.LiveData<Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingGetBooleanView = false;
        java.lang.String viewModelTitleGetValue = null;
        WifiPointItemViewModel ViewModel = mPresenterB;

        // Mask 0x14: wifi is not observed on its own, so it refreshes only when the view model is
        // set, notifies with fieldId 0, or everything is invalidated.
        if ((dirtyFlags & 0x14L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.wifi
                    viewModelWifi = ViewModel.getWifi();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.ssidState
                    viewModelTitle = ViewModel.getSsidState();
                }
                // Slot 0 follows the current view model's ssidState LiveData.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read ViewModel.ssidState.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.selected
                    viewModelLoading = ViewModel.getSelected();
                }
                updateLiveDataRegistration(1, viewModelLoading);

                if (viewModelLoading != null) {
                    // read ViewModel.selected.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

            // A null selected value unboxes to false for visibility, while setActivatedState
            // receives the raw Boolean, which may be null.
            viewModelLoadingGetBooleanView = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Both views follow selected. For example, true shows the image and activates the
            // title, and null hides the image.
            ViewBindingAdapters.setVisibleIf(this.mIconLeft, viewModelLoadingGetBooleanView);
            mBindingComponent.getViewActivatedBindings().setActivatedState(this.mTitleView, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // With no view model, the adapter receives a null wifi value.
            mBindingComponent.getWifiImageBindings().setWifiSignalIcon(this.mIconRight, viewModelWifi);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached once per full rebind. The listener reads mPresenter and mPresenterB at
            // click time.
            this.mRoot.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, viewModelTitleGetValue);
        }
    }

    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // Both are read at click time, so the latest presenter and view model are used. The view
        // model is passed on even when null, and a null presenter makes the click do nothing.
        WifiPointItemViewModel ViewModel = mPresenterB;
        WifiPointListener Presenter = mPresenter;
        boolean ViewModelBoolean = (Presenter) != (null);
        if (ViewModelBoolean) {
            Presenter.onWifiSelected(ViewModel);
        }
    }
}
