/*
 * Binds the service selection prompt to a SelectServiceViewModel. Three tappable views forward
 * throttled clicks to the view model, and a frame layout is shown only while the loading LiveData
 * holds true. Each ClickBinding carries an id from 1 to 3 back into onViewClicked, which picks the
 * view model method by that id. mDirtyFlags records model replacement, loading changes and full
 * rebinds. executeBindings snapshots it, re-observes loading and applies visibility and listeners.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.selectserviceprompt.SelectServiceViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ActivitySelectServiceBindingImpl extends SelectServicePromptBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    /**
     * The overlay whose visibility follows the loading value.
     */
    @NonNull
    private final FrameLayout mboundView4;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 loading value changed, 0x2 new model, 0x4 full rebind; -1 until invalidateAll sets
     * 0x4.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 5 to 17 are found by id. Per the constructor casts, slot 0 is the root scroll
        // view, 1 textSix, 2 layoutOne, 3 layoutTwo and 4 the overlay frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoIV, 5);
        sViewsWithIds.put(R.id.selectTV, 6);
        sViewsWithIds.put(R.id.separatingLine1, 7);
        sViewsWithIds.put(R.id.energyIV, 8);
        sViewsWithIds.put(R.id.energyNameTV, 9);
        sViewsWithIds.put(R.id.energyTV, 10);
        sViewsWithIds.put(R.id.energyArrowIV, 11);
        sViewsWithIds.put(R.id.separatingLine2, 12);
        sViewsWithIds.put(R.id.constIV, 13);
        sViewsWithIds.put(R.id.constNameTV, 14);
        sViewsWithIds.put(R.id.constTV, 15);
        sViewsWithIds.put(R.id.constArrowIV, 16);
        sViewsWithIds.put(R.id.emptyView, 17);
    }

    public ActivitySelectServiceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivitySelectServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: 0 is the loading LiveData registered in executeBindings.
        super(bindingComponent, root, 1
                , (ImageView) bindings[16]
                , (ImageView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (View) bindings[17]
                , (ImageView) bindings[11]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (ImageView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (View) bindings[7]
                , (View) bindings[12]
                , (ConstraintLayout) bindings[3]
        );
        this.layoutOne.setTag(null);
        this.textSix.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.layoutTwo.setTag(null);
        setRootTag(root);
        // IDs 1 to 3 become sourceId in onViewClicked: 1 loader, 2 constantPricingLL, 3
        // layoutTwo.
        mCallback3 = new ClickBinding(this, 3);
        mCallback1 = new ClickBinding(this, 1);
        mCallback2 = new ClickBinding(this, 2);
        invalidateAll();
    }

    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
        // Only a whole-value change (fieldId 0) marks loading dirty; other ids return false and
        // request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectServiceViewModel ViewModel = mViewModel;
        boolean viewModelLoadingBoolean = false;
        // Mask 0x7 covers all three bits, so any change re-reads and re-observes loading.
        long loadingDirty = dirtyFlags & 0x7L;

        if (loadingDirty != 0) {
                LiveData<Boolean> viewModelLoading;
                if (ViewModel != null) {
                    // read ViewModel.loading
                    viewModelLoading = ViewModel.isLoading();
                } else {
                    viewModelLoading = null;
                }
                // Observing LiveData needs the lifecycle owner from the base class; passing null
                // drops the previous model's registration.
                updateLiveDataRegistration(0, viewModelLoading);

                // Example: with no model or a null value, safeUnbox(null) gives false, so the
                // overlay is hidden.
                viewModelLoadingBoolean = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        }
        // Installed only on full rebinds: layoutOne carries id 2 (checkAzureToken), textSix id 1
        // (showPrompt) and layoutTwo id 3 (connectSelected).
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.layoutOne, mCallback2);
            ViewBindingAdapters.setOnThrottledClick(this.textSix, mCallback1);
            ViewBindingAdapters.setOnThrottledClick(this.layoutTwo, mCallback3);
        }
        if (loadingDirty != 0) {
            ViewBindingAdapters.setVisibleIf(this.mboundView4, viewModelLoadingBoolean);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked, as it holds no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops pending 0x1 and 0x2 bits, but 0x4 alone still passes the 0x7 mask,
            // so loading is refreshed as well.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is applied; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SelectServiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 lies inside the 0x7 mask, so the next pass moves observation to the new model's
            // loading LiveData without reinstalling listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @UiThread
    public final void onViewClicked(int sourceId, View callbackArg) {
        SelectServiceViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;


        // Ids outside 1 to 3 match no case and are ignored; each case does nothing when no view
        // model is set.
        switch (sourceId) {
            case 1: {
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.showPrompt();
                }
                break;
            }
            case 2: {
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.checkAzureToken();
                }
                break;
            }
            case 3: {
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.connectSelected();
                }
                break;
            }
        }
    }
}
