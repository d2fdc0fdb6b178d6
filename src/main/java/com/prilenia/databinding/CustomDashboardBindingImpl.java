/*
 * Binds the custom dashboard screen to a CustomDashboardViewModel. executeBindings observes two
 * LiveData values from the model: it passes the loading flag to progressBar and the inverse of
 * hasData to group through setVisibleIf, and it attaches click listeners to titleText and
 * subtitleText. Bits of mDirtyFlags mark what changed (0x1 loading, 0x2 hasData, 0x4 a new model,
 * 0x10 full invalidation). Observer callbacks set these bits through onFieldChange, and
 * executeBindings clears them and updates only the affected views. Clicks come back through
 * onViewClicked, which picks the model method by the listener's id.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.customdashboard.home.CustomDashboardViewModel;
import com.prilenia.uipro.dashboardsettings.DashboardSettingsViewModel;

public class CustomDashboardBindingImpl extends CustomDashboardActivityBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 5 to 7, and slots 0 to 4 are the tagged views. The constructor
        // wraps slot 5 in a SettingsBackTitleBarBinding.
        sViewsWithIds.put(com.lordemex.android.R.id.bottomNav, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.titleTextView, 6);
        sViewsWithIds.put(com.lordemex.android.R.id.configuratorWebView, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout layoutRoot;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final Group group;
    // listeners
    private final View.OnClickListener refreshClickListener;
    /**
     * Both listeners are created once, with ids 1 and 2, and onViewClicked uses those ids to tell
     * them apart.
     */
    private final View.OnClickListener settingsClickListener;

    public CustomDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CustomDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the two LiveData registrations. The
        // title bar binding is null when slot 5 holds no view.
        super(bindingComponent, root, 2
                , bindings[5] != null ? SettingsBackTitleBarBinding.bind((View) bindings[5]) : null
                , (WebView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
        );
        this.titleText.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.group = (Group) bindings[4];
        this.group.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        refreshClickListener = new ClickBinding(this, 1);
        settingsClickListener = new ClickBinding(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of all three masks 0x17, 0x15 and 0x16, and it alone attaches the click
            // listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variables are accepted, BR.viewModel and id 33; any other id returns false.
        if (BR.viewModel == variableId) {
            setCustomDashboardViewModel((CustomDashboardViewModel) variable);
        } else if (33 == variableId) {
            setDashboardSettingsViewModel((DashboardSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCustomDashboardViewModel(@Nullable CustomDashboardViewModel CustomDashboardViewModel) {
        this.customDashboardViewModel = CustomDashboardViewModel;
        synchronized (this) {
            // 0x4 is in both 0x15 and 0x16, so the next pass re-reads both LiveData from the new
            // model and moves the registrations. The click listeners are tied to 0x10, so they
            // stay attached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setDashboardSettingsViewModel(@Nullable DashboardSettingsViewModel DashboardSettingsViewModel) {
        this.dashboardSettingsViewModel = DashboardSettingsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slots passed to updateLiveDataRegistration: 0 for getLoading and 1
        // for getHasData.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelHasData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0, a LiveData value change, sets the bit and returns true so that a rebind
        // is scheduled. The hasData helper below does the same with 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000001L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000002L;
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
        LiveData<java.lang.Boolean> ViewModelLoading = null;
        boolean ViewModelLoadingGet = false;
        boolean ViewModelHasDataGetBooleanInversion = false;
        CustomDashboardViewModel ViewModel = customDashboardViewModel;
        LiveData<java.lang.Boolean> ViewModelHasData = null;

        // Example: if only hasData changes, dirtyFlags is 0x2. Then 0x2 & 0x15 is 0, so loading is
        // not re-read, while 0x2 & 0x16 is non-zero, so only group is updated.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.isLoading()
                    ViewModelLoading = ViewModel.getLoading();
                }
                // When no model is set, null is passed here and the observer is removed from slot
                // 0.
                updateLiveDataRegistration(0, ViewModelLoading);

                // read viewModel.isLoading().getValue()
                ViewModelLoadingGet = ViewDataBinding.safeUnbox(ViewModelLoading != null ? ViewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.getHasData()
                    ViewModelHasData = ViewModel.getHasData();
                }
                // A null model, LiveData or value unboxes to false and inverts to true, so group
                // is then passed true.
                updateLiveDataRegistration(1, ViewModelHasData);

                // read !viewModel.getHasData().getValue()
                ViewModelHasDataGetBooleanInversion = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(ViewModelHasData != null ? ViewModelHasData.getValue() : null));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on full invalidation. The listeners are final, so one attachment lasts.
            ViewBindingAdapters.setOnThrottledClick(this.titleText, this.refreshClickListener);
            ViewBindingAdapters.setOnThrottledClick(this.subtitleText, this.settingsClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.progressBar, ViewModelLoadingGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.group, ViewModelHasDataGetBooleanInversion);
        }
    }

    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1, the titleText listener, calls showLoading; sourceId 2, the subtitleText
        // listener, calls requestFinish. Any other id, or a null model, does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                CustomDashboardViewModel customDashboardViewModel = this.customDashboardViewModel;
                // customDashboardViewModel != null
                boolean customDashboardViewModelJavaLangObjectNull = false;

                customDashboardViewModelJavaLangObjectNull = (customDashboardViewModel) != (null);
                if (customDashboardViewModelJavaLangObjectNull) {
                    customDashboardViewModel.requestFinish();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                CustomDashboardViewModel customDashboardViewModel = this.customDashboardViewModel;
                // customDashboardViewModel != null
                boolean customDashboardViewModelJavaLangObjectNull = false;

                customDashboardViewModelJavaLangObjectNull = (customDashboardViewModel) != (null);
                if (customDashboardViewModelJavaLangObjectNull) {
                    customDashboardViewModel.showLoading();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customDashboardViewModel.loading
        flag 1 (0x2L): customDashboardViewModel.hasData
        flag 2 (0x4L): customDashboardViewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
