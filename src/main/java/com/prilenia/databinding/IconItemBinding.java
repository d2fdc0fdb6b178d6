/*
 * Binds a DelayItem's duration into the label of a scene delay row, as the concrete form of
 * SceneDetailsDelayItemBinding. The public constructor collects the layout's views into a
 * five-slot array, hands them to the superclass and schedules a first bind. setData, or
 * setVariable with id 30, stores the item, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the dirty bits under the object's lock and writes the text.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.uipro.scenes.details.data.DelayItem;
import com.lordemex.android.R;

public class IconItemBinding extends SceneDetailsDelayItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views found by id are listed, going to slots 2 to 4; mapBindings fills slots 0 and
        // 1 from the layout itself, and they are cast below to the root layout and the label.
        sViewsWithIds.put(R.id.iconIV, 2);
        sViewsWithIds.put(R.id.icon_guideline, 3);
        sViewsWithIds.put(R.id.view2, 4);
    }

    public IconItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Clears the tags used to locate these views during mapping, records root as owned by this
        // binding, then marks it dirty so the first pass shows the current data.
        this.layoutRoot.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough because executeBindings tests the mask 0x3, so any
                // non-zero value here forces the label to be rewritten.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted; any other id returns false so the caller knows this
        // binding does not hold it.
        if (30 == variableId) {
            setData((DelayItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DelayItem Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together means a setData arriving mid-pass sets a
            // fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String dataDuration = null;
        DelayItem data = this.data;

        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.duration
                dataDuration = data.getDuration();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null DelayItem leaves dataDuration null, so null is passed here for the label
            // text.
            TextViewBindingAdapter.setText(this.label, dataDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
