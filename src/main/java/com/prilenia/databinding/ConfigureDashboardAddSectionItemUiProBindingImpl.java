/*
 * Binds a button row of the dashboard configuration list: the label shows the model's observable
 * title, and a tap on the row calls the model's click. setViewModel and sets on the title field
 * mark dirty bits and request a rebind. executeBindings then rereads the title, re-registers the
 * field in observable slot 0 and sets the label. The click handler is attached in the pass after
 * invalidateAll and looks up the current model only when a tap arrives.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;

public class ConfigureDashboardAddSectionItemUiProBindingImpl extends ConfigureDashboardItemBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The add icon has an id but no expression, so it is mapped to slot 2; slot 1 is the label
        // and slot 0 the root layout.
        sViewsWithIds.put(R.id.addIV, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback;

    /**
     * 0x1 marks a set on the title field, 0x2 a new model and 0x4 a full invalidation; the
     * constructor's invalidateAll replaces the -1 start.
     */
    private long mDirtyFlags = -1L;

    public ConfigureDashboardAddSectionItemUiProBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConfigureDashboardAddSectionItemUiProBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.labelText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.prilenia.listeners.ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelTitle = null;
        com.prilenia.uipro.dashboard.configuredashboard.model.ButtonViewModel viewModel = this.viewModel;
        ObservableField<String> modelTitleGet = null;

        // Mask 7 covers all three bits. For example, a title set gives 0x1, and 0x1 & 7 is nonzero
        // while 0x1 & 4 is zero, so the label is updated without re-attaching the click handler.
        if ((dirtyFlags & 7) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    modelTitleGet = viewModel.getTitle();
                }
                // Points slot 0 at the current title field, or clears it when null, so an earlier
                // model's field stops marking this row dirty.
                updateRegistration(0, modelTitleGet);


                if (modelTitleGet != null) {
                    // read viewModel.title.get()
                    modelTitle = modelTitleGet.get();
                }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.labelText, modelTitle);
        }
        if ((dirtyFlags & 4) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.mboundView0, mCallback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the only variable this layout takes; any other id is reported as not set.
        if (30 == variableId) {
            setViewModel((com.prilenia.uipro.dashboard.configuredashboard.model.ButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prilenia.uipro.dashboard.configuredashboard.model.ButtonViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> ObservableValue, int fieldId) {
        // ObservableField signals a set with field id 0; other ids leave the flags alone and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int callbackArg, android.view.View callbackView) {
        // localize variables for thread safety
        com.prilenia.uipro.dashboard.configuredashboard.model.ButtonViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model the tap is ignored.
        if (viewModelJavaLangObjectNull) {



            viewModel.click();
        }
    }
}
