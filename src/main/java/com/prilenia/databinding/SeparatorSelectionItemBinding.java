/*
 * Binds a dashboard selection row: a title with a start icon taken from a SelectDashboardViewData,
 * and a remove icon shown only when the data allows removal. Tapping the row calls selectClicked
 * and tapping the icon calls removeClicked. Both taps go through ClickBinding objects back to
 * onViewClicked, keyed by a numeric source id. Setting the view model marks bit 0x1 and
 * invalidateAll marks 0x2; executeBindings attaches listeners only on 0x2 but refreshes texts and
 * icons on either bit.
 */
package com.prilenia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.customdashboard.selection.SelectDashboardViewData;
import com.lordemex.android.R;

public class SeparatorSelectionItemBinding extends SelectDashboardItemBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener mOnClickListener1;
    /**
     * Listener 1 carries source id 2 and goes on the icon, while listener 2 carries source id 1
     * and goes on the root, so the number in each name differs from its id.
     */
    private final View.OnClickListener mOnClickListener2;

    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 of the four-slot array holds the separator view; slots 0 to 2 are the root, icon
        // and title.
        sViewsWithIds.put(R.id.separatorView, 3);
    }

    public SeparatorSelectionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SeparatorSelectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (View) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener1 = new ClickBinding(this, 2);
        // Created after setRootTag and before invalidateAll, so both exist when the first
        // executeBindings attaches them.
        mOnClickListener2 = new ClickBinding(this, 1);
        // Invalidate all binding expressions when components are rebound
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(SelectDashboardViewData viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 30 is the same variable id that setVariable accepts, so observers of the binding learn
        // that the view model changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 30 is accepted; other ids return false.
        if (30 == variableId) {
            setViewModel((com.prilenia.uipro.customdashboard.selection.SelectDashboardViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View receiver) {
        // Source id 1 comes from the root row and 2 from the icon; a null view model makes either
        // click do nothing.
        switch (sourceId) {
            case 1: {
                // viewModel callback
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                com.prilenia.uipro.customdashboard.selection.SelectDashboardViewData viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectClicked();
                }
                break;
            }
            case 2: {
                // viewModel callback
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                com.prilenia.uipro.customdashboard.selection.SelectDashboardViewData viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.removeClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        // Despite its name, this holds the result of hasRemoveClicked and drives the icon's
        // visibility.
        boolean viewModelHasRemoveClickedJavaLangObjectNull = false;
        int viewModelGetIconRes = 0;
        Drawable iconViewAndroidArCoreAndroidContentContextGetDrawableViewModelGetIconRes = null;

        com.prilenia.uipro.customdashboard.selection.SelectDashboardViewData viewModel = mViewModel;
        // Mask 0x3 covers both bits, so a full invalidation also rereads the title, icon and
        // removal state.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.hasRemoveClicked()
                viewModelHasRemoveClickedJavaLangObjectNull = viewModel.hasRemoveClicked();
                // read viewModel.getIconRes()
                viewModelGetIconRes = viewModel.getIconRes();
            }


            // With no view model the resource id stays 0, which names no drawable, so none is
            // loaded for it.
            iconViewAndroidArCoreAndroidContentContextGetDrawableViewModelGetIconRes = viewModelGetIconRes == 0 ? null : ContextCompat.getDrawable(getRoot().getContext(), viewModelGetIconRes);
        }
        // The listeners do not depend on the view model, so they are attached only on a full
        // invalidation, not on every view model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mOnClickListener2);
            this.iconView.setOnClickListener(mOnClickListener1);
        }
        // Example: with a null view model the title is set to null, no start drawable is set and
        // the remove icon gets a false visibility flag.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.iconView, viewModelHasRemoveClickedJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.titleView, iconViewAndroidArCoreAndroidContentContextGetDrawableViewModelGetIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }
}
