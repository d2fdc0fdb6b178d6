/*
 * Binds a card dialog layout whose LinearLayout holds an included toolbar binding, a title, a
 * content frame and a save button. It has no variables or expressions of its own. Its work is to
 * keep the included toolbar in step by forwarding invalidation, pending-binding checks, the
 * lifecycle owner and execution to it.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public class ToolbarContainerBinding extends SceneSelectionDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final CardView rootCard;

    private long mDirtyFlags = -1L;

    static {
        // Six slots for the views; the include entry places one toolbar_layout inside slot 1, with
        // its binding landing in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes
                .setIncludes(1, new String[]{"toolbar_layout"}, new int[]{2},
                        new int[]{R.layout.toolbar_layout});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTV, 3);
        sViewsWithIds.put(R.id.contentFL, 4);
        sViewsWithIds.put(R.id.saveBtn, 5);
    }

    public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // One observed slot, slot 0, is the toolbar, handled by onChangeToolbar.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[1]
                , (FrameLayout) bindings[4]
                , (com.prilenia.databinding.ScheduleBackTitleBarBinding) bindings[2]
                , (Button) bindings[5]
                , (TextView) bindings[3]
        );
        this.layoutRoot.setTag(null);
        // Makes this binding the toolbar's containing binding, so the toolbar's rebind requests go
        // through this parent.
        setContainedBinding(this.toolbar);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Invalidate all binding expressions when components are rebound
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the included toolbar still has work, even when its
        // own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidated together so that a full refresh also redraws the included toolbar.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's own observations follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ScheduleBackTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ScheduleBackTitleBarBinding toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks bit 0x1; other ids are ignored and return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, inside this binding's pass, rather than leaving
        // them to a separate rebind.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
}
