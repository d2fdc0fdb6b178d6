/*
 * Binds a DescriptionViewModel to a ViewPager and its CirclePageIndicator. Two observables of the
 * model are watched: the ObservableInt in viewModel.color as local field 0 and the ObservableList
 * in viewModel.rows as local field 1. Each change sets its own dirty bit, setServicesModel sets
 * 0x4 and invalidateAll sets 0x8. executeBindings then re-reads only the parts whose bits are set:
 * it colours the indicator from the int and gives the pager an adapter built from rows and
 * rowBinding. Registrations are renewed on each such pass, so the watched observables follow the
 * current model.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.prilenia.common.binding.PageIndicatorBindingMethods;
import com.prilenia.ui8.services.details.description.DescriptionRow;
import com.prilenia.ui8.services.details.description.DescriptionViewModel;
import com.viewpagerindicator.CirclePageIndicator;

public class ServiceDetailsPagerBinding extends ServicesDetailsPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;

    private long mDirtyFlags;

    public ServiceDetailsPagerBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the LinearLayout root, 1 the ViewPager and 2 the indicator.
        // The 2 passed to super is the number of observable slots this binding can register.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ServiceDetailsPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (CirclePageIndicator) bindings[2]
                , (ViewPager) bindings[1]
        );
        // All bits are on, so the first pass reads both the colour and the list.
        this.mDirtyFlags = -1;
        this.pageIndicator.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 31 is the variable id of the bound view model
        if (BR.viewModel == variableId) {
            setServicesModel((DescriptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setServicesModel(DescriptionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies inside both masks 0xd and 0xe, so one invalidation redoes the indicator
            // and the adapter.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 for the
        // ObservableInt and 1 for the list.
        switch (localFieldId) {
            case 0:
                return onChangePosition((ObservableInt) object, fieldId);
            case 1:
                return onChangeItems((androidx.databinding.ObservableList<DescriptionRow>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePosition(ObservableInt Position, int fieldId) {
        // Field id 0 means the whole observable changed. Returning true makes the base class
        // schedule a rebind, while other ids return false and ask for none.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeItems(androidx.databinding.ObservableList<DescriptionRow> Items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemsBinding = null;
        androidx.databinding.ObservableList<DescriptionRow> viewModelItems = null;
        DescriptionViewModel viewModel = this.viewModel;
        ObservableInt viewModelPosition = null;
        int viewModelPositionGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8, so the colour is read again when the int changed, the model
            // was replaced or everything was invalidated. A change to rows alone (0x2) skips this
            // block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.position
                        viewModelPosition = viewModel.color;
                    }
                    // This is called even when viewModelPosition is null, so the listener on a
                    // previous model's int is dropped.
                    updateRegistration(0, viewModelPosition);


                // With no model or no int the value stays 0, and 0 is what both indicator colours
                // receive.
                if (viewModelPosition != null) {
                    // read viewModel.position.get()
                    viewModelPositionGet = viewModelPosition.get();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8, so a change to the colour int alone (0x1) leaves the pager
            // adapter as it is.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.rows;
                        // read viewModel.itemBinding
                        viewModelItemsBinding = viewModel.rowBinding;
                    }
                    updateRegistration(1, viewModelItems);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            PageIndicatorBindingMethods.setIndicatorFillColor(this.pageIndicator, viewModelPositionGet);
            PageIndicatorBindingMethods.setIndicatorStrokeColor(this.pageIndicator, viewModelPositionGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.pager, viewModelItemsBinding, viewModelItems, null, null);
        }
    }
}
