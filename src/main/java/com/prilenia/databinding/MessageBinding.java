/*
 * Wraps an inflated layout whose root is a LinearLayout and hands the TextView with id message_tv
 * to the parent binding. It binds no variables, so its rebinding cycle tracks only one dirty flag.
 * invalidateAll sets the flag and asks for a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public class MessageBinding extends LoadingDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Non-zero means a rebind is pending. The initial -1 is replaced by 1 when the constructor
     * calls invalidateAll, and hasPendingBindings reports true until executeBindings resets it to
     * 0.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_tv, 1);
    }

    public MessageBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 2 slots: slot 0 receives the tagged root and slot 1 the view found through
        // the id table built in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observableInstance, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object item) {
        return true;
    }
}
