/*
 * Binds a scene-controls card of three icon and label pairs to a SceneDetailViewModel. The first
 * pair requests a pin, the second asks to confirm deletion through throttled click handlers, and
 * the third toggles enablement while also showing the view model's icon resource and state text.
 * Setting the view model, or a change in either observed LiveData, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and re-reads only the
 * affected values. The click listeners are ClickBinding objects that report a numeric source id
 * back to onViewClicked, which dispatches on it.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lordemex.android.R;
import com.lordemex.android.BR;

/**
 * Implements ClickCallback so the six ClickBinding listeners created in the constructor can route
 * clicks back here by their id.
 */
public class DashboardSceneControlsDialogFragmentBindingImpl extends SceneItemBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.containerCL, 7);
    }
    /**
     * Bit set of pending changes: 0x1 is the iconRes LiveData, 0x2 the stateText LiveData, 0x4 the
     * viewModel, and 0x8 a full invalidation that also attaches the click listeners. It starts at
     * -1 so every bit is pending until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mCardView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DashboardSceneControlsDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses eight slots: index 0 is the root card, 1 to 6 are the tagged labels and icons, and
        // 7 is the id-mapped container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DashboardSceneControlsDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching the LiveData slots 0 (iconRes)
        // and 1 (stateText) handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.icon1.setTag(null);
        this.label1.setTag(null);
        this.icon2.setTag(null);
        this.label2.setTag(null);
        this.icon3.setTag(null);
        this.label3.setTag(null);
        this.mCardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mCardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.prilenia.listeners.ClickBinding(this, 6);
        mCallback5 = new com.prilenia.listeners.ClickBinding(this, 5);
        mCallback4 = new com.prilenia.listeners.ClickBinding(this, 4);
        mCallback3 = new com.prilenia.listeners.ClickBinding(this, 3);
        mCallback2 = new com.prilenia.listeners.ClickBinding(this, 2);
        mCallback1 = new com.prilenia.listeners.ClickBinding(this, 1);
        // 0x8 is set only by invalidateAll, so click listeners are attached on this first pass and
        // on any later full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them; 0x8 alone is enough because each mask
                // tested in executeBindings (0xf, 0xd, 0xe, 0x8) includes it.
                mDirtyFlags = 0x8L;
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
            // Any other variable id returns false, so the caller can tell the variable does not
            // belong to this layout.
            if (BR.viewModel == variableId) {
                setViewModel((com.prilenia.uipro.dashboard.sections.scenes.controls.SceneDetailViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prilenia.uipro.dashboard.sections.scenes.controls.SceneDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model makes executeBindings re-read both
            // iconRes and stateText.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot passed to updateLiveDataRegistration: 0 for iconRes, 1
                // for stateText.
                return onChangeIntLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStringLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIntLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> IntLiveData, int fieldId) {
        switch (fieldId) {
            // Returning true asks the base class to schedule a rebind; only fieldId 0 marks the
            // icon dirty, and any other id changes nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStringLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> StringLiveData, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means changes that arrive while the views
            // are being updated set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelIconResValue = null;
        com.prilenia.uipro.dashboard.sections.scenes.controls.SceneDetailViewModel viewModel = this.viewModel;
        LiveData<java.lang.String> viewModelStateText = null;
        java.lang.String viewModelStateTextGetValue = null;
        LiveData<java.lang.Integer> viewModelIconRes = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: after a stateText change alone, dirtyFlags is 0x2, so 0x2 & 0xd is 0 and
            // the icon path is skipped, while 0x2 & 0xe runs the text path.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.iconRes
                        viewModelIconRes = viewModel.getIconRes();
                    }
                // Called even with a null value, so the observer on a previous view model's
                // LiveData is replaced and stops marking this binding dirty.
                updateLiveDataRegistration(0, viewModelIconRes);


                if (viewModelIconRes != null) {
                    // read viewModel.iconRes.getValue()
                    viewModelIconResValue = viewModelIconRes.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.stateText
                        viewModelStateText = viewModel.getStateText();
                    }
                updateLiveDataRegistration(1, viewModelStateText);


                if (viewModelStateText != null) {
                    // read viewModel.stateText.getValue()
                    viewModelStateTextGetValue = viewModelStateText.getValue();
                }
            }
        }
        // Listeners are attached only on full invalidation because they do not depend on
        // viewModel; they read this.viewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.icon1.setOnClickListener(mCallback6);
            this.label1.setOnClickListener(mCallback5);
            // The delete pair goes through the throttled adapter, while the pin and toggle pairs
            // use plain setOnClickListener.
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.icon2, mCallback4);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.label2, mCallback3);
            this.icon3.setOnClickListener(mCallback2);
            this.label3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewModelIconResValue is null when the view model, its iconRes LiveData or that
            // LiveData's value is missing.
            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.icon3, viewModelIconResValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label3, viewModelStateTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.prilenia.uipro.dashboard.sections.scenes.controls.SceneDetailViewModel viewModel = this.viewModel;



        // The view model is read into a local once, so a concurrent setViewModel cannot change it
        // between the null check and the call; a click with no view model does nothing.
        switch(sourceId) {
            // Ids come in pairs, so the icon and label of the same row trigger the same action.
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestPin();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestPin();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.confirmDelete();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.confirmDelete();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleEnabled();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleEnabled();
                }
                break;
            }
        }
    }
}
