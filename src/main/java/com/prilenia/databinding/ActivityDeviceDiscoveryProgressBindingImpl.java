/*
 * Binds the device-discovery progress screen to a DeviceDiscoveryProgressViewModel. The label
 * shows the model's deviceCountText, statusText shows its descriptionText, and the same model is
 * passed into the included back-title-bar binding. Setters and LiveData callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and rewrites just the views whose masks are hit. invalidateAll, run from the
 * constructor, sets a bit that every mask in executeBindings covers, so the first pass fills in
 * every view.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.prilenia.uipro.learningmode.devicediscoveryprogress.DeviceDiscoveryProgressViewModel;

@SuppressLint("WrongConstant")
public class ActivityDeviceDiscoveryProgressBindingImpl extends DeviceDiscoveryProgressBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Seven binding slots are used. The root is slot 0, the two bound TextViews are slots 1
        // and 2, the include goes in slot 3 under the root, and the id-only views fill slots 4 to
        // 6 through VIEWS_WITH_IDS.
        INCLUDES = new IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[] {"layout_back_title_bar"}, new int[] {3},
                new int[] {com.lordemex.android.R.layout.layout_back_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.guideline1, 4);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.loadingIV, 5);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.guideline2, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView statusText;

    public ActivityDeviceDiscoveryProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private ActivityDeviceDiscoveryProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching local field ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (Guideline) bindings[4]
            , (Guideline) bindings[6]
            , (ProgressBar) bindings[5]
            , (com.prilenia.databinding.LayoutBackTitleBarBinding) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.label.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        // Registers the include as a child binding of this one.
        setContainedBinding(this.includedPanel);
        setRootTag(root);
        // Assigns the full-refresh bit so the first executeBindings pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 on its own lies inside each mask tested in
                // executeBindings, so every view is rebound, and the include is invalidated as
                // well.
                mDirtyFlags = 0x10L;
        }
        includedPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or the included panel still has its
        // own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((DeviceDiscoveryProgressViewModel) variable);
        }
        else {
            // Any other variable id is left unhandled, and false tells the caller it was not
            // taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceDiscoveryProgressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 hits masks 0x19, 0x1c and 0x18. A new model therefore re-reads both texts,
            // re-registers their LiveData and is pushed into the include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration, and fieldId 0 stands for a
     * change of the whole LiveData. For example, a new descriptionText value arrives as slot 2 and
     * sets 0x4. The next pass then rewrites only statusText, because 0x4 lies in mask 0x1c but not
     * in 0x19.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDeviceDetails((com.prilenia.databinding.LayoutBackTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceDetails(com.prilenia.databinding.LayoutBackTitleBarBinding DeviceDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to the include so its LiveData observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means changes arriving during this pass set
        // new bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSubtitleGetValue = null;
        LiveData<String> viewModelTitle1 = null;
        String viewModelTitleGetValue = null;
        LiveData<String> viewModelSubtitleValue = null;
        DeviceDiscoveryProgressViewModel viewModel = mViewModel;

        // 0x1d joins every bit that calls for a LiveData read. A change of the include alone (0x2)
        // skips the reads and only runs the include's bindings.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceCountText
                        viewModelTitle1 = viewModel.getDeviceCountText();
                    }
                    // With a null view model this registers null, which drops the earlier observer
                    // on slot 0, and the label is then set to null.
                    updateLiveDataRegistration(0, viewModelTitle1);


                if (viewModelTitle1 != null) {
                    // read viewModel.deviceCountText.getValue()
                    viewModelTitleGetValue = viewModelTitle1.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionText
                        viewModelSubtitleValue = viewModel.getDescriptionText();
                    }
                    updateLiveDataRegistration(2, viewModelSubtitleValue);


                if (viewModelSubtitleValue != null) {
                    // read viewModel.descriptionText.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitleValue.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.label, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.statusText, viewModelSubtitleGetValue);
        }
        // Only a new model or a full refresh hands the model to the include; LiveData changes
        // leave it as it is.
        if ((dirtyFlags & 0x18L) != 0) {

            this.includedPanel.setViewModel(viewModel);
        }
        // Runs the include's pending bindings now, in the same pass as this screen.
        executeBindingsOn(includedPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceCountText
        flag 1 (0x2L): includedPanel
        flag 2 (0x4L): viewModel.descriptionText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
