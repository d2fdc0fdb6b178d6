/*
 * Binds a filters panel layout that has no variables and no observed data. The constructor only
 * locates the root ConstraintLayout and five views by id, passes those five to ListScreenBinding
 * and schedules one bind. executeBindings just clears the pending flag, so the views stay as the
 * layout defines them.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FiltersPanelBinding extends ListScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 5 come from these ids; slot 0 is the tagged root, which is why mapBindings
        // gets 6 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.lordemex.android.R.id.closeIV, 1);
        viewsWithIds.put(com.lordemex.android.R.id.resetTV, 2);
        viewsWithIds.put(com.lordemex.android.R.id.filterTV, 3);
        viewsWithIds.put(com.lordemex.android.R.id.filtersRV, 4);
        viewsWithIds.put(com.lordemex.android.R.id.applyBtn, 5);
    }
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public FiltersPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private FiltersPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, in line with onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is the only flag; it keeps hasPendingBindings true until the first
            // executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled; the result is true for any id and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
