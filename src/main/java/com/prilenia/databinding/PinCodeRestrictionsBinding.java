/*
 * Binds the add-restriction screen to an AddRestrictionState and an AddRestrictionActions object,
 * and hosts four included child bindings placed inside the container. Setting either object marks
 * a dirty bit. executeBindings then passes the state and actions to the children, sets the
 * visibility of two groups from the state's showWeekDays observable, and finally runs each child's
 * pending bindings in the same pass. Seven ClickBinding listeners send taps on the radio buttons
 * and the two buttons through onViewClicked to the actions object. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also act on the four children, which keeps parent and
 * children in step.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.base.views.RegularButton;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionActions;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionState;

public class PinCodeRestrictionsBinding extends AddRestrictionsBinding implements ClickBinding.ClickCallback {

    /**
     * Sized for the 15 binding slots that mapBindings fills; the static block records which slots
     * hold included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener onClickRadioFour;
    private final LinearLayout container;
    private final SectionRestrictionWeeklyTypeUi8Binding weeklyRestriction;
    private final ScrollView scrollView;
    private final SectionTitleAddNewPinCodeBinding addPinCodeTitle;
    private final RestrictionsBaseBinding tabRestrictionType;
    private final SectionRestrictionDailyTypeUi8Binding dailyRestriction;
    private final RadioButton restrictionRadioOne;
    private final RadioButton restrictionRadioTwo;
    private final RadioButton restrictionRadioThree;
    private final RadioButton restrictionRadioFour;
    private final View.OnClickListener onClickRadioTwo;
    private final View.OnClickListener onClickRadioOne;
    private final View.OnClickListener onTimePickClick;
    private final View.OnClickListener onClickRadioSeven;
    private final View.OnClickListener onClickRadioThree;
    private final View.OnClickListener onClickRadioFive;

    // Bit 0x1: group visibility flag, 0x2: actions, 0x4: state, 0x8: initial bind.
    private long dirtyFlags = -1L;

    public PinCodeRestrictionsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 15 objects: views at 0-10 and child bindings at 11-14, which it
        // creates from the included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private PinCodeRestrictionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the number of observable slots, matching the single slot used for
        // showWeekDays; the five views are stored as superclass fields.
        super(bindingComponent, root, 1,
                (RegularButton) bindings[9],
                (RadioButton) bindings[3],
                (RadioGroup) bindings[2],
                (RadioGroup) bindings[6],
                (RegularButton) bindings[10]);

        this.saveButton.setTag(null);
        this.allowRadio.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.addPinCodeTitle = (SectionTitleAddNewPinCodeBinding) bindings[11];
        // setContainedBinding links each child to this binding so that the child's rebind requests
        // go through the parent.
        setContainedBinding(this.addPinCodeTitle);

        this.tabRestrictionType = (RestrictionsBaseBinding) bindings[12];
        setContainedBinding(this.tabRestrictionType);

        this.dailyRestriction = (SectionRestrictionDailyTypeUi8Binding) bindings[13];
        setContainedBinding(this.dailyRestriction);

        this.weeklyRestriction = (SectionRestrictionWeeklyTypeUi8Binding) bindings[14];
        setContainedBinding(this.weeklyRestriction);

        this.restrictionRadioOne = (RadioButton) bindings[4];
        this.restrictionRadioOne.setTag(null);

        this.restrictionRadioTwo = (RadioButton) bindings[5];
        this.restrictionRadioTwo.setTag(null);

        this.restrictionRadioThree = (RadioButton) bindings[7];
        this.restrictionRadioThree.setTag(null);

        this.restrictionRadioFour = (RadioButton) bindings[8];
        this.restrictionRadioFour.setTag(null);

        this.accessGroup.setTag(null);
        this.scheduleGroup.setTag(null);
        this.cancelButton.setTag(null);

        setRootTag(root);

        // These source ids decide which onViewClicked branch each listener reaches;
        // executeBindings attaches them to views under bit 0x8.
        this.onClickRadioSeven = new ClickBinding(this, 7);
        this.onClickRadioFour = new ClickBinding(this, 4);
        this.onClickRadioThree = new ClickBinding(this, 3);
        this.onTimePickClick = new ClickBinding(this, 6);
        this.onClickRadioFive = new ClickBinding(this, 5);
        this.onClickRadioTwo = new ClickBinding(this, 2);
        this.onClickRadioOne = new ClickBinding(this, 1);

        // Sets only bit 0x8 and invalidates every child, so the first pass attaches the listeners,
        // registers showWeekDays and hands both objects to the children.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The parent's own flags are checked first; pending work in a child also counts, because
        // the child's bindings run from this executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.addPinCodeTitle.hasPendingBindings()) {
            return true;
        }
        if (this.tabRestrictionType.hasPendingBindings()) {
            return true;
        }
        if (this.dailyRestriction.hasPendingBindings()) {
            return true;
        }
        if (this.weeklyRestriction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings (0xD, 0xC, 0xA and 8), so setting it
            // forces every branch to run.
            this.dirtyFlags = 8;
        }
        this.addPinCodeTitle.invalidateAll();
        this.tabRestrictionType.invalidateAll();
        this.dailyRestriction.invalidateAll();
        this.weeklyRestriction.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the showWeekDays observable and the only slot, so every other id
                // returns false.
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        AddRestrictionActions addRestrictionActions;

        long dirtyFlags;
        // Reading and clearing under the lock means bits set while the views update start another
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ObservableBoolean enabled = null;
        AddRestrictionState addRestrictionState = this.pinCodeViewModel;
        addRestrictionActions = this.restrictionsViewModel;

        boolean visibilityFlag = false;

        // 0xD = 8 + 4 + 1, so the flag is reread on full invalidation, on a new state object or
        // when showWeekDays changes; an actions change (0x2) alone skips it.
        if ((dirtyFlags & 0xDL) != 0L) {
            if (addRestrictionState != null) {
                enabled = addRestrictionState.showWeekDays;
            }
            // With a null state the slot is unregistered and visibilityFlag stays false.
            updateRegistration(0, enabled);

            if (enabled != null) {
                visibilityFlag = enabled.get();
            }
        }

        // Views map to source ids as follows: saveButton 6, allowRadio 1, restrictionRadioOne 2,
        // restrictionRadioTwo 3, restrictionRadioThree 4, restrictionRadioFour 5, cancelButton 7;
        // they are attached only under the initial bit.
        if ((dirtyFlags & 8) != 0L) {
            this.saveButton.setOnClickListener(this.onTimePickClick);
            this.allowRadio.setOnClickListener(this.onClickRadioOne);
            this.restrictionRadioOne.setOnClickListener(this.onClickRadioTwo);
            this.restrictionRadioTwo.setOnClickListener(this.onClickRadioThree);
            this.restrictionRadioThree.setOnClickListener(this.onClickRadioFour);
            this.restrictionRadioFour.setOnClickListener(this.onClickRadioFive);
            this.cancelButton.setOnClickListener(this.onClickRadioSeven);
        }

        // 0xC = 8 + 4, so a showWeekDays change alone does not pass the state to the children
        // again, since they already hold the same object.
        if ((dirtyFlags & 0xCL) != 0L) {
            this.addPinCodeTitle.setViewModel(addRestrictionState);
            this.tabRestrictionType.setRestrictionsViewModel(addRestrictionState);
            this.dailyRestriction.setAddRestrictionsViewModel(addRestrictionState);
            this.weeklyRestriction.setPinCodesViewModel(addRestrictionState);
        }

        // 0xA = 8 + 2; the actions object goes to three children, while the title child receives
        // only the state.
        if ((dirtyFlags & 0xAL) != 0L) {
            this.tabRestrictionType.setItemViewModel(addRestrictionActions);
            this.dailyRestriction.setPinCodeViewModel(addRestrictionActions);
            this.weeklyRestriction.setRestrictionsViewModel(addRestrictionActions);
        }

        if ((dirtyFlags & 0xDL) != 0L) {
            // Both groups take the same flag, so they always share one visibility value.
            ViewBindingAdapters.setVisibleIf(this.accessGroup, visibilityFlag);
            ViewBindingAdapters.setVisibleIf(this.scheduleGroup, visibilityFlag);
        }

        // These calls run after the setters above, so each child binds its new objects in this
        // same pass instead of waiting for its own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.addPinCodeTitle);
        ViewDataBinding.executeBindingsOn(this.tabRestrictionType);
        ViewDataBinding.executeBindingsOn(this.dailyRestriction);
        ViewDataBinding.executeBindingsOn(this.weeklyRestriction);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Each child gets the same owner, so any lifecycle-aware bindings in the children follow
        // this screen's owner.
        super.setLifecycleOwner(owner);
        this.addPinCodeTitle.setLifecycleOwner(owner);
        this.tabRestrictionType.setLifecycleOwner(owner);
        this.dailyRestriction.setLifecycleOwner(owner);
        this.weeklyRestriction.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 20 selects the actions object and BR.viewModel selects the state; other ids
        // are reported as not handled.
        if (20 == variableId) {
            setRestrictionsViewModel((AddRestrictionActions) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setPinCodeViewModel((AddRestrictionState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRestrictionsViewModel(AddRestrictionActions addRestrictionActions) {
        // Bit 0x2 only passes the actions to three children again; it does not reread
        // showWeekDays.
        this.restrictionsViewModel = addRestrictionActions;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setPinCodeViewModel(AddRestrictionState addRestrictionState) {
        // Bit 0x4 rereads showWeekDays and passes the state to all four children again.
        this.pinCodeViewModel = addRestrictionState;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        AddRestrictionActions addRestrictionActions;

        // Cases 1-5 pass fixed hour counts by view: allowRadio 1, restrictionRadioOne 3,
        // restrictionRadioTwo 6, restrictionRadioThree 12, restrictionRadioFour 24. When no
        // actions object is set, the tap is dropped.
        switch (sourceId) {
            case 1:
                addRestrictionActions = this.restrictionsViewModel;

                if (addRestrictionActions != null) {
                    addRestrictionActions.onHourChanged(1);
                }
                break;
            case 2:
                addRestrictionActions = this.restrictionsViewModel;

                if (addRestrictionActions != null) {
                    addRestrictionActions.onHourChanged(3);
                }
                break;
            case 3:
                addRestrictionActions = this.restrictionsViewModel;

                if (addRestrictionActions != null) {
                    addRestrictionActions.onHourChanged(6);
                }
                break;
            case 4:
                addRestrictionActions = this.restrictionsViewModel;

                if (addRestrictionActions != null) {
                    addRestrictionActions.onHourChanged(12);
                }
                break;
            case 5:
                addRestrictionActions = this.restrictionsViewModel;

                if (addRestrictionActions != null) {
                    addRestrictionActions.onHourChanged(24);
                }
                break;
            // Source 6 is the listener attached to saveButton.
            case 6:
                addRestrictionActions = this.restrictionsViewModel;

                if (addRestrictionActions != null) {
                    addRestrictionActions.onTimePickRequested();
                }
                break;
            case 7:
                addRestrictionActions = this.restrictionsViewModel;
                // This needs both objects. The state's restriction field is read at tap time, so
                // it reflects edits made after binding.
                AddRestrictionState addRestrictionState = this.pinCodeViewModel;

                if (addRestrictionActions != null && addRestrictionState != null) {
                    addRestrictionActions.onSaveRequested(addRestrictionState.restriction);
                }

                break;
            default:
                break;
        }
    }

    static {
        // Registers the four layouts as included into slot 1, the container, and creates their
        // child bindings in slots 11-14 in the listed order; the constructor casts them by those
        // indices.
        includes.setIncludes(
                1,
                new String[]{"section_title_add_new_pin_code", "tab_selection_restriction_type_ui8", "section_restriction_daily_type_ui8", "section_restriction_weekly_type_ui8"},
                new int[]{11, 12, 13, 14},
                new int[]{
                        com.lordemex.android.R.layout.section_title_add_new_pin_code,
                        com.lordemex.android.R.layout.tab_selection_restriction_type_ui8,
                        com.lordemex.android.R.layout.section_restriction_daily_type_ui8,
                        com.lordemex.android.R.layout.section_restriction_weekly_type_ui8
                }
        );
        // No separate id table is given to mapBindings, so it works from tags and includes.
        viewsWithIds = null;
    }
}
