/*
 * Binds a TimerScheduleViewModel to a spinner and a button. The spinner's entries come from
 * getUnitNames, and its selection follows the observable offset mode index. A user selection flows
 * back two ways: hourChangedCallback writes the index, and onValueChanged calls setOffsetMode. The
 * button shows the offset text LiveData, hides only when that text is empty, and opens the offset
 * picker when clicked. Bits in dirtyFlags record which inputs changed. onFieldChange sets them
 * from the two registered observables, and executeBindings reads them to refresh only the affected
 * views.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.IntValueBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel;

import java.util.List;

public class ScheduleActivationBinding extends ScheduleDayTimeBinding implements IntValueBinding.IntValueCallback, ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The guideline has an id but no binding expression, so it is mapped by id into slot 3 of
        // the bindings array.
        sViewsWithIds.put(com.lordemex.android.R.id.guideline, 3);
    }
    private final ConstraintLayout rootLayout;
    private final ViewBindingAdapters.IndexCallback spinnerListener;
    private final View.OnClickListener clickListener;
    // Writes the spinner selection back into the view model's offset mode index
    private InverseBindingListener hourChangedCallback
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The current spinner position is read before the view model is checked, and the
            // write-back goes straight into the observable index.
            final int spinnerHourValue = ViewBindingAdapters.getSelectedPosition(spinner);

            // A null view model or a null index turns the write-back into a no-op.
            final TimerScheduleViewModel hourVM = item;
            if ((hourVM != null)) {
                final ObservableInt hourNumber = hourVM.getOffsetModeIndex();
                if((hourNumber != null)){
                    hourNumber.set(spinnerHourValue);
                }
            }
        }
    };
    // 0x1 offset mode index, 0x2 offset text, 0x4 view model, 0x8 rebind all
    private long dirtyFlags = -1L;

    public ScheduleActivationBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots: root layout 0, spinner 1, button 2 and guideline 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScheduleActivationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed. Slot 0 is the offset mode index ObservableInt, and slot 1
        // is the offset text LiveData.
        super(bindingComponent, root, 2
                , (Spinner) bindings[1]
                , (Button) bindings[2]
                , (Guideline) bindings[3]
        );
        this.spinner.setTag(null);
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 routes spinner selections to onValueChanged, and source id 2 routes button
        // clicks to onViewClicked.
        spinnerListener = new IntValueBinding(this, 1);
        clickListener = new ClickBinding(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the rebind-all bit 0x8. Every mask tested in executeBindings includes
                // 0x8, so a full rebind refreshes each view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setItem((TimerScheduleViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(TimerScheduleViewModel viewModel) {
        this.item = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration and updateLiveDataRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 1 :
                return onLabelChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(ObservableInt CountVM, int fieldId) {
        // Field id 0 means the observable as a whole changed. It becomes bit 0x1, which only the
        // 0xd mask checks, so only the spinner selection is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(androidx.lifecycle.MutableLiveData<String> OffsetTextVM, int fieldId) {
        // Bit 0x2 falls under the 0xe mask, so the offset text is read again and the button's text
        // and visibility are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List itemsValue = null;
        boolean ifVisible = false;
        int offsetModeIndexGet = 0;
        String offsetTextLiveDataGetValue = null;
        LiveData<String> offsetTextLiveData = null;
        TimerScheduleViewModel hourVM = item;
        ObservableInt hourIndex = null;

        if ((0xfL & dirtyFlags) != 0) {

            // Example: after onLabelChanged only 0x2 is set, so 0xd and 0xc miss and only the text
            // block runs. After setItem, bit 0x4 passes 0xd, 0xc and 0xe, so all three inputs are
            // read again.
            if ((dirtyFlags & 0xdL) != 0) {
                if (hourVM != null) {
                    hourIndex = hourVM.getOffsetModeIndex();
                }
                // Registration runs even when the index is null, so slot 0 is moved from any
                // earlier observable onto the current one, or left unobserved.
                updateRegistration(0, hourIndex);

                if (hourIndex != null) {
                    offsetModeIndexGet = hourIndex.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (hourVM != null) {
                    // The unit list is not observed, so it is read again only on a view-model
                    // change or a full rebind.
                    itemsValue = hourVM.getUnitNames();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (hourVM != null) {
                    offsetTextLiveData = hourVM.getOffsetTextLiveData();
                }
                // Slot 1 is registered here, and later value changes arrive through onLabelChanged
                // as bit 0x2.
                updateLiveDataRegistration(1, offsetTextLiveData);

                if (offsetTextLiveData != null) {
                    offsetTextLiveDataGetValue = offsetTextLiveData.getValue();
                }

                // The button is hidden only when the offset text is empty
                ifVisible = !((offsetTextLiveDataGetValue) != null ? offsetTextLiveDataGetValue.isEmpty() : false);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.spinner, itemsValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter receives the selected index together with both the spinner listener and
            // the inverse callback.
            ViewBindingAdapters.bindSpinner(this.spinner, offsetModeIndexGet, this.spinnerListener, this.hourChangedCallback);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind, because the handler reads item when clicked.
            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.button, offsetTextLiveDataGetValue);
            ViewBindingAdapters.setVisibleIf(this.button, ifVisible);
        }
    }

    @Override
    public final void onValueChanged(int sourceId, int newValue) {
        // With no view model bound, the new selection is dropped.
        final TimerScheduleViewModel hourVM = item;
        if((hourVM != null)){
            hourVM.setOffsetMode(newValue);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        final TimerScheduleViewModel timerScheduleViewModel = item;
        if((timerScheduleViewModel != null)){
            timerScheduleViewModel.showOffsetPicker();
        }
    }
}
