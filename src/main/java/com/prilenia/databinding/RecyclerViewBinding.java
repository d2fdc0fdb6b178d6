/*
 * Binds a ServicesViewModel's observable item list and item binding to a RecyclerView in a
 * LinearLayout root, using the binding collection adapter library. executeBindings reads
 * viewModel.items and viewModel.itemBinding, registers the list in observable slot 0 and hands
 * both to BindingRecyclerViewAdapters.setAdapter. A new view model sets flag 0x4, and a change
 * reported by the registered list sets flag 0x1 through onFieldChange; either one leads to that
 * pass. setHandler only stores the presenter.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecyclerViewBinding extends RecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RecyclerViewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves a single observable registration slot, which executeBindings fills with
        // viewModel.items.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the tags mapBindings relied on frees them; setRootTag then stores this binding
        // on the root view.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the generic flag; the 0xd mask in executeBindings includes it, so the
                // first pass sets the adapter even before a view model exists.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 maps to handler and BR.viewModel to viewModel; any other id returns false.
        if (14 == variableId) {
            setHandler((com.prilenia.ui8.servicescatalog.ServicesPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.ui8.servicescatalog.ServicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.prilenia.ui8.servicescatalog.ServicesPresenter Handler) {
        // Sets no dirty flag and requests no rebind, so storing a handler alone never runs
        // executeBindings.
        this.handler = Handler;
    }
    public void setViewModel(@Nullable com.prilenia.ui8.servicescatalog.ServicesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 lies inside the 0xd mask, so the next pass reads the new model's items and
            // itemBinding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration and holds viewModel.items; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((androidx.databinding.ObservableList<com.prilenia.ui8.servicescatalog.ServiceItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(androidx.databinding.ObservableList<com.prilenia.ui8.servicescatalog.ServiceItem> items, int fieldId) {
        // fieldId 0 is what a registered ObservableList reports for any content change; returning
        // true after setting 0x1 makes the base class request a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilenia.ui8.servicescatalog.ServicesViewModel viewModel = this.viewModel;

        androidx.databinding.ObservableList<com.prilenia.ui8.servicescatalog.ServiceItem> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prilenia.ui8.servicescatalog.ServiceItem> viewModelItemBinding = null;

        // 0xd is 0x1 (items) | 0x4 (viewModel) | 0x8 (generic); e.g. after setViewModel alone the
        // flags are 0x4, and 0x4 & 0xd is 0x4, so this branch runs.
        if ((dirtyFlags & 0xdL) != 0) {


                // With a null view model both locals stay null.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
            // Registering here means later add or remove calls on the list set flag 0x1 and run
            // this pass again with the view model unchanged; passing null drops the listener on
            // any list registered before.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs on every pass that reaches this point, including list-content changes, so the
            // library always receives the current item binding and list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): items
        flag 2 (0x4L): viewModel
        flag 3...n (0x8L): generic
      flag mapping end*/
}
