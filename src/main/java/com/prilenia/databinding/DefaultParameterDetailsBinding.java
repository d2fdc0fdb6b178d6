/*
 * Binds a details view model to a screen of text views and buttons, plus an included back title
 * bar. All pending work is kept in one dirty-flag bitmask: LiveData changes set bits 0x1, 0x4, 0x8
 * and 0x10, setDetails sets 0x20, invalidateAll sets 0x40, and a back-bar change sets 0x2.
 * executeBindings copies and clears those bits under the lock, then re-reads only the LiveData
 * whose mask matches. It re-registers their observers and pushes the text into the views. Clicks
 * on the icon, the action button and the save button come back through onViewClicked, which
 * forwards each one to the current view model.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prilenia.ui8.zwavesettings.parametergeneralview.ParameterGeneralSectionView;

public class DefaultParameterDetailsBinding extends ParameterDetailsBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    /**
     * Declares 14 binding slots; slot 11 holds the included back title bar layout, which is
     * attached under root slot 0.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"layout_back_title_bar"}, new int[] { 11}, new int[] { com.lordemex.android.R.layout.layout_back_title_bar});
        // These views are found by id rather than by tag: the status text goes into slot 12 and
        // the general-section view into slot 13, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.statusTV, 12);
        sViewsWithIds.put(com.lordemex.android.R.id.parameterGeneralView, 13);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with
     * 0x40.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final RootViewBinding mUpperSectionBinding;
    @Nullable
    private final RootViewBinding mLowerSectionBinding;
    @NonNull
    private final TextView titleTV;
    @NonNull
    private final TextView valueTV;
    @NonNull
    private final TextView descriptionTV;
    @NonNull
    private final TextView unitTV;
    @NonNull
    private final Button actionButton;
    @Nullable
    private final View.OnClickListener mCallbackClick2;
    @Nullable
    private final View.OnClickListener mCallbackClick1;
    @Nullable
    private final View.OnClickListener mCallbackClick3;

    public DefaultParameterDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 14-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DefaultParameterDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching the five cases in onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (ParameterGeneralSectionView) bindings[13]
                , (android.widget.Button) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (com.prilenia.databinding.LayoutBackTitleBarBinding) bindings[11]
                );
        // Clears the layout tags that mapBindings used to find these views; setRootTag below then
        // tags the root with this binding.
        this.container.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The upper and lower sections are optional in the layout, so each RootViewBinding exists
        // only when its slot was mapped, and is null otherwise.
        this.mUpperSectionBinding = (bindings[9] != null) ? RootViewBinding.bind((View) bindings[9]) : null;
        this.mLowerSectionBinding = (bindings[10] != null) ? RootViewBinding.bind((View) bindings[10]) : null;
        this.titleTV = (android.widget.TextView) bindings[2];
        this.titleTV.setTag(null);
        this.valueTV = (android.widget.TextView) bindings[3];
        this.valueTV.setTag(null);
        this.descriptionTV = (android.widget.TextView) bindings[5];
        this.descriptionTV.setTag(null);
        this.unitTV = (android.widget.TextView) bindings[6];
        this.unitTV.setTag(null);
        this.actionButton = (android.widget.Button) bindings[7];
        this.actionButton.setTag(null);
        this.saveButton.setTag(null);
        // Registers the back bar as a child binding of this one.
        setContainedBinding(backBar);
        setRootTag(root);
        // Each ClickBinding carries its source id (1, 2 or 3) so that onViewClicked can tell which
        // view fired.
        this.mCallbackClick2 = new com.prilenia.listeners.ClickBinding(this, 2);
        this.mCallbackClick1 = new com.prilenia.listeners.ClickBinding(this, 1);
        this.mCallbackClick3 = new com.prilenia.listeners.ClickBinding(this, 3);
        // Schedules the first full bind, which is the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x40 alone is enough because every mask tested in
        // executeBindings includes 0x40.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The back bar keeps its own flags, so it has to be invalidated separately.
        backBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty bits or if the back bar reports pending
            // bindings.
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
        // Returns false for any variable id other than BR.viewModel, so callers can tell the value
        // was not taken.
        boolean variableSet = true;
        // 31 is the binding id of the details view model
        if (BR.viewModel == variableId) {
            setDetails((com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsViewModel Details) {
        // Bit 0x20 is part of every text mask, so a new view model refreshes all four texts and
        // the back bar's view model on the next pass, but not the click listeners.
        this.mDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the back bar's LiveData are observed with the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.backBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration, or 1 for the back
        // bar: 0 is the description text, 2 the label, 3 the number and 4 the value; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeBackTitleBar((com.prilenia.databinding.LayoutBackTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelValue((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelAction((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts. Slot 0 holds the description text, so bit 0x1 makes executeBindings
     * refresh descriptionTV only.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested by none of the masks in executeBindings, so it only keeps
     * hasPendingBindings true until the next pass; the back bar is rebound through
     * executeBindingsOn anyway.
     */
    private boolean onChangeBackTitleBar(com.prilenia.databinding.LayoutBackTitleBarBinding BackTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the label text, so bit 0x4 refreshes titleTV.
     */
    private boolean onChangeViewModelValue(androidx.lifecycle.MutableLiveData<String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the number text, so bit 0x8 refreshes unitTV.
     */
    private boolean onChangeViewModelAction(androidx.lifecycle.MutableLiveData<String> ViewModelAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the value text, so bit 0x10 refreshes valueTV.
     */
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a change that arrives during this pass sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every step of this pass uses the same view model, even if setDetails
        // runs meanwhile.
        com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsViewModel details = mDetails;
        // These values stay null when the view model or its LiveData is null, and null text is
        // then written to the view.
        java.lang.String viewModelValueTextGetValue = null;
        java.lang.String viewModelLabelTextGetValue = null;
        java.lang.String viewModelNumberTextGetValue = null;
        java.lang.String viewModelDescriptionTextGetValue = null;

        // 0x7d is the union of the four text masks; it leaves out 0x2.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Each text mask is its own LiveData bit plus 0x20 and 0x40. For example, after only a
            // description change dirtyFlags is 0x1; 0x1 & 0x61 is nonzero but 0x1 & 0x64 is zero,
            // so only the description is re-read.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<String> viewModelDescriptionText = null;
                if (details != null) {
                    viewModelDescriptionText = details.getDescriptionText();
                }
                // Registering again under the same slot moves the observer to the new view model's
                // LiveData, or drops it when that is null; the slot number must match its case in
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelDescriptionText);
                if (viewModelDescriptionText != null) {
                    viewModelDescriptionTextGetValue = viewModelDescriptionText.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<String> viewModelLabelText = null;
                if (details != null) {
                    viewModelLabelText = details.getLabelText();
                }
                updateLiveDataRegistration(2, viewModelLabelText);
                if (viewModelLabelText != null) {
                    viewModelLabelTextGetValue = viewModelLabelText.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> viewModelNumberText = null;
                if (details != null) {
                    viewModelNumberText = details.getNumberText();
                }
                updateLiveDataRegistration(3, viewModelNumberText);
                if (viewModelNumberText != null) {
                    viewModelNumberTextGetValue = viewModelNumberText.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<String> viewModelValueText = null;
                if (details != null) {
                    viewModelValueText = details.getValueText();
                }
                updateLiveDataRegistration(4, viewModelValueText);
                if (viewModelValueText != null) {
                    viewModelValueTextGetValue = viewModelValueText.getValue();
                }
            }
        }
        // Listeners are attached only on a full invalidation because their targets never change;
        // the click handler reads mDetails at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.icon, this.mCallbackClick1);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.actionButton, this.mCallbackClick2);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.saveButton, this.mCallbackClick3);
        }
        // Each setText uses the same mask as the block that computed its value, so a view is never
        // written with a value that stayed null only because its block was skipped.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTV, viewModelLabelTextGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTV, viewModelValueTextGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitTV, viewModelNumberTextGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTV, viewModelDescriptionTextGetValue);
        }
        // The back bar receives the details view model only when the view model was set or
        // everything was invalidated.
        if ((dirtyFlags & 0x60L) != 0) {
            this.backBar.setViewModel(details);
        }
        // Runs the back bar's pending bindings in the same pass, whichever bits were set here.
        ViewDataBinding.executeBindingsOn(backBar);
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {

        // Source ids match the ClickBinding ids: 1 is the icon, 2 the action button and 3 the save
        // button. With no view model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsViewModel details = mDetails;
                boolean detailsJavaLangObjectNull = false;

                detailsJavaLangObjectNull = (details) != (null);
                if (detailsJavaLangObjectNull) {

                    details.requestReset();
                }
                break;
            }
            case 2: {
                com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsViewModel details = mDetails;
                boolean detailsJavaLangObjectNull = false;

                detailsJavaLangObjectNull = (details) != (null);
                if (detailsJavaLangObjectNull) {

                    details.startLoading();
                }
                break;
            }
            case 3: {
                com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsViewModel details = mDetails;
                boolean detailsJavaLangObjectNull = false;

                detailsJavaLangObjectNull = (details) != (null);
                if (detailsJavaLangObjectNull) {

                    details.startEditing();
                }
                break;
            }
        }
    }
}
