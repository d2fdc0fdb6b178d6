/*
 * Binds a category header row: a CategoryHeaderViewModel's expanded flag drives the selected state
 * of the root layout and the icon, its index goes to the title as a string resource id, and a
 * click passes the header item to the view model's click listener. Changes only set bits in
 * mDirtyFlags (1 expanded, 2 view model, 4 initial bind) and request a rebind; executeBindings
 * takes the bits and updates the views they affect.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.adddevice.categories.items.CategoryItem;
import com.prilenia.ui8.adddevice.categories.viewmodel.CategoryHeaderViewModel;

public class ItemAddDeviceCategoryHeaderBindingImpl extends CategoryItemBindingBase implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView titleText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemAddDeviceCategoryHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The three mapped views come in the order root layout, title, icon, unlike the category
        // row binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddDeviceCategoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the expanded flag.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickBinding(this, 1);
        // invalidate target[s]
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-bind bit 4; every mask in executeBindings includes 4, so
                // the first pass sets every view and attaches the listener.
                mDirtyFlags = 0x4L;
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
        // Only variable id 17 is handled; other ids return false.
        if (17 == variableId) {
            setViewModel((CategoryHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CategoryHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 means a new view model, so both the expanded flag and the index are read
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        // A change of the expanded observable sets bit 1, which refreshes only the selected
        // states, not the title.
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
        ObservableBoolean viewModelSelected = null;
        int viewModelHeadertitle = 0;
        boolean viewModelSelectedGet = false;
        CategoryHeaderViewModel viewModel = mViewModel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 7 covers every bit, so any pending change re-registers and re-reads the expanded
        // flag.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.expanded
                    viewModelSelected = viewModel.expanded;
                }
                // Keeps slot 0 pointed at the current expanded observable so its changes arrive in
                // onFieldChange; with a null view model it is given null and the flag reads as
                // false.
                updateRegistration(0, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.expanded.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
            // The index is read only for bits 2 or 4, since a change of the expanded flag alone
            // cannot change it; for example a dirty value of 1 skips the title.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.index
                        viewModelHeadertitle = viewModel.index;
                    }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The root layout and the icon always get the same selected value.
            this.rootLayout.setSelected(viewModelSelectedGet);
            this.iconView.setSelected(viewModelSelectedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setText with an int resolves it as a string resource id, so index must hold a
            // resource id, not a number to display.
            this.titleText.setText(viewModelHeadertitle);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.clickListener != null
        boolean viewModelClickListenerJavaLangObjectNull = false;
        // viewModel.clickListener
        ValueHandler<CategoryItem> clickListener = null;
        // viewModel.headerItem
        CategoryItem viewModelHeaderItem = null;
        // viewModel
        CategoryHeaderViewModel viewModel = mViewModel;



        // The view model, its listener and its header item are read at click time; nothing happens
        // if the view model or the listener is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


                // read viewModel.clickListener
                clickListener = viewModel.clickListener;
                // read viewModel.headerItem
                viewModelHeaderItem = viewModel.headerItem;


            viewModelClickListenerJavaLangObjectNull = (clickListener) != (null);
            if (viewModelClickListenerJavaLangObjectNull) {




                clickListener.handle(viewModelHeaderItem);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
