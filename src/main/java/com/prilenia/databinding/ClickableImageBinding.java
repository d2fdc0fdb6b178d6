/*
 * Binds a ProgressDialogModel to a layout whose LinearLayout root holds one ImageView, so that a
 * tap on the image calls the model's onNeutralClick. setViewModel stores the model, sets a dirty
 * bit under the lock and requests a rebind. executeBindings then takes and clears the bits and
 * attaches or removes the image's click listener. One OnClickListenerImpl is created lazily and
 * reused across rebinds, holding whichever model was bound last.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.base.dialog.ProgressDialogModel;

public class ClickableImageBinding extends ImageBinding {
    /**
     * With no included layouts and no id-only views, mapBindings fills both slots of the two-slot
     * array from binding tags: slot 0 is the root, slot 1 the image.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private OnClickListenerImpl mOnClickListener;
    /**
     * Bit 0 (0x1) marks a new view model and bit 1 (0x2) a full invalidation; the constructor's
     * invalidateAll replaces this all-ones start value with 2.
     */
    private long mDirtyFlags = -1;

    public ClickableImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ClickableImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are registered, which is why onFieldChange has nothing to handle
        // and returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        if (BR.viewModel == variableId) {
            setViewModel((ProgressDialogModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProgressDialogModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressDialogModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelOnClickListener = null;

        // Mask 0x3 matches both a new model and invalidateAll, so the value 2 set by the
        // constructor already enters this block.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the listener stays null, and the setOnClickListener below then
            // clears any listener left from an earlier model.
            if (viewModel != null) {
                // read viewModel::onNeutralClick
                viewModelOnClickListener = (((mOnClickListener == null) ? (mOnClickListener = new ClickableImageBinding.OnClickListenerImpl()) : mOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setOnClickListener(viewModelOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ProgressDialogModel value;

        /**
         * Returns null for a null model, so the caller hands setOnClickListener null instead of a
         * listener with no model behind it.
         */
        public ClickableImageBinding.OnClickListenerImpl setValue(ProgressDialogModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNeutralClick(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
