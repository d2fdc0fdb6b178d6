/*
 * Concrete binding for the voice device layout, with no variables and no observed fields. The
 * constructor maps the layout into four slots: the root VoiDeviceLayout and the name field come
 * from binding tags, and the microphone image and test button come from their IDs. invalidateAll
 * sets the single dirty flag 0x1 and requests a rebind. The next executeBindings then clears the
 * flag and calls keepCursorAtEnd on the name field. That call therefore runs once after
 * construction and again only after another invalidateAll.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.scenes.views.VoiDeviceLayout;
import com.prilenia.ui.binding.ViewBindingAdapters;

public class VoiDeviceBinding extends VoiDeviceLayoutBinding  {

    /**
     * No included layouts are declared.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by ID take slots 2 and 3 of the bindings array; slots 0 and 1 are the tagged
        // root and name field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.microphoneImageView, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.testButton, 3);
    }

    public VoiDeviceBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VoiDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (EditText) bindings[1]
            , (Button) bindings[3]
            , (VoiDeviceLayout) bindings[0]
            );
        // Removes the binding tags from the two tagged views once they have been mapped.
        this.nameEditText.setTag(null);
        this.deviceLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the one flag that executeBindings
                // tests.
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
        boolean variableSet = true;
        return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field ID is handled and the method always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock, so an invalidateAll that arrives during binding
            // sets a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapters.keepCursorAtEnd(this.nameEditText, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
