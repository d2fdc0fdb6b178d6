/*
 * Binds one billing plan row to a plan view model. A selection flag drives the row's selected
 * state and its radio button, and the plan's strings fill three TextViews. The selection flag is
 * an ObservableBoolean registered as local field 0. Toggling it sets only bit 0x1, and the next
 * pass then updates just the selection views. A new view model (0x2) or invalidateAll (0x4) also
 * reads the plan name, the description and the empty-description check again, and that check hides
 * or shows titleView.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.register.freemium.billing.FreemiumPlanViewModel;

public class BillingPlanItemBindingImpl extends BillingBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private final TextView titleView;
    private long dirtyFlags = -1;

    static {
        // planDescriptionLL is the only view found by id. It fills slot 5, which is the
        // LinearLayout passed first to the superclass.
        viewsWithIds.put(com.lordemex.android.R.id.planDescriptionLL, 5);
    }

    public BillingPlanItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are used: slot 0 is the RelativeLayout root, slots 1 to 4 are tagged views and
        // slot 5 is the id lookup above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private BillingPlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RadioButton) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.selectRadio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 13 is the only one accepted. The value is cast without a check, so an object
        // of another type throws ClassCastException.
        if (13 == variableId) {
            setViewModel((FreemiumPlanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FreemiumPlanViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 marks the view model as replaced, so the next pass calls every getter again, not
            // just the selection getter.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the ObservableBoolean from getSelected, which executeBindings
                // registers.
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 alone passes the 0x7 check but not the 0x6 check, so only the selection
                // views are refreshed.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults (false, null and 0, which equals View.VISIBLE) are what the views receive
        // when there is no view model.
        boolean viewModelEnabled = false;
        String viewModelDisplayName = null;
        FreemiumPlanViewModel viewModel = this.viewModel;
        String viewModelPlanName = null;
        boolean viewModelIsSelectedJavaLangBooleanViewModelEnabledGet = false;
        ObservableBoolean viewModelIsSelected = null;
        boolean javaLangBooleanViewModelEnabledGet = false;
        int viewModelDisplayNameViewInvisibleViewVISIBLE = 0;
        String viewModelDescription = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.getSelected();
                }
                // Registering again on every pass moves the listener to the current view model's
                // selection flag, or drops it when there is none.
                updateRegistration(0, viewModelIsSelected);

                // With no selection flag, the radio is unchecked and the row is not selected.
                if (viewModelIsSelected != null) {
                    // read viewModel.isSelected.get()
                    javaLangBooleanViewModelEnabledGet = viewModelIsSelected.get();
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // These getters run only for a new view model or a full rebind. titleView and
                // titleText both receive getPlanDescription, and priceText receives getPlanName.
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.isDescriptionEmpty();
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.getPlanDescription();
                    // read viewModel.planName
                    viewModelPlanName = viewModel.getPlanName();
                    // read viewModel.description
                    viewModelDescription = viewModel.getPlanDescription();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelEnabled) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // Example: isDescriptionEmpty returns true, which gives View.GONE and hides
                // titleView. A false result gives View.VISIBLE.
                viewModelDisplayNameViewInvisibleViewVISIBLE = viewModelEnabled ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            viewModelIsSelectedJavaLangBooleanViewModelEnabledGet = javaLangBooleanViewModelEnabledGet;
            // The row's selected state and the radio's checked state always get the same value.
            ViewBindingAdapters.setSelectedState(this.rootLayout, viewModelIsSelectedJavaLangBooleanViewModelEnabledGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectRadio, javaLangBooleanViewModelEnabledGet);
        }
        // This step is skipped when only the selection changed, so the texts and titleView's
        // visibility keep their last values.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelDisplayName);
            this.titleView.setVisibility(viewModelDisplayNameViewInvisibleViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPlanName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
