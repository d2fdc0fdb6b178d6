/*
 * Holds a LinearLayout root with three included layouts and keeps their bindings in step with this
 * one. Slots 3, 1 and 2 fill the superclass's list, scrollView and labelRow bindings. It binds no
 * values of its own: executeBindings only clears the flags and rebinds each include.
 * invalidateAll, hasPendingBindings and setLifecycleOwner pass through to all three, and the view
 * model setter only stores the presenter.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchControllerBinding extends EthernetSetupBinding  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // All three includes sit inside slot 0, the root, and fill slots 1 to 3 in the order their
        // layout names are listed.
        sIncludes.setIncludes(0, 
            new String[] {"search_controller_no_controller_ui8", "search_controller_searching_ui8", "search_controller_list_ui8"},
            new int[] {1, 2, 3},
            new int[] { com.lordemex.android.R.layout.search_controller_no_controller_ui8,
                com.lordemex.android.R.layout.search_controller_searching_ui8,
                com.lordemex.android.R.layout.search_controller_list_ui8
            });
        // No views are looked up by id, so this array stays null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SearchControllerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three includes.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchControllerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local field ids, matching cases 0 to 2 in onFieldChange. The
        // arguments take slot 3 first, then slots 1 and 2.
        super(bindingComponent, root, 3
            , (com.prilenia.databinding.ListBinding) bindings[3]
            , (com.prilenia.databinding.ScrollViewBinding) bindings[1]
            , (com.prilenia.databinding.LabelRowBinding) bindings[2]
            );
        // Links the list binding to this one as its container; scrollView and labelRow are linked
        // below.
        setContainedBinding(this.list);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.scrollView);
        setContainedBinding(this.labelRow);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x10 and invalidates the includes, so the
        // first pass rebinds all three.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set. executeBindings never reads it, so the
                // bit just marks work as pending for hasPendingBindings.
                mDirtyFlags = 0x10L;
        }
            scrollView.invalidateAll();
            labelRow.invalidateAll();
            list.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any flag set, or if any of the three includes
        // has pending work, checked in that order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            if (scrollView.hasPendingBindings()) {
                return true;
            }
            if (labelRow.hasPendingBindings()) {
                return true;
            }
            if (list.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (20 == variableId) {
            setViewModel((com.prilenia.ui8.addcontroller.ethernet.SearchControllerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prilenia.ui8.addcontroller.ethernet.SearchControllerPresenter Viewmodel) {
        // Only stores the presenter: no flag is set and no rebind is requested.
        this.viewModel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is handed down so each include's observers follow it too.
        super.setLifecycleOwner(lifecycleOwner);
        scrollView.setLifecycleOwner(lifecycleOwner);
        labelRow.setLifecycleOwner(lifecycleOwner);
        list.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id sets one dirty bit and returns true. These bits, like all the
        // others, are cleared only by executeBindings.
        switch (localFieldId) {
            case 0 :
                return onNoControllerChanged((com.prilenia.databinding.ListBinding) object, fieldId);
            case 1 :
                return onSearchingChanged((com.prilenia.databinding.ScrollViewBinding) object, fieldId);
            case 2 :
                return onListChanged((com.prilenia.databinding.LabelRowBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole observed object
    private boolean onNoControllerChanged(com.prilenia.databinding.ListBinding ViewModelNoController, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other value reports no change.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSearchingChanged(com.prilenia.databinding.ScrollViewBinding ViewModelSearching, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onListChanged(com.prilenia.databinding.LabelRowBinding ViewModelList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, so whichever bits set them, each pass
            // rebinds all three includes.
            mDirtyFlags = 0;
        }
        // Each included binding applies its own pending changes here, in the same order used by
        // invalidateAll.
        executeBindingsOn(scrollView);
        executeBindingsOn(labelRow);
        executeBindingsOn(list);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
        flag 0 (0x1L): list
        flag 1 (0x2L): scrollView
        flag 2 (0x4L): labelRow
        flag 4 (0x10L): invalidate all
        flag mapping end*/
}
