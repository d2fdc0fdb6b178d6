package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.RegularTextView;
import com.lordemex.android.R;

/**
 * Layout with a progress bar, a title and a message, and no bound data.
 */
public class ProgressMessageBinding extends LoadingTextBinding {


    /**
     * no included layouts, so it is null
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * map ids to views inside the data binding layout
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        // View ids map to their index in assists, which is what the private constructor casts.
        VIEW_IDS = new SparseIntArray();

        // [view_id, view_inflate_index]
        VIEW_IDS.put(android.R.id.progress,1);
        VIEW_IDS.put(R.id.tv_title,2);
        VIEW_IDS.put(R.id.tv_message,3);
    }

    private long dirtyFlags = -1L;


    /**
     * Maps the 4 views of the layout and passes them to the private constructor
     */
    public ProgressMessageBinding(DataBindingComponent bindingComponent, View root) {
        // 4 views: index 0 is the untagged root, and 1 to 3 come from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // reset the dirty flags
            dirtyFlags = 0;
        }
    }

    /**
     * Determines whether this binding has work left for the next binding pass,
     * i.e. whether any dirty flags are set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks all fields as dirty and requests a new binding pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * this binding observes no fields
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }


    private ProgressMessageBinding(DataBindingComponent bindingComponent, View root, Object[] assists) {

        // The base parameter order takes assists[3] (the message) before assists[2] (the title).
        super(bindingComponent, root, 0,
                (LinearLayout) assists[0],
                (ProgressBar) assists[1],
                (RegularTextView) assists[3],
                (RegularTextView) assists[2]);

        layout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
