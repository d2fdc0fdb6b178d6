/*
 * Binds a row of four buttons for choosing a restriction type. Four ObservableBoolean fields of
 * AddRestrictionState (allDay, oneTime, daily, weekly) are observed in local slots 0 to 3. A
 * change sets that slot's dirty bit, and executeBindings then sets button visibility and selected
 * state from the current values. Taps go through ClickBinding ids 1 to 4 to onViewClicked, which
 * calls the AddRestrictionActions object given to setItemViewModel. That object is read only at
 * tap time, so replacing it needs no view update.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionActions;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionState;

public class TabSelectionRestrictionTypeUi8BindingImpl extends RestrictionsBaseBinding implements ClickBinding.ClickCallback {

    /**
     * Both are null: no layouts are included, and all five views (the root and four buttons) are
     * found by binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final Button firstButton;
    private final Button secondButton;
    private final Button thirdButton;
    private final Button fourthButton;
    private final View.OnClickListener clickListener;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener3;
    // 0x1 all day, 0x2 one time, 0x4 daily, 0x8 weekly, 0x10 actions, 0x20 state, 0x40 rebind all
    private long dirtyFlags = -1L;

    public TabSelectionRestrictionTypeUi8BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root LinearLayout and 1 to 4 are the buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TabSelectionRestrictionTypeUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one for each ObservableBoolean registered in executeBindings.
        super(bindingComponent, root, 4
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton = (Button) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[2];
        this.secondButton.setTag(null);
        this.thirdButton = (Button) bindings[3];
        this.thirdButton.setTag(null);
        this.fourthButton = (Button) bindings[4];
        this.fourthButton.setTag(null);
        setRootTag(root);
        // Source ids pair with buttons through the listener assignments in executeBindings: id 1
        // is the first button, 2 the second, 3 the third and 4 the fourth.
        clickListener = new ClickBinding(this, 4);
        clickListener2 = new ClickBinding(this, 1);
        clickListener4 = new ClickBinding(this, 3);
        clickListener3 = new ClickBinding(this, 2);
        // Must run after the listeners exist, because the 0x40 bit it sets is what attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask, so this re-reads all four flags and reattaches the
                // listeners.
                dirtyFlags = 0x40L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration indices: 0 allDay, 1 oneTime, 2 daily, 3
        // weekly. Only fieldId 0 (the whole observable changed) marks a bit, and the true return
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onAllowAllChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onAllowAddChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onAllowEditChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onAllowDeleteChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets 0x1; the three handlers below set 0x2, 0x4 and 0x8 for slots 1 to 3 in the same
     * way.
     */
    private boolean onAllowAllChanged(ObservableBoolean FalseVM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAllowAddChanged(ObservableBoolean FalseVM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAllowEditChanged(ObservableBoolean FalseVM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAllowDeleteChanged(ObservableBoolean FalseVM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so changes made during this pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean vmIsAllDayNot = false;
        boolean vmIsAllDay = false;
        boolean vmIsDaily = false;
        boolean vmIsWeek = false;
        boolean viewModelIsOneTime = false;
        AddRestrictionState viewModel = restrictionsViewModel;

        // 0x6f covers the four flag bits plus 0x20 (new state) and 0x40 (full rebind). 0x10 (new
        // actions) is left out because no view reads the actions object.
        if ((dirtyFlags & 0x6fL) != 0) {

            // Each branch tests one flag bit together with 0x60. For example, a daily change alone
            // gives 0x4, which matches only 0x64, so just the selection of the second and third
            // buttons is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableBoolean isAllDay = null;
                if (viewModel != null) {
                    isAllDay = viewModel.allDay;
                }
                // Moves observer slot 0 to the current state's allDay; with a null state the
                // observer is removed and the flag reads false.
                updateRegistration(0, isAllDay);
                if (isAllDay != null) {
                    vmIsAllDay = isAllDay.get();
                }

                // The inverse drives the second button, so either the second button or the first
                // and third are shown, never both groups.
                vmIsAllDayNot = !vmIsAllDay;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableBoolean isDaily = null;
                if (viewModel != null) {
                    isDaily = viewModel.daily;
                }
                updateRegistration(2, isDaily);
                if (isDaily != null) {
                    vmIsDaily = isDaily.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean isOneTime = null;
                if (viewModel != null) {
                    isOneTime = viewModel.oneTime;
                }
                updateRegistration(1, isOneTime);
                if (isOneTime != null) {
                    viewModelIsOneTime = isOneTime.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean isWeek = null;
                if (viewModel != null) {
                    isWeek = viewModel.weekly;
                }
                updateRegistration(3, isWeek);
                if (isWeek != null) {
                    vmIsWeek = isWeek.get();
                }
            }
        }
        // Listeners are attached only on a full rebind, since they are fixed after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.firstButton.setOnClickListener(this.clickListener2);
            this.secondButton.setOnClickListener(this.clickListener3);
            this.thirdButton.setOnClickListener(this.clickListener4);
            this.fourthButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.firstButton, viewModelIsOneTime);
        }
        // With allDay true the first and third buttons show and the second hides; with false, or a
        // null state, only the second shows.
        if ((dirtyFlags & 0x61L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.firstButton, vmIsAllDay);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.secondButton, vmIsAllDayNot);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.thirdButton, vmIsAllDay);
        }
        // The daily flag sets the selected state of both the second and the third button.
        if ((dirtyFlags & 0x64L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.secondButton, vmIsDaily);
            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.thirdButton, vmIsDaily);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.fourthButton, vmIsWeek);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        switch(sourceId) {
        case 1: {
                final AddRestrictionActions actions = restrictionsItemViewModel;
                if((actions != null)){
                    actions.onOneTimeSelected();
                }
                break;
            }
        case 2: {
                final AddRestrictionActions actions = restrictionsItemViewModel;
                if((actions != null)){
                    actions.onDailySelected();
                }
                break;
            }
        case 3: {
                final AddRestrictionActions actions = restrictionsItemViewModel;
                if((actions != null)){
                    actions.onDailySelected();
                }
                break;
            }
        case 4: {
                final AddRestrictionActions actions = restrictionsItemViewModel;
                if((actions != null)){
                    actions.onWeeklySelected();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 20 is the actions variable and BR.viewModel is the state; any other id returns
            // false.
            if (20 == variableId) {
                setItemViewModel((AddRestrictionActions) variable);
            }
            else if (BR.viewModel == variableId) {
                setRestrictionsViewModel((AddRestrictionState) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItemViewModel(AddRestrictionActions restrictionsItemViewModel) {
        this.restrictionsItemViewModel = restrictionsItemViewModel;
        synchronized(this) {
            // 0x10 is in no mask of executeBindings, so the pass this schedules changes no views;
            // clicks pick up the new object directly.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setRestrictionsViewModel(AddRestrictionState restrictionsViewModel) {
        this.restrictionsViewModel = restrictionsViewModel;
        synchronized(this) {
            // 0x20 is in every flag mask, so all four observables are re-registered against the
            // new state and read again.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
