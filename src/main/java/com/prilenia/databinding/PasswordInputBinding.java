/*
 * Concrete binding for a password entry layout, built on SelectPinCodeFragmentBinding. The public
 * constructor has mapBindings walk the view tree into a five-slot array: the root goes in slot 0,
 * and sViewsWithIds places the four views that have ids in slots 1 to 4. The private constructor
 * then casts those slots into the parent's view fields. No variables or observed fields exist, so
 * binding is only dirty-flag bookkeeping: invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it without touching any view.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PasswordInputBinding extends SelectPinCodeFragmentBinding  {
        
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            // Keys are view ids and values are array slots. For example, etPassword maps to 3, so
            // p_bindings[3] is later cast to TextInputEditText.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(com.lordemex.android.R.id.nameDescriptionTv, 1);
            sViewsWithIds.put(com.lordemex.android.R.id.etPasswordLayout, 2);
            sViewsWithIds.put(com.lordemex.android.R.id.etPassword, 3);
            sViewsWithIds.put(com.lordemex.android.R.id.hintTV, 4);
        }
        // views
        @NonNull
        private final ConstraintLayout rootLayout;
    
        /**
         * Starts with every bit set, so a pending binding is reported even before the
         * constructor's invalidateAll resets it to 0x1.
         */
        private long dirtyFlags = -1;
        public PasswordInputBinding(@Nullable DataBindingComponent p_bindingComponent, @NonNull View p_root) {
            this(p_bindingComponent, p_root, mapBindings(p_bindingComponent, p_root, 5, sIncludes, sViewsWithIds));
                  }
        private PasswordInputBinding(DataBindingComponent p_bindingComponent, View p_root, Object[] p_bindings) {
            // Zero observed fields, which matches onFieldChange never reporting a change.
            super(p_bindingComponent, p_root, 0
                , (TextInputEditText) p_bindings[3]
                , (TextInputLayout) p_bindings[2]
                , (TextView) p_bindings[4]
                , (TextView) p_bindings[1]
                );
            // initialize views
            this.rootLayout = (ConstraintLayout) p_bindings[0];
            this.rootLayout.setTag(null);
            // Stores this binding on the root view so it can be retrieved from that view later.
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
        // Reports success for any variable id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int p_index, Object p_object, int p_bindingIndex) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locks on this, as hasPendingBindings and invalidateAll do, so a flag set on another
        // thread is not lost halfway through.
        synchronized(this) {
                    dirtyFlags = 0;
        }
    }
}
