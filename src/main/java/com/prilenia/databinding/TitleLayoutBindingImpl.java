/*
 * Binds a layout of an image, two guidelines and a text view that declares no variables or
 * expressions, so it only hands views to the superclass and keeps one dirty bit. The constructor
 * maps views by id and invalidates, and each executeBindings pass just clears the bit.
 */
package com.prilenia.databinding;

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

public class TitleLayoutBindingImpl extends ImageGuidelinesBinding  {
        
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // Ids fill slots 1 to 4 and the root takes slot 0, which is why mapBindings is asked
            // for 5 slots.
            sViewsWithIds.put(com.lordemex.android.R.id.backIV, 1);
            sViewsWithIds.put(com.lordemex.android.R.id.titleStartGuideline, 2);
            sViewsWithIds.put(com.lordemex.android.R.id.titleEndGuideline, 3);
            sViewsWithIds.put(com.lordemex.android.R.id.titleTV, 4);
        }
        // views
        @NonNull
        private final ConstraintLayout rootLayout;
    
        /**
         * Starts with every bit set until invalidateAll sets 0x1; any nonzero value counts as
         * pending.
         */
        private long dirtyFlags = -1;
        public TitleLayoutBindingImpl(@Nullable DataBindingComponent p_bindingComponent, @NonNull View p_root) {
            this(p_bindingComponent, p_root, mapBindings(p_bindingComponent, p_root, 5, sIncludes, sViewsWithIds));
                  }
        private TitleLayoutBindingImpl(DataBindingComponent p_bindingComponent, View p_root, Object[] p_bindings) {
            // No local observable fields. The casts follow the superclass parameter order, so slot
            // 3 is passed before slot 2.
            super(p_bindingComponent, p_root, 0
                , (ImageView) p_bindings[1]
                , (Guideline) p_bindings[3]
                , (Guideline) p_bindings[2]
                , (TextView) p_bindings[4]
                );
            // initialize views
            this.rootLayout = (ConstraintLayout) p_bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(p_root);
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
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted, but the value is never stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int p_index, Object p_object, int p_bindingIndex) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                    // With no views to update, a pass only clears the flag, after which
                    // hasPendingBindings returns false.
                    dirtyFlags = 0;
        }
    }
}
