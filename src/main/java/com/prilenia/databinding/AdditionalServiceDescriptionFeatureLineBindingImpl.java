/*
 * Binds a feature line layout that has no variables and observes no data. The constructor finds
 * the root LinearLayout and three child views by id and hands the children to ImageTextBinding.
 * Each later executeBindings pass only clears the dirty flag, so the views keep whatever content
 * other code gives them.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdditionalServiceDescriptionFeatureLineBindingImpl extends ImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a slot in the array that mapBindings fills: slots 1 to 3 come from these
        // ids and slot 0 holds the root layout, which is why 4 slots are requested below.
        sViewsWithIds.put(com.lordemex.android.R.id.featureName, 1);
        sViewsWithIds.put(com.lordemex.android.R.id.featureValue, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.featureImage, 3);
    }

    // views
    @NonNull
    private final LinearLayout featureLayout;

    public AdditionalServiceDescriptionFeatureLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdditionalServiceDescriptionFeatureLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are declared, which is why onFieldChange has nothing to dispatch
        // and returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.featureLayout = (LinearLayout) bindings[0];
        this.featureLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and it keeps hasPendingBindings true until executeBindings
            // resets it to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
