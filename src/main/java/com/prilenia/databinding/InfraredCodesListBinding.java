/*
 * Binds an infrared codes list screen: an add button, a RecyclerView found by id and an included
 * back title bar. The bitmask uses 0x1 for a back-bar change, 0x2 for setCodesList and 0x4 for a
 * full invalidation. executeBindings acts only on 0x4, attaching the add button's click listener,
 * and then runs the back bar's bindings. A click on the add button calls publishCodes on the
 * current view model, if one is set.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InfraredCodesListBinding extends ActivityInfraredCodesBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        // Four slots: slot 2 is the included back_title_bar layout under root slot 0, and slot 3
        // is the RecyclerView found by id.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"back_title_bar"}, new int[] { 2}, new int[] { com.lordemex.android.R.layout.back_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.codesRecyclerView, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback;

    public InfraredCodesListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InfraredCodesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used only for the back bar.
        super(bindingComponent, root, 1
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.prilenia.databinding.ItemRowBinding) bindings[2]
                );
        this.addButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(backBar);
        setRootTag(root);
        // The single click source id is 1, and onViewClicked does not check it.
        this.mCallback = new com.prilenia.listeners.ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers the listener setup in executeBindings.
                mDirtyFlags = 0x4L;
        }
        backBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than BR.viewModel.
        boolean variableSet = true;
        // 31 is the binding id of the codes list view model
        if (BR.viewModel == variableId) {
            setCodesList((com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCodesList(@Nullable com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesViewModel CodesList) {
        this.mCodesList = CodesList;
        synchronized(this) {
            // Bit 0x2 is tested nowhere in executeBindings, since no view reads the codes list at
            // bind time; the click handler reads mCodesList when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.backBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBackTitleBar((com.prilenia.databinding.ItemRowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 only keeps hasPendingBindings true; executeBindingsOn rebinds the back bar itself.
     */
    private boolean onChangeBackTitleBar(com.prilenia.databinding.ItemRowBinding BackTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so bits set during this pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // A plain setOnClickListener, attached once per full invalidation.
            this.addButton.setOnClickListener(mCallback);
        }
        ViewDataBinding.executeBindingsOn(backBar);
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {

        // Read at click time, so the listener follows whichever view model was set last; if none
        // is set, the click does nothing.
        com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesViewModel codesList = mCodesList;
        boolean codesListJavaLangObjectNull = false;


        codesListJavaLangObjectNull = (codesList) != (null);
        if (codesListJavaLangObjectNull) {

            codesList.publishCodes();
        }
    }
}
