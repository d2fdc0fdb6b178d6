/*
 * Data binding for one house-mode row with a label, an icon and a radio button, driven by a single
 * HouseModeViewData variable. setViewModel or invalidateAll set a bit in mDirtyFlags and request a
 * rebind. executeBindings then swaps that mask to zero under the lock and, if either bit is set,
 * copies name, icon and selected state into the views. The view model exposes no observables, so
 * later changes inside the same object are not picked up until setViewModel or invalidateAll runs
 * again.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.scenes.editor.action.housemode.HouseModeViewData;

public class HouseModeItemBinding extends SelectHouseModeActionItemBinding {

    /**
     * Both null: there are no included layouts, and mapBindings locates views only through their
     * binding tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final ImageView iconView;

    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces it with just the
     * initial-binding bit.
     */
    private long mDirtyFlags = -1L;

    public HouseModeItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array: the root at index 0, the icon at 1, the label at 2
        // and the radio at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HouseModeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2], (RadioButton) bindings[3]
        );
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // binding markers.
        this.labelText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.selectRadio.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, but 0x2 alone still passes the 0x3 mask in
            // executeBindings, so every view is rewritten.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 30 is the generated id of the viewModel variable; any other id leaves the binding
        // untouched and returns false.
        if (30 == variableId) {
            setViewModel((HouseModeViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseModeViewData viewModel = this.viewModel;
        boolean viewModelSelectedGet = false;
        int viewModelIconGet = 0;
        int viewModelNameGet = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // 0x3 covers both a new viewModel (0x1) and the initial binding (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // read viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With a null viewModel the defaults of 0, 0 and false are pushed into the views
            // instead.
            if (viewModelJavaLangObjectNull) {

                // read viewModel.selected
                viewModelSelectedGet = viewModel.isSelected();
                // read viewModel.icon
                viewModelIconGet = viewModel.getIcon();
                // read viewModel.name
                viewModelNameGet = viewModel.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // getName returns an int, so this calls the setText overload that takes a string
            // resource id.
            this.labelText.setText(viewModelNameGet);
            ViewBindingAdapters.setImageResIfNotNull(this.iconView, viewModelIconGet);
            CompoundButtonBindingAdapter.setChecked(this.selectRadio, viewModelSelectedGet);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): initial binding
    flag mapping end*/

    @Override
    public void setViewModel(HouseModeViewData ViewModel) {
        // The field is stored before the dirty bit is set, so the rebind reads the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 30 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(30);

        super.requestRebind();
    }
}
