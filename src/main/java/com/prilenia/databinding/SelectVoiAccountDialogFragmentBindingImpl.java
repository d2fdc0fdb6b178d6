/*
 * Binds a dialog with two selectable rows to a VoiSelectionViewModel in both directions.
 * executeBindings reads four Boolean LiveData values from the model: two decide each row's
 * visibility and two set each row's radio button. The two InverseBindingListener fields write a
 * user's radio toggle back into the matching MutableLiveData. Clicks go through ClickBinding
 * objects that call onViewClicked with their numeric id, and onViewClicked passes them on to the
 * model. The mDirtyFlags bit set drives all of it: invalidateAll, setViewModel and the LiveData
 * observers set bits and request a rebind, and executeBindings consumes those bits.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.virtualdevices.voiselection.VoiSelectionViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class SelectVoiAccountDialogFragmentBindingImpl extends SelectVoiAccountDialogFragmentBinding implements ClickBinding.ClickCallback {

    /**
     * No layouts are included, so mapBindings receives null here.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slots 6 to 14 are found by id,
        // while slots 0 to 5 are the views located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topIV, 6);
        sViewsWithIds.put(R.id.selectTV, 7);
        sViewsWithIds.put(R.id.separatingLine1, 8);
        sViewsWithIds.put(R.id.alexaTV, 9);
        sViewsWithIds.put(R.id.separatingLine2, 10);
        sViewsWithIds.put(R.id.googleTV, 11);
        sViewsWithIds.put(R.id.separatingLine3, 12);
        sViewsWithIds.put(R.id.separatingLine4, 13);
        sViewsWithIds.put(R.id.bottomIV, 14);
    }

    // Writes the checked state of firstRadio back into viewModel.alexaCheckedEvent
    private InverseBindingListener firstCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean firstRadioIsChecked = firstRadio.isChecked();
            // viewModel.alexaCheckedEvent != null
            boolean viewModelAlexaCheckedEventGetValueJavaLangObjectNull = false;
            // viewModel.alexaCheckedEvent
            MutableLiveData<java.lang.Boolean> alexaCheckedEventGetValue = null;
            // viewModel
            VoiSelectionViewModel viewModel = SelectVoiAccountDialogFragmentBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // The radio state is read first; if the model or its alexaCheckedEvent is null when
            // the toggle happens, the new state is dropped and nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                alexaCheckedEventGetValue = viewModel.getAlexaCheckedEvent();

                viewModelAlexaCheckedEventGetValueJavaLangObjectNull = (alexaCheckedEventGetValue) != (null);
                if (viewModelAlexaCheckedEventGetValueJavaLangObjectNull) {

                    alexaCheckedEventGetValue.setValue(firstRadioIsChecked);
                }
            }
        }
    };
    // Writes the checked state of secondRadio back into viewModel.googleCheckedEvent
    private InverseBindingListener secondCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean secondRadioIsChecked = secondRadio.isChecked();
            // viewModel.googleCheckedEvent != null
            boolean viewModelGoogleCheckedEventGetValueJavaLangObjectNull = false;
            // viewModel.googleCheckedEvent
            MutableLiveData<java.lang.Boolean> googleCheckedEventGetValue = null;
            // viewModel
            VoiSelectionViewModel viewModel = SelectVoiAccountDialogFragmentBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Same guard as the first listener: with a null model or a null googleCheckedEvent,
            // the toggle is not written back.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                googleCheckedEventGetValue = viewModel.getGoogleCheckedEvent();

                viewModelGoogleCheckedEventGetValueJavaLangObjectNull = (googleCheckedEventGetValue) != (null);
                if (viewModelGoogleCheckedEventGetValueJavaLangObjectNull) {

                    googleCheckedEventGetValue.setValue(secondRadioIsChecked);
                }
            }
        }
    };
    private final ConstraintLayout rootLayout;
    /**
     * Each click handler wraps a ClickBinding id, and onViewClicked switches on that id.
     */
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener thirdClickListener;

    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll narrows the
     * set to the initial-binding bit 0x20.
     */
    private long mDirtyFlags = -1L;

    public SelectVoiAccountDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the number of binding slots: the nine views in sViewsWithIds plus the six tagged
        // views in slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SelectVoiAccountDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, matching the four LiveData slots that executeBindings
        // registers and onFieldChange dispatches.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.RadioButton) bindings[3]
                , (android.widget.TextView) bindings[9], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.RadioButton) bindings[5]
                , (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[7], (android.view.View) bindings[8]
                , (android.view.View) bindings[10], (android.view.View) bindings[12], (android.view.View) bindings[13]
                , (android.widget.ImageView) bindings[6]
        );
        // These views were found through their binding tags, and the tags are cleared once the
        // views are mapped.
        this.firstRowLayout.setTag(null);
        this.firstRadio.setTag(null);
        this.firstAction.setTag(null);
        this.secondRowLayout.setTag(null);
        this.secondRadio.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // The ids pair with onViewClicked: 1 closes, 2 selects Alexa and 3 selects Google Home.
        // The field names do not follow the ids; for example, thirdClickListener carries id 2 and
        // is set on firstRadio.
        this.firstClickListener = new ClickBinding(this, 1);
        this.secondClickListener = new ClickBinding(this, 3);
        this.thirdClickListener = new ClickBinding(this, 2);
        // Schedules the first bind with only bit 0x20 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because 0x20 is part of every mask tested
            // in executeBindings (0x31, 0x32, 0x34, 0x38), so all views refresh and all listeners
            // are attached.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is pending, including the 0x20 that the constructor
            // leaves before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is handled; any other id returns false, so the caller knows
        // nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((VoiSelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // googleCheckedEvent, 1 alexaAccountEvent, 2 googleAccountEvent and 3 alexaCheckedEvent.
        // Each handler sets bit 1 shifted left by that slot.
        switch (localFieldId) {
            case 0:
                return onChangeEnabledFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeAlexaFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeGoogleFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeStatusFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }

    private boolean onChangeStatusFlag(MutableLiveData<java.lang.Boolean> StatusFlag, int fieldId) {
        // fieldId 0 is the whole-value change that LiveData observers report. Slot 3 sets 0x8, and
        // returning true requests a rebind in which the 0x38 block re-reads alexaCheckedEvent and
        // re-checks firstRadio.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledFlag(MutableLiveData<java.lang.Boolean> EnabledFlag, int fieldId) {
        // Slot 0 sets 0x1, which selects the 0x31 block that re-reads googleCheckedEvent and
        // re-checks secondRadio.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlexaFlag(MutableLiveData<java.lang.Boolean> AlexaFlag, int fieldId) {
        // Slot 1 sets 0x2, which re-reads alexaAccountEvent and updates firstRowLayout visibility
        // through mask 0x32.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGoogleFlag(MutableLiveData<java.lang.Boolean> GoogleFlag, int fieldId) {
        // Slot 2 sets 0x4, which re-reads googleAccountEvent and updates secondRowLayout
        // visibility through mask 0x34.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // viewModel
        final VoiSelectionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the id given to the ClickBinding. A click with no model set, or with an id
        // other than 1, 2 or 3, does nothing.
        switch (sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCloseClicked();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectAlexa();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectGoogleHome();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so bits that observers or setViewModel set
        // during this pass stay for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoiSelectionViewModel viewModel = this.viewModel;
        // Each default stays false when its block is skipped. The view update that uses it below
        // is gated by the same mask, so the default is never applied.
        boolean viewModelAlexaAccountEventGetValueInt0 = false;
        boolean viewModelGoogleAccountEventGetValueInt0 = false;
        boolean viewModelAlexaCheckedEventGetValueInt0 = false;
        boolean viewModelGoogleCheckedEventGetValueJavaLangBooleanSafeUnbox = false;

        // 0x3f is the union of all six bits. Each inner mask is one LiveData bit plus 0x10 (model
        // replaced) and 0x20 (full rebind).
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<java.lang.Boolean> viewModelGoogleCheckedEvent = null;
                java.lang.Boolean viewModelGoogleCheckedEventGetValue = null;

                if (viewModel != null) {
                    // read viewModel.googleCheckedEvent
                    viewModelGoogleCheckedEvent = viewModel.getGoogleCheckedEvent();
                }

                // Registers this binding as an observer of slot 0's LiveData, replacing any
                // earlier registration in that slot. Without a model, null is passed and the slot
                // observes nothing.
                updateLiveDataRegistration(0, viewModelGoogleCheckedEvent);

                if ((viewModelGoogleCheckedEvent) != (null)) {
                    viewModelGoogleCheckedEventGetValue = viewModelGoogleCheckedEvent.getValue();
                }
                // safeUnbox turns null into false, so a missing model, a missing LiveData or an
                // unset value all leave secondRadio unchecked.
                viewModelGoogleCheckedEventGetValueJavaLangBooleanSafeUnbox = ViewDataBinding.safeUnbox(viewModelGoogleCheckedEventGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<java.lang.Boolean> alexaAccountEvent1 = null;
                java.lang.Boolean alexaAccountEvent = null;

                if (viewModel != null) {
                    // read viewModel.alexaAccountEvent
                    alexaAccountEvent1 = viewModel.getAlexaAccountEvent();
                }

                updateLiveDataRegistration(1, alexaAccountEvent1);

                if ((alexaAccountEvent1) != (null)) {
                    alexaAccountEvent = alexaAccountEvent1.getValue();
                }
                // A null alexaAccountEvent value becomes false, and that false is what
                // setVisibleIf receives for firstRowLayout.
                viewModelAlexaAccountEventGetValueInt0 = ViewDataBinding.safeUnbox(alexaAccountEvent);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<java.lang.Boolean> googleAccountEvent1 = null;
                java.lang.Boolean googleAccountEvent = null;

                if (viewModel != null) {
                    // read viewModel.googleAccountEvent
                    googleAccountEvent1 = viewModel.getGoogleAccountEvent();
                }

                updateLiveDataRegistration(2, googleAccountEvent1);

                if ((googleAccountEvent1) != (null)) {
                    googleAccountEvent = googleAccountEvent1.getValue();
                }
                viewModelGoogleAccountEventGetValueInt0 = ViewDataBinding.safeUnbox(googleAccountEvent);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<java.lang.Boolean> alexaCheckedEvent1 = null;
                java.lang.Boolean alexaCheckedEvent = null;

                if (viewModel != null) {
                    // read viewModel.alexaCheckedEvent
                    alexaCheckedEvent1 = viewModel.getAlexaCheckedEvent();
                }

                updateLiveDataRegistration(3, alexaCheckedEvent1);

                if ((alexaCheckedEvent1) != (null)) {
                    alexaCheckedEvent = alexaCheckedEvent1.getValue();
                }
                viewModelAlexaCheckedEventGetValueInt0 = ViewDataBinding.safeUnbox(alexaCheckedEvent);
            }
        }
        // Example: a change in alexaAccountEvent sets only 0x2, so only this visibility update
        // runs; the 0x38 and 0x31 tests fail and the radios are left alone.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.firstRowLayout, viewModelAlexaAccountEventGetValueInt0);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstRadio, viewModelAlexaCheckedEventGetValueInt0);
        }
        // Listeners are wired only on a full rebind, not on model or value changes, because each
        // listener reads this.viewModel when its event fires.
        if ((dirtyFlags & 0x20L) != 0) {
            this.firstRadio.setOnClickListener(this.thirdClickListener);
            // null is passed as the plain checked-change listener and firstCheckedListener as the
            // inverse listener, so toggling firstRadio writes to alexaCheckedEvent.
            CompoundButtonBindingAdapter.setListeners(this.firstRadio, null, firstCheckedListener);
            // firstAction uses the throttled adapter with id 1, so a tap on it reaches
            // onCloseClicked.
            ViewBindingAdapters.setOnThrottledClick(this.firstAction, this.firstClickListener);
            this.secondRadio.setOnClickListener(this.secondClickListener);
            CompoundButtonBindingAdapter.setListeners(this.secondRadio, null, secondCheckedListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.secondRowLayout, viewModelGoogleAccountEventGetValueInt0);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondRadio, viewModelGoogleCheckedEventGetValueJavaLangBooleanSafeUnbox);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.googleCheckedEvent
        flag 1 (0x2L): viewModel.alexaAccountEvent
        flag 2 (0x4L): viewModel.googleAccountEvent
        flag 3 (0x8L): viewModel.alexaCheckedEvent
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial binding
    flag mapping end*/

    @Override
    public void setViewModel(VoiSelectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every inner mask, so the next pass re-reads all four LiveData from the
            // new model and moves each observer registration to them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);

        super.requestRebind();
    }
}
