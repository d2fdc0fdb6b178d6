/*
 * Binds no data for a title bar layout. Its constructor locates the eleven views, hands them to
 * ItemRowBinding and binds an included connection header when one is present. With no variables
 * and no observables, executeBindings only clears the dirty flag and onFieldChange reports no
 * change. The only state is mDirtyFlags, which invalidateAll sets to 1 and each pass sets to 0,
 * and it is all that hasPendingBindings checks.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.BoldTextView;

public class TitleBarBinding extends ItemRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id fill slots 2 to 10. Slot 0 is the root and slot 1 is the view later bound
     * as ConnectionHeaderBinding, and neither is listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConnectionHeaderBinding includedBinding;

    private long mDirtyFlags;

    static {
        sViewsWithIds.put(com.lordemex.android.R.id.titleContainer, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.backButton, 3);
        sViewsWithIds.put(com.lordemex.android.R.id.titleTextView, 4);
        sViewsWithIds.put(com.lordemex.android.R.id.groupButtons, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.helpButton, 6);
        sViewsWithIds.put(com.lordemex.android.R.id.btnInfo, 7);
        sViewsWithIds.put(com.lordemex.android.R.id.btnVideo, 8);
        sViewsWithIds.put(com.lordemex.android.R.id.btnSettings, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.rightSideTv, 10);
    }

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since this binding registers nothing to watch.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[5]
                , (ImageButton) bindings[6]
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[2]
                , (BoldTextView) bindings[4]
        );
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        // A missing header view leaves includedBinding null instead of failing the constructor.
        this.includedBinding = bindings[1] != null ? ConnectionHeaderBinding.bind((View) bindings[1]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound here; only the dirty flags are cleared
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough here, because the only question asked of the flags is whether
            // anything is pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
