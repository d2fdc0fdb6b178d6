/*
 * Binds the dashboard configuration screen's layout to its view model and turns a tap on the title
 * text into a save on that model. The constructor maps five views into an array, hands them to the
 * base class, creates the click callback and calls invalidateAll, so the first executeBindings
 * attaches the listener. No observable fields are watched, and the model is read when a click
 * arrives, not at bind time.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConfigureDashboardActivityUiProBindingImpl extends ConfigureDashboardActivityUiProBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no expression get fixed slots in the mapBindings array; slot 0 is
        // the root and slot 1 the title text.
        sViewsWithIds.put(com.lordemex.android.R.id.toolbar, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.menuButton, 3);
        sViewsWithIds.put(com.lordemex.android.R.id.configureItemsRV, 4);
    }

    /**
     * Bit 0x2 comes from invalidateAll and bit 0x1 from setViewModel; the constructor's
     * invalidateAll replaces the -1 start.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mRootLayout;

    private final android.view.View.OnClickListener mCallback;

    public ConfigureDashboardActivityUiProBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConfigureDashboardActivityUiProBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // A local field count of 0 registers no observables, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        this.titleText.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        this.mCallback = new com.prilenia.listeners.ClickBinding(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onViewClicked(int arg0, View callbackArg_0) {
        // Read once so the null check and save() use the same model even if setViewModel runs
        // meanwhile; with no model the tap does nothing.
        com.prilenia.uipro.dashboard.configuredashboard.DashboardConfigViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.save();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock leaves any marks made during binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x2 attaches the listener, so this runs after invalidateAll; a setViewModel
        // alone (0x1) changes no view.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleText.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.uipro.dashboard.configuredashboard.DashboardConfigViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.prilenia.uipro.dashboard.configuredashboard.DashboardConfigViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
