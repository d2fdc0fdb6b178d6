/*
 * Binding for a cable-wizard setup page that shows a title and an icon, both chosen by the view
 * model for the current step. setStep and setViewModel each store their value, set a dirty bit and
 * request a rebind. executeBindings then takes and clears the bits under the lock, asks the view
 * model for title and icon resource ids for the unboxed step, and pushes them to the title text
 * and the image. The bits are 0x1 for step, 0x2 for view model and 0x4 for the initial binding.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.page.CableWizardTypeViewModel;

public class CableWizardSetupBinding extends com.prilenia.databinding.CableSetupPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the guideline gets an id entry, at binding slot 3, which is where the private
        // constructor reads it for the base-class Guideline argument.
        sViewsWithIds.put(com.lordemex.android.R.id.guideline, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /* flag mapping
        flag 0 (0x1L): step
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 4 slots: 0 is the root ConstraintLayout, 1 the image, 2 the TextView
     * passed to the base class and 3 the guideline; the private constructor casts them by these
     * indices.
     */
    public CableWizardSetupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CableWizardSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (Guideline) bindings[3]);
        // Tags on the bound views are cleared, and the invalidateAll call at the end schedules the
        // first binding pass.
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so pending step or view-model bits are replaced by
            // 0x4; that bit still matches the 0x7 mask in executeBindings, so every value is
            // rebound.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 19 is the step, the same id setStep notifies; both branches cast the untyped
        // value, so a value of the wrong type throws ClassCastException, and any other id returns
        // false.
        if (19 == variableId) {
            setStep((Integer) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CableWizardTypeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setStep(@Nullable Integer step) {
        this.step = step;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so the next pass sees this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CableWizardTypeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable field is registered and no field change is ever
     * handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one synchronized block means a setter that runs during
        // binding sets fresh bits for another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // step
        Integer step = this.step;
        // step.get()
        int stepGet = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getIconResId(step.get())
        int viewModelGetIconResIdStepGet = 0;
        // viewModel.getTitleResId(step.get())
        int viewModelGetTitleResIdStepGet = 0;
        // viewModel
        CableWizardTypeViewModel viewModel = mViewModel;

        // Any of the three bits triggers a full recompute. safeUnbox turns a null step into 0, so
        // a null step with a view model present calls getIconResId(0) and getTitleResId(0).
        if ((dirtyFlags & 0x7L) != 0) {


            // read step.get()
            stepGet = ViewDataBinding.safeUnbox(step);
            // read viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Without a view model, both resource ids stay 0, and those zeros are still passed to
            // the views below.
            if (viewModelJavaLangObjectNull) {



                // read viewModel.getIconResId(step.get())
                viewModelGetIconResIdStepGet = viewModel.getIconResId(stepGet);
                // read viewModel.getTitleResId(step.get())
                viewModelGetTitleResIdStepGet = viewModel.getTitleResId(stepGet);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextView.setText(int) treats the value as a string resource id, not as a number to
            // display.
            this.titleText.setText(viewModelGetTitleResIdStepGet);
            // The icon goes through the project adapter setImageResIfNotNull instead of
            // setImageResource, so that adapter decides what an id of 0 does.
            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.mboundView1, viewModelGetIconResIdStepGet);
        }
    }
}
