/*
 * Binds a firmware-update section layout to an UpdateFirmwareViewModel: six LiveData values from
 * the model drive the text and visibility of the section's views, and two buttons call back into
 * the model. Setting the model, a LiveData change or invalidateAll each set a bit in dirtyFlags
 * and lead to a rebind. executeBindings then takes and clears the bits under the lock. It re-reads
 * only the LiveData whose own bit, the model bit or the full-invalidate bit is set, re-registers
 * their observers and pushes the values to the views. Clicks come back through onViewClicked with
 * the source id given to each ClickBinding.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prilenia.listeners.ClickBinding;

/**
 * Implements ClickCallback so that both ClickBinding listeners route their clicks back to
 * onViewClicked on this binding.
 */
public class DashboardSectionBinding extends SectionBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Views found by resource id rather than by binding tag; each value is the slot the view
        // takes in the mapBindings array, after tagged slots 0 to 9.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.lordemex.android.R.id.contentLayout, 10);
        viewsWithIds.put(com.lordemex.android.R.id.titleTv, 11);
    }
    /**
     * Bit set of pending work: 0x1 to 0x20 mark the six observed LiveData (local field ids 0 to
     * 5), 0x40 a new view model and 0x80 a full invalidate. It starts at -1 (all bits) and is
     * replaced by 0x80 when the constructor calls invalidateAll; it is only read or written inside
     * synchronized(this).
     */
    private long dirtyFlags = -1L;
    // views
    private final TextView titleView2;
    private final ImageView iconView;
    private final ProgressBar progressBar;
    private final LinearLayout contentLayout;
    private final FrameLayout frameLayout;
    /**
     * Source id 1; attached to moreButton and routed to startUpdate.
     */
    @Nullable
    private final View.OnClickListener primaryClickListener;
    /**
     * Source id 2; attached to actionButton and routed to requestClose.
     */
    @Nullable
    private final View.OnClickListener secondaryClickListener;

    public DashboardSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of binding slots: ten tagged views plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private DashboardSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching updateLiveDataRegistration ids 0 to
        // 5 in executeBindings; views are passed by slot index in the superclass's parameter
        // order, so the indices must follow that order.
        super(bindingComponent, root, 6
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.Button) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the binding tags once the views are located, so no leftover tag remains on them.
        this.headerLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);

        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleView2 = (TextView) bindings[1];
        this.titleView2.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.iconView = (ImageView) bindings[8];
        this.iconView.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.progressBar.setTag(null);
        this.moreButton.setTag(null);
        this.emptyView.setTag(null);

        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings (bit
        // 0x80 set) attaches them to the buttons.
        primaryClickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        secondaryClickListener = new com.prilenia.listeners.ClickBinding(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings; a true
        // result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoading((com.prilenia.viewmodel.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeExpanded((com.prilenia.viewmodel.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSummary((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSubLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEnabled((com.prilenia.viewmodel.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLabel, int fieldId) {
        // Serves local field 0, getFirmwareVersionText, and bit 0x1 refreshes emptyView's text;
        // only fieldId 0 counts as a change, and other ids return false and leave dirtyFlags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(com.prilenia.viewmodel.SingleLiveEvent<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Despite the name, this serves local field 1, the getUpgradeRequested LiveData; bit 0x2
        // refreshes iconView and progressBar visibility.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpanded(com.prilenia.viewmodel.SingleLiveEvent<java.lang.Boolean> ViewModelExpanded, int fieldId) {
        // Serves local field 2, getDownloadInProgress; bit 0x4 refreshes headerLayout and
        // titleView visibility.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummary(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSummary, int fieldId) {
        // Serves local field 3, getProgressText; bit 0x8 refreshes titleView2's text.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubLabel, int fieldId) {
        // Serves local field 4, getButtonText; bit 0x10 refreshes moreButton's text.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(com.prilenia.viewmodel.SingleLiveEvent<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Serves local field 5, getUpgradeReady; bit 0x20 refreshes contentLayout visibility.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.prilenia.uipro.dashboard.sections.firmware.UpdateFirmwareViewModel viewModel) {
        // Stores into the inherited viewModel field. Bit 0x40 is part of every LiveData mask, so
        // the next bind re-reads and re-registers all six from the new model. With null, all six
        // are unregistered, the texts become null and each Boolean reads as false, so
        // contentLayout and headerLayout are passed true.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: only 0x80 is set, and every mask in executeBindings
            // includes it, so a full bind re-reads all values and reattaches the click listeners.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the executeBindings that clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and stores nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.uipro.dashboard.sections.firmware.UpdateFirmwareViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during the bind
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelLabelGet = null;
        boolean viewModelIsJavaDataBindingInvalidateAll12OrViewModelIsJavaDataBindingInvalidateAll12Invoke = false;
        java.lang.String viewModelSummaryGet = null;
        java.lang.String viewModelSubLabelGet = null;
        boolean viewModelIsJavaDataBindingInvalidateAll14 = false;
        com.prilenia.uipro.dashboard.sections.firmware.UpdateFirmwareViewModel viewModel = this.viewModel;
        boolean viewModelEnabledBoolean28 = false;
        boolean viewModelEnabledBoolean29 = false;

        // 0xff covers every flag bit, and each inner block checks its own LiveData bit plus 0x40
        // and 0x80. Example: only getProgressText changes, so flags = 0x8; 0x8 & 0xc8 is non-zero
        // and that block runs, while 0x8 & 0xc1 is zero and emptyView keeps its text.
        if ((dirtyFlags & 0xffL) != 0) {
                if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData viewModelLabel = null;
                    if (viewModel != null) {
                        viewModelLabel = viewModel.getFirmwareVersionText();
                    }
                    // Re-registers local field 0 against the current LiveData and drops the
                    // observer on any earlier one; a null LiveData just unregisters.
                    updateLiveDataRegistration(0, viewModelLabel);
                    if (viewModelLabel != null) {
                        viewModelLabelGet = (java.lang.String) viewModelLabel.getValue();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData viewModelExpanded = null;
                    if (viewModel != null) {
                        viewModelExpanded = viewModel.getUpgradeRequested();
                    }
                    updateLiveDataRegistration(1, viewModelExpanded);
                    // safeUnbox turns a null value or a missing LiveData into false.
                    viewModelIsJavaDataBindingInvalidateAll12OrViewModelIsJavaDataBindingInvalidateAll12Invoke = ViewDataBinding.safeUnbox(viewModelExpanded != null ? (java.lang.Boolean) viewModelExpanded.getValue() : null);
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData viewModelLoading = null;
                    if (viewModel != null) {
                        viewModelLoading = viewModel.getDownloadInProgress();
                    }
                    updateLiveDataRegistration(2, viewModelLoading);
                    // One download-in-progress value feeds two views: titleView gets it directly
                    // and headerLayout gets its negation.
                    viewModelEnabledBoolean28 = ViewDataBinding.safeUnbox(viewModelLoading != null ? (java.lang.Boolean) viewModelLoading.getValue() : null);

                    viewModelEnabledBoolean29 = !viewModelEnabledBoolean28;
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData viewModelSubLabel = null;
                    if (viewModel != null) {
                        viewModelSubLabel = viewModel.getProgressText();
                    }
                    updateLiveDataRegistration(3, viewModelSubLabel);
                    if (viewModelSubLabel != null) {
                        viewModelSubLabelGet = (java.lang.String) viewModelSubLabel.getValue();
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData viewModelSummary = null;
                    if (viewModel != null) {
                        viewModelSummary = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(4, viewModelSummary);
                    if (viewModelSummary != null) {
                        viewModelSummaryGet = (java.lang.String) viewModelSummary.getValue();
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    LiveData viewModelEnabled = null;
                    if (viewModel != null) {
                        viewModelEnabled = viewModel.getUpgradeReady();
                    }
                    updateLiveDataRegistration(5, viewModelEnabled);
                    // Negated: contentLayout is passed true when getUpgradeReady is false or
                    // unset.
                    viewModelIsJavaDataBindingInvalidateAll14 = !ViewDataBinding.safeUnbox(viewModelEnabled != null ? (java.lang.Boolean) viewModelEnabled.getValue() : null);
                }
        }
        // View updates run after all reads and reuse the same masks, so a view is touched only
        // when its source was refreshed.
        if ((dirtyFlags & 0xe0L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.contentLayout, viewModelIsJavaDataBindingInvalidateAll14);
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView2, viewModelSubLabelGet);
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.headerLayout, viewModelEnabledBoolean29);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.titleView, viewModelEnabledBoolean28);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreButton, viewModelSummaryGet);
        }
        // Bit 0x80 is set only by invalidateAll, so the listeners are attached on the first bind
        // and after full invalidations, not on model changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.actionButton.setOnClickListener(secondaryClickListener);
            this.moreButton.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, viewModelLabelGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // iconView and progressBar share the same getUpgradeRequested value.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.iconView, viewModelIsJavaDataBindingInvalidateAll12OrViewModelIsJavaDataBindingInvalidateAll12Invoke);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.progressBar, viewModelIsJavaDataBindingInvalidateAll12OrViewModelIsJavaDataBindingInvalidateAll12Invoke);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View view) {
        switch(sourceId) {
        case 1: {
            com.prilenia.uipro.dashboard.sections.firmware.UpdateFirmwareViewModel viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {
                viewModel.startUpdate();
            }
            break;
        }
        case 2: {
            com.prilenia.uipro.dashboard.sections.firmware.UpdateFirmwareViewModel viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {
                viewModel.requestClose();
            }
            break;
        }
        }
    }
}
