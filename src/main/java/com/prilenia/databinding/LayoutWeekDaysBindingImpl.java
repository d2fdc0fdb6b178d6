/*
 * Concrete binding for the week-days layout, whose only bound view is a LinearLayout root, with no
 * included layouts or id-mapped views. Its dirty flags track pending work: invalidateAll sets one
 * flag and requests a rebind, and executeBindings clears the flags without setting anything on a
 * view. The view model arrives through setVariable or setViewModel and is stored in the base-class
 * field.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionState;

public class LayoutWeekDaysBindingImpl extends LayoutWeekDaysBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public LayoutWeekDaysBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot, and slot 0 holds the root LinearLayout that is cast
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutWeekDaysBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces the all-ones starting value with the single
            // flag 0x2.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted and any other id returns false; a value that is not an
        // AddRestrictionState throws ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((AddRestrictionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AddRestrictionState ViewModel) {
        // Stores the value without setting a dirty flag or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
