/*
 * Binds the schedule interval editor, an EditText and a unit Spinner, to a TimerScheduleViewModel
 * in both directions. executeBindings reads the unit text, unit options and interval text from
 * three LiveData objects registered as local fields 0, 1 and 2, and pushes them into the spinner
 * and input. The listeners carry data the other way: typing calls setInterval, a spinner selection
 * calls refreshTimer, and the inverse listener writes the chosen unit into unitTextLiveData.
 * setViewModel and the LiveData callbacks only raise dirty bits and request a rebind; the views
 * are changed only inside executeBindings.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;
import com.lordemex.android.BR;

import java.util.List;

public class ScheduleIntervalFragmentBindingImpl extends ScheduleIntervalFragmentBinding implements com.prilenia.listeners.IntValueBinding.IntValueCallback, com.prilenia.listeners.TextChangeBinding.TextChangeCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 holds the label, which is found by id because nothing binds to it.
        sViewsWithIds.put(R.id.labelTV, 3);
    }

    /**
     * Inverse listener for the spinner, passed to bindSpinner; it runs on a selection change.
     */
    private final InverseBindingListener textWatcher;
    /**
     * Text-change callback for intervalInput with source id 1, routed to onTextChangedAt.
     */
    private final TextViewBindingAdapter.OnTextChanged checkedListener;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Selection callback for the spinner with source id 2, routed to onValueChanged.
     */
    private final ViewBindingAdapters.IndexCallback itemSelectedListener;
    // bits 0x1/0x2/0x4: unit text/unit options/interval text changed, 0x8: view model changed, 0x10: initial binding pending
    private long dirtyFlags = -1L;

    public ScheduleIntervalFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScheduleIntervalFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the LiveData slots 0 to 2; slots 1 and 2 become the input and spinner, and
        // slot 3 becomes the label.
        super(bindingComponent, root, 3, (EditText) bindings[1],
                (Spinner) bindings[2], (TextView) bindings[3]);
        // writes the spinner selection back into the unit text
        this.textWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The selected item comes back as an Object and is cast to String below, which
                // holds because setEntries only receives a List<String>.
                final Object n = ViewBindingAdapters.getSelectedItemValue(intervalUnitSpinner);

                // localize variables for thread safety
                final com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel viewModel = mViewModel;
                // viewModel.unitTextLiveData
                androidx.lifecycle.MutableLiveData<String> viewModelUnitTextLiveData = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.unitTextLiveData != null
                boolean viewModelUnitTextLiveDataJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelUnitTextLiveData = viewModel.getUnitTextLiveData();
                    viewModelUnitTextLiveDataJavaLangObjectNull = (viewModelUnitTextLiveData) != (null);
                    if (viewModelUnitTextLiveDataJavaLangObjectNull) {


                        // setValue updates the LiveData at once and must run on the main thread;
                        // once observed, the change returns as local field 0 and bit 0x1, and the
                        // next pass reselects the same value.
                        viewModelUnitTextLiveData.setValue((String) n);
                    }
                }
            }
        };
        this.intervalInput.setTag((Object) null);
        this.intervalUnitSpinner.setTag((Object) null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        // Both listeners are created once here but attached only in the full-pass block of
        // executeBindings.
        itemSelectedListener = new com.prilenia.listeners.IntValueBinding(this, 2);
        checkedListener = new com.prilenia.listeners.TextChangeBinding(this, 1);
        invalidateAll();
    }

    /**
     * Handles local field 2, which executeBindings registers as intervalTextLiveData; bit 0x4
     * makes the next pass reread it and reset the input text.
     */
    private boolean onChangeStartTimeField(androidx.lifecycle.MutableLiveData<String> startTimeField, int fieldId) {
        switch (fieldId) {
            // field id 0: the observable itself changed
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 1, the unit options; bit 0x2 makes the next pass reload the spinner
     * entries.
     */
    private boolean onChangeDaysData(androidx.lifecycle.MutableLiveData<List<String>> daysData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 0, the unit text; bit 0x1 makes the next pass reselect the spinner item.
     */
    private boolean onChangeTitleData(androidx.lifecycle.MutableLiveData<String> titleData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local copy shadows the field, and zeroing the field under the lock lets changes
            // that land mid-pass raise bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel viewModel = mViewModel;
        LiveData<String> viewModelUnitTextLiveData = null;
        java.lang.String viewModelUnitTextLiveDataVGetValue = null;
        LiveData<List<String>> viewModelUnitOptionsLiveData = null;
        List<String> viewModelUnitOptionsLiveDataVGetValue = null;
        LiveData<String> viewModelIntervalTextLiveData = null;
        java.lang.String viewModelIntervalTextLiveDataVGetValue = null;

        // Each inner mask adds the model bit 0x8 and the full-pass bit 0x10 to one LiveData's own
        // bit. For example, a change to the unit options alone gives 0x2, so only the 0x1a read
        // and setEntries run.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.unitTextLiveData
                    viewModelUnitTextLiveData = viewModel.getUnitTextLiveData();
                }
                // Registration runs even for a null LiveData, so the slot is emptied when the
                // model goes away. LiveData changes reach onFieldChange only once a lifecycle
                // owner is set on the binding.
                updateLiveDataRegistration(0, viewModelUnitTextLiveData);


                if (viewModelUnitTextLiveData != null) {
                    // read viewModel.unitTextLiveData.getValue()
                    viewModelUnitTextLiveDataVGetValue = viewModelUnitTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.unitOptionsLiveData
                    viewModelUnitOptionsLiveData = viewModel.getUnitOptionsLiveData();
                }
                updateLiveDataRegistration(1, viewModelUnitOptionsLiveData);


                if (viewModelUnitOptionsLiveData != null) {
                    // read viewModel.unitOptionsLiveData.getValue()
                    viewModelUnitOptionsLiveDataVGetValue = viewModelUnitOptionsLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.intervalTextLiveData
                    viewModelIntervalTextLiveData = viewModel.getIntervalTextLiveData();
                }
                updateLiveDataRegistration(2, viewModelIntervalTextLiveData);


                if (viewModelIntervalTextLiveData != null) {
                    // read viewModel.intervalTextLiveData.getValue()
                    viewModelIntervalTextLiveDataVGetValue = viewModelIntervalTextLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // On the first pass this runs before the text watcher is attached, so the initial
            // interval text does not reach setInterval.
            TextViewBindingAdapter.setText(this.intervalInput, viewModelIntervalTextLiveDataVGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the on-text-changed slot is filled, so the view model sees each edit and no
            // before- or after-change events.
            TextViewBindingAdapter.setTextWatcher(intervalInput, null, checkedListener, null, null);
            // Attached only on a full pass, so a later setViewModel reuses the same listeners;
            // they read mViewModel at call time.
            ViewBindingAdapters.bindSpinner(intervalUnitSpinner, 0, itemSelectedListener, textWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Entries are set before selectItem, so when options and unit text change in the same
            // pass the selection is applied to the new list.
            AbsSpinnerBindingAdapter.setEntries(this.intervalUnitSpinner, viewModelUnitOptionsLiveDataVGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null unit text or null view model passes null here.
            ViewBindingAdapters.selectItem(this.intervalUnitSpinner, viewModelUnitTextLiveDataVGetValue);
        }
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
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to LiveData as 0 unit text, 1 unit options and 2 interval text, as
        // registered in executeBindings; the casts depend on that pairing.
        switch (localFieldId) {
            case 0:
                return onChangeTitleData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeDaysData((androidx.lifecycle.MutableLiveData<List<String>>) object, fieldId);
            case 2:
                return onChangeStartTimeField((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onTextChangedAt(int sourceId, java.lang.CharSequence value, int start, int before, int count) {
        // localize variables for thread safety
        final com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Each change passes the full current text; if the view model is missing, the edit is
            // dropped.
            viewModel.setInterval(value);
        }
    }

    @Override
    public final void onValueChanged(int sourceId, int callbackArg_0) {
        // localize variables for thread safety
        final com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The int argument is not used; refreshTimer runs on every selection, and the unit
            // itself reaches the model through textWatcher.
            viewModel.refreshTimer();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the only variable accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in every read mask, so all three LiveData are fetched again and their
            // registrations move to the new model's objects.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
