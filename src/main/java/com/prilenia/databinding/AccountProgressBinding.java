/*
 * Binds a fixed label-and-progress row. The views are located under the root by mapBindings, and
 * executeBindings applies a constant progress drawable and two constant strings to them. No
 * observable or variable feeds this binding, so the single dirty bit set by invalidateAll is the
 * only thing that causes these values to be written again.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;

public class AccountProgressBinding extends LabelRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ProgressBar progressBar;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1, the
     * only bit any code here reads.
     */
    private long mDirtyFlags = -1L;

    public AccountProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a concurrent invalidateAll is either
        // applied in this pass or left set for the next one, never lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // Bit 0x1 is set only by invalidateAll, so these three updates run after construction and
        // after each explicit invalidateAll, and at no other time.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindingAdapters.setProgressDrawable(progressBar, com.lordemex.android.R.drawable.custom_progress_account_ui8);
            OldBaseTextBindingMethods.setHighlight(labelText, labelText.getResources().getString(com.lordemex.android.R.string.ui8_m_lights));
            OldBaseTextBindingMethods.highlightIfEnabled(valueText, valueText.getResources().getString(com.lordemex.android.R.string.ui8_m_network));
        }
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private AccountProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots exist, which is why onFieldChange has
        // no cases to handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.progressBar = (ProgressBar) bindings[2];
        // mapBindings found these views through their binding tags; clearing the tags afterwards
        // leaves the views untagged once the mapping is done.
        this.progressBar.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
