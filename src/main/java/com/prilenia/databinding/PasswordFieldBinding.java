/*
 * Binds a password layout with a constraint root, a description text, an input layout and its edit
 * text, handing the three child views to the superclass and tracking only whether a rebind is
 * pending. No expression reads a variable, so a rebind just clears the dirty flag.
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
import com.lordemex.android.R;

public class PasswordFieldBinding extends SelectPasswordFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slots 1 to 3 line up with the casts in the private constructor; slot 0 is the root,
        // which is why mapBindings is asked for 4 entries.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.nameDescriptionTv, 1);
        VIEWS_WITH_IDS.put(R.id.etPasswordLayout, 2);
        VIEWS_WITH_IDS.put(R.id.etPassword, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set so a binding counts as pending even before the constructor's
     * invalidateAll replaces the value with 1.
     */
    private long dirtyFlags = -1L;

    public PasswordFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                                                                 INCLUDES, VIEWS_WITH_IDS));
    }

    private PasswordFieldBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The cast order must match the ids in VIEWS_WITH_IDS (3 edit text, 2 input layout, 1
        // description), or the constructor throws a ClassCastException.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[3],
                (TextInputLayout) bindings[2], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expression depends on the flags, so clearing them is the whole binding pass and
            // makes hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
