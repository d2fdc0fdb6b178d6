/*
 * Binds a header that has no variables: a LinearLayout root and one TextView whose highlight text
 * comes from a string resource. Its only dirty bit, 0x1, is set by invalidateAll, so
 * executeBindings applies the highlight once after construction and again after each full
 * invalidation.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.common.binding.OldBaseTextBindingMethods;

public class ControllersFoundBinding extends SearchControllerHeaderBinding  {

    /**
     * Both are null because the layout has no includes and no id-only views; mapBindings then
     * fills just the two tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ControllersFoundBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ControllersFoundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.headerText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id even though the layout declares no variable, so callers never
        // see a rejection.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextView view = this.headerText;
                // The string is resolved from the view's own resources at bind time, so it follows
                // the current configuration.
                OldBaseTextBindingMethods.setHighlight(view, view.getResources().getString(com.lordemex.android.R.string.ui8_m_multiple_controllers_found_highlight));
        }
    }
}
