/*
 * Maps the add button and the list from the inflated root, points the button's click at the view
 * model, and tracks two dirty bits: 0x1 for a full rebind and 0x2 for a view-model change.
 * executeBindings only clears these bits and writes nothing to the views. A new view model
 * therefore reaches the screen only through the click lambda, which reads the field when the
 * button is pressed and does nothing while it is null.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.uipro.luascripts.LuaScriptsViewModel;

import com.lordemex.android.R;
import com.lordemex.android.BR;

/**
 * Binds layout fragment_lua_scripts_list: the Lua scripts list with its add button.
 */
public class LuaScriptDetailsBinding extends LuaScriptsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indexes match the casts in the constructor: slot 1 becomes the button and slot 2
        // the list, while slot 0 is left to the root among the three mapped.
        sViewsWithIds.put(R.id.addButton, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    /**
     * The value -1 sets every bit, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public LuaScriptDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LuaScriptDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[1]
                , (RecyclerView) bindings[2]
                , root);
        setRootTag(root);
        // The add button opens the new script screen (the fragment observes addScriptEvent).
        addButton.setOnClickListener(v -> { if (viewModel != null) viewModel.triggerAddScript(); });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((LuaScriptsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LuaScriptsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is ORed in, so a pending full-rebind bit 0x1 set by invalidateAll is kept.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing both bits is the whole pass. No view is written, and hasPendingBindings
            // turns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
