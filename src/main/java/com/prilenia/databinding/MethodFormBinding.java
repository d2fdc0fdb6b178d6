/*
 * Binds the request method layout: the constructor maps seven views into a slot array, passes the
 * radio group, four radio buttons and included toolbar binding to the parent, and tags the root. A
 * dirty-flag word records pending work. invalidateAll sets it and asks for a rebind, a change
 * reported by the included toolbar sets bit 0x1, and executeBindings clears it before running the
 * toolbar's own bindings. The pending state and lifecycle owner are passed on to the toolbar
 * binding, so both rebind together.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lordemex.android.R;

/**
 * Binding for the HTTP request method screen.
 */
public class MethodFormBinding extends HttpRequestMethodBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1 so every bit reads dirty until the first executeBindings; reads and writes
     * happen under this object's monitor.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before delegating, so a change flagged during the toolbar
            // pass leaves a nonzero value for the next pass.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the include can be dirty even when this binding has
        // nothing pending.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any bits already set rather than adding to them.
            dirtyFlags = 2;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object viewmodel, int fieldId) {
        // Only local field 0, the toolbar include, is observed, and any other id reports no
        // change.
        switch (localFieldId) {
            case 0: {
                return onChangeToolbarViewModel((ScheduleBackTitleBarBinding) viewmodel, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeToolbarViewModel(ScheduleBackTitleBarBinding viewmodel, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int localFieldId, Object object) {
        return true;
    }

    public MethodFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 7, includes, viewsWithIds));
    }

    private MethodFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes follow the static table: 1 toolbar, 2 group, 3 get, 4 post, 5 put, 6
        // delete, with slot 6 passed first.
        super(bindingComponent, root, 1, (RadioButton)bindings[6], (RadioButton)bindings[3],
                (RadioGroup)bindings[2], (RadioButton)bindings[4], (RadioButton)bindings[5],
                (ScheduleBackTitleBarBinding)bindings[1]);
        dirtyFlags = -1L;
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(toolbarInclude);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind once the views are wired.
        invalidateAll();
    }

    static {
        // Seven slots, matching the count given to mapBindings; the root in slot 0 includes
        // toolbar_layout into slot 1.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[] {
                "toolbar_layout"
        }, new int[] {
                1
        }, new int[] {
                R.layout.toolbar_layout
        });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.methodRG, 2);
        viewsWithIds.put(R.id.getRB, 3);
        viewsWithIds.put(R.id.postRB, 4);
        viewsWithIds.put(R.id.putRB, 5);
        viewsWithIds.put(R.id.deleteRB, 6);
    }
}
