/*
 * Binds a home-mode layout of four choice rows (home, away, night, vacation), each a layout with
 * an image and a text, plus configure and cancel buttons. It only locates these views and declares
 * no variables or observed fields. executeBindings clears the single dirty bit and changes no
 * view.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeModeBindingImpl extends ButtonRowsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is found by id, in slots 1 to 14; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.homeLayout, 1);
        sViewsWithIds.put(com.lordemex.android.R.id.homeIv, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.homeTv, 3);
        sViewsWithIds.put(com.lordemex.android.R.id.awayLayout, 4);
        sViewsWithIds.put(com.lordemex.android.R.id.awayIv, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.awayTv, 6);
        sViewsWithIds.put(com.lordemex.android.R.id.nightLayout, 7);
        sViewsWithIds.put(com.lordemex.android.R.id.nightIv, 8);
        sViewsWithIds.put(com.lordemex.android.R.id.nightTv, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.vacationLayout, 10);
        sViewsWithIds.put(com.lordemex.android.R.id.vacationIv, 11);
        sViewsWithIds.put(com.lordemex.android.R.id.vacationTv, 12);
        sViewsWithIds.put(com.lordemex.android.R.id.configureBtn, 13);
        sViewsWithIds.put(com.lordemex.android.R.id.cancelBtn, 14);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HomeModeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root plus the fourteen views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Argument order, not slot number, decides which superclass field
        // each view goes to; for example, slot 5 comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is reset here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables, so nothing is stored, yet true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no id ever reports a change.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole pass; afterwards hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
