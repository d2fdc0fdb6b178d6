/*
 * Binds the setup-type screen: the view model's wired and wireless description LiveData fill the
 * title and description views, and two buttons route taps through ClickBinding into onViewClicked,
 * which calls the view model's wired or wireless event. All state lives in one dirty-bit mask
 * guarded by synchronized(this). onFieldChange sets 0x1 or 0x2 when a LiveData changes,
 * setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings takes and clears the mask,
 * then updates only the views whose mask overlaps those bits.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prilenia.listeners.ClickBinding;

/**
 * Binds the setup-type choice screen: two LiveData texts and two throttled buttons that send wired
 * or wireless events to the view model.
 */
public class FragmentControllerSetupTypeBindingImpl extends SetupTypeBinding
implements ClickBinding.ClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // These three views carry ids but no binding expressions; mapBindings places them in slots
        // 5, 6 and 7, and the constructor passes them to the superclass.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.lordemex.android.R.id.ethernet_cable_iv, 5);
        viewsWithIds.put(com.lordemex.android.R.id.separator, 6);
        viewsWithIds.put(com.lordemex.android.R.id.wifi_iv, 7);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the mask to 8.
     */
    private long dirtyFlags = -1L;
    // views
    private final ScrollView scrollView;
    /**
     * Each listener is created once in the constructor, and every full rebind reinstalls that same
     * instance.
     */
    @Nullable
    private final View.OnClickListener primaryClickListener;
    @Nullable
    private final View.OnClickListener secondaryClickListener;

    public FragmentControllerSetupTypeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the scroll root, 1 to 4 are tagged views, 5 to 7 are keyed by id
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private FragmentControllerSetupTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots, matching localFieldId 0 and 1 in onFieldChange and the registrations
        // in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[4]
        );
        // Clearing the tag removes the binding tag that mapBindings used to find the view.
        this.titleText.setTag(null);

        // Slot 0 is the layout root; it is kept only as a field and has no binding of its own.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.descriptionText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The ids 1 and 2 are the sourceId cases in onViewClicked: 1 triggers the wired event, 2
        // the wireless one.
        primaryClickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        secondaryClickListener = new com.prilenia.listeners.ClickBinding(this, 2);
        // This must come after both listeners exist, because the 0x8 pass hands them to the
        // buttons; earlier, the pass would install null.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty. Returning true tells the base class to schedule a
        // rebind; false leaves the views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.prilenia.ui8.mvvm.presentation.feature.add_controller.setup_type.SetupTypeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is the model; the masks 0xd and 0xe add it and the 0x8 "all" bit to each
            // field bit, so a new model rereads both texts.
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's viewModel property; the rebind request then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 0x8, the "all" flag; it is the only bit that installs the click handlers.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any bit remains, including the 0x4 bit left by a model swap that has
        // not been executed yet.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.ui8.mvvm.presentation.feature.add_controller.setup_type.SetupTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelWirelessDescriptionGet = null;
        com.prilenia.ui8.mvvm.presentation.feature.add_controller.setup_type.SetupTypeViewModel viewModel = this.viewModel;
        java.lang.String viewModelWiredDescriptionGet = null;
        // Example: a wireless LiveData update sets only 0x2. Then 0x2 & 0xd is 0, so the wired
        // text is skipped; 0x2 & 0xe is 2, so the wireless text is reread; and 0x2 & 0x8 is 0, so
        // the click handlers stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.wiredDescription
                    LiveData viewModelWiredDescription = null;
                    if (viewModel != null) {
                        viewModelWiredDescription = viewModel.getWiredDescription();
                    }
                    // Registering null drops any observer on a previous model's LiveData.
                    updateLiveDataRegistration(0, viewModelWiredDescription);
                    if (viewModelWiredDescription != null) {
                        // getValue is null until the LiveData holds a value, and in that case the
                        // title is cleared.
                        viewModelWiredDescriptionGet = (java.lang.String) viewModelWiredDescription.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.wirelessDescription
                    LiveData viewModelWirelessDescription = null;
                    if (viewModel != null) {
                        viewModelWirelessDescription = viewModel.getWirelessDescription();
                    }
                    updateLiveDataRegistration(1, viewModelWirelessDescription);
                    if (viewModelWirelessDescription != null) {
                        viewModelWirelessDescriptionGet = (java.lang.String) viewModelWirelessDescription.getValue();
                    }
                }
        }

        // The same masks as the read blocks above ensure that a view is written only when its
        // value was just read.
        if ((dirtyFlags & 0xdL) != 0) {
            // The title shows the wired description and the description view the wireless one; a
            // null model or value clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelWiredDescriptionGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelWirelessDescriptionGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Throttled so rapid repeat taps do not fire the same event twice in a row.
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.primaryButton, primaryClickListener);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.secondaryButton, secondaryClickListener);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View view) {
        // A sourceId other than 1 or 2 does nothing. A tap while no view model is set is dropped,
        // because each case reads this.viewModel at click time.
        switch(sourceId) {
        case 1: {
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.setup_type.SetupTypeViewModel viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {
                viewModel.triggerWiredEvent();
            }
            break;
        }
        case 2: {
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.setup_type.SetupTypeViewModel viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {
                viewModel.triggerWirelessEvent();
            }
            break;
        }
        }
    }
}
