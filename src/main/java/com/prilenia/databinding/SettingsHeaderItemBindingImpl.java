/*
 * Two dirty bits drive binding: setViewModel sets 0x1 and invalidateAll sets 0x2, and each then
 * requests a rebind. executeBindings takes and clears the flags under the instance lock. If either
 * bit was set, it writes the view model's title into the inherited title view. Nothing is
 * observed, so only these two calls cause a refresh.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.uipro.settingsmenu.SettingsMenuViewModel;

/**
 * Binds one settings menu row's title text from SettingsMenuViewModel.
 */
public class SettingsHeaderItemBindingImpl extends SettingsMenuItemBinding  {
        
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = null;
        }
        // views
        @NonNull
        private final ConstraintLayout rootLayout;
    
        /**
         * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2
         * before any pass runs.
         */
        private long dirtyFlags = -1;
        public SettingsHeaderItemBindingImpl(@Nullable DataBindingComponent p_bindingComponent, @NonNull View p_root) {
            // mapBindings fills a two-slot array: slot 0 is the root ConstraintLayout and slot 1
            // is the title view.
            this(p_bindingComponent, p_root, mapBindings(p_bindingComponent, p_root, 2, sIncludes, sViewsWithIds));
                  }
        private SettingsHeaderItemBindingImpl(DataBindingComponent p_bindingComponent, View p_root, Object[] p_bindings) {
            super(p_bindingComponent, p_root, 0
                , (TextView) p_bindings[1]
                );
            // initialize views
            this.title.setTag(null);
            this.rootLayout = (ConstraintLayout) p_bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(p_root);
            // Sets bit 0x2, so the first pass writes the title even if no view model is ever set;
            // in that case the title is cleared to null.
            invalidateAll();
        }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; 0x1 is set when a view model arrives.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 30; other ids are not stored.
        if (30 == variableId) {
            // A value that is not a SettingsMenuViewModel throws ClassCastException here; null
            // passes the cast and is stored.
            setViewModel((SettingsMenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsMenuViewModel viewModel) {
        // The field is assigned before the bit is set, so a pass that sees 0x1 reads this model.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int p_index, Object p_object, int p_bindingIndex) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
                    // Copying and then zeroing under the lock means a model set after this point
                    // raises a new bit and another pass instead of being lost.
                    dirtyFlagsLocal = dirtyFlags;
                    dirtyFlags = 0;
        }
            String viewModelSOMEINTASString = null;
            SettingsMenuViewModel viewModel = this.viewModel;
                // Example: flags 0x1 give 0x1 & 0x3 = 1, so the title is read again; flags 0 skip
                // both the read and the setText.
                long viewModelandviewModelSOMEINTASStringMask = dirtyFlagsLocal & 0x3L;
                if (viewModelandviewModelSOMEINTASStringMask != 0) {
                                // With no view model the title is set to null, which clears the
                                // text.
                                viewModelSOMEINTASString = (viewModel != null) ? viewModel.getTitle() : null;
                }
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                TextViewBindingAdapter.setText(title, viewModelSOMEINTASString);
            }
    }
}
