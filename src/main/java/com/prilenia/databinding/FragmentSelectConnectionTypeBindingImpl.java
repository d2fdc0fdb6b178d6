/*
 * Binds a connection selection screen whose layout holds a description TextView and a controller
 * ListView, both located by id, inside a LinearLayout root. It keeps a
 * ConnectionSelectionPresenter but pushes nothing into the views. It registers no observables,
 * onFieldChange always returns false, and executeBindings only clears the dirty flags.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.conection_selection.ConnectionSelectionPresenter;
import com.lordemex.android.R;

public class FragmentSelectConnectionTypeBindingImpl extends ConnectionSelectionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids place the two views at indexes 1 and 2 of the array mapBindings fills; index 0
        // is the root.
        sViewsWithIds.put(R.id.descriptionTV, 1);
        sViewsWithIds.put(R.id.mainControllerList, 2);
    }
    private long mDirtyFlags;

    public FragmentSelectConnectionTypeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSelectConnectionTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so there is nothing for onFieldChange to report.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ListView) bindings[2]
                , (LinearLayout) bindings[0]
                );
        mDirtyFlags = -1L;

        connectionContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
            // Variable id 32 is the only one accepted; others return false.
            if (32 == variableId) {
                setConnectionSelection((ConnectionSelectionPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public void setConnectionSelection(@Nullable ConnectionSelectionPresenter connectionSelection) {
        // Stores the presenter without setting a dirty bit or requesting a rebind; executeBindings
        // reads nothing from it either.
        this.connectionViewModel = connectionSelection;
    }
}
