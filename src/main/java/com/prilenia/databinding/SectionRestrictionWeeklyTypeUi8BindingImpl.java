/*
 * Mirrors an AddRestrictionState onto seven checkboxes, two text views and the root's visibility,
 * and sends clicks on nine views to an AddRestrictionActions. Setters and observable-field
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, rereads only the fields whose bits are set, re-registers on
 * them and writes only the matching views. Each checkbox has a click listener that reports a
 * weekday to the actions model, and an inverse listener that copies its checked state into a
 * boolean of the state model; both are attached once, on the first full pass.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.base.views.BoldCheckBox;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionActions;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionState;
import com.lordemex.data.models.devices.pincodes.WEEK_DAYS;

/**
 * Binds the restriction row's nine clickable views to two variables: an AddRestrictionState whose
 * observable fields drive checked state, text and visibility, and an AddRestrictionActions that
 * receives clicks. Each checkbox is two-way bound, so user toggles are also written back into the
 * state.
 */
public class SectionRestrictionWeeklyTypeUi8BindingImpl extends SectionRestrictionWeeklyTypeUi8Binding implements ClickBinding.ClickCallback {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra views to find by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bindings index 1; its clicks report MONDAY, and its checked state is two-way bound to
     * showRepeatOptions.
     */
    @NonNull
    private final BoldCheckBox mondayCheckBox;
    /**
     * Bindings index 10; a click passes the state model's endTime field to onFocusChanged with
     * false.
     */
    @NonNull
    private final LinearLayout clearAllLayout;
    /**
     * Bindings index 11; shows the endTime text.
     */
    @NonNull
    private final TextView headerText;
    /**
     * Bindings index 2; clicks report TUESDAY, and its checked state is bound to
     * showDurationOptions.
     */
    @NonNull
    private final BoldCheckBox tuesdayCheckBox;
    /**
     * Bindings index 3; clicks report WEDNESDAY, and its checked state is bound to showDayChooser.
     */
    @NonNull
    private final BoldCheckBox wednesdayCheckBox;
    /**
     * Bindings index 4; clicks report THURSDAY, and its checked state is bound to showTimeRange.
     */
    @NonNull
    private final BoldCheckBox thursdayCheckBox;
    /**
     * Bindings index 5; clicks report FRIDAY, and its checked state is bound to repeatEnabled.
     */
    @NonNull
    private final BoldCheckBox fridayCheckBox;
    /**
     * Bindings index 6; clicks report SATURDAY, and its checked state is bound to durationEnabled.
     */
    @NonNull
    private final BoldCheckBox saturdayCheckBox;
    /**
     * Bindings index 7; clicks report SUNDAY, and its checked state is bound to dayChooserEnabled.
     */
    @NonNull
    private final BoldCheckBox sundayCheckBox;
    /**
     * Bindings index 8; a click passes the startTime field to onFocusChanged with true.
     */
    @NonNull
    private final LinearLayout selectAllLayout;
    /**
     * Bindings index 9; shows the startTime text.
     */
    @NonNull
    private final TextView labelText;
    // listeners
    @NonNull
    private final OnClickListener saturdayClickListener;
    /**
     * Each click listener is a ClickBinding built with an id that onViewClicked switches on. The
     * declaration order here differs from the id order, so match them by the numbers in the
     * constructor.
     */
    @NonNull
    private final OnClickListener selectAllClickListener;
    @NonNull
    private final OnClickListener tuesdayClickListener;
    @NonNull
    private final OnClickListener thursdayClickListener;
    @NonNull
    private final OnClickListener sundayClickListener;
    @NonNull
    private final OnClickListener clearAllClickListener;
    @NonNull
    private final OnClickListener wednesdayClickListener;
    @NonNull
    private final OnClickListener fridayClickListener;
    @NonNull
    private final OnClickListener mondayClickListener;
    /**
     * Runs whenever the box's checked state changes, whether the user or code changed it, and
     * copies the value into showRepeatOptions. If either the state model or the field is null, the
     * change stays in the view only.
     */
    @NonNull
    private InverseBindingListener mondayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean mondayChecked = mondayCheckBox.isChecked();
            // The model is read when the change happens, so a state model set later receives the
            // writes without the listener being reattached.
            AddRestrictionState viewModel = pinCodesViewModel;
            if (viewModel != null) {
                ObservableBoolean showRepeatOptions = viewModel.showRepeatOptions;
                if (showRepeatOptions != null) {
                    // This set fires onMondayChanged, which schedules a pass. In that pass
                    // setChecked finds the box already matching, so it does nothing and no loop
                    // forms.
                    showRepeatOptions.set(mondayChecked);
                }
            }
        }
    };
    /**
     * Copies the box into showDurationOptions, the field whose changes mark bit 0x10.
     */
    @NonNull
    private InverseBindingListener tuesdayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean tuesdayChecked = tuesdayCheckBox.isChecked();
            AddRestrictionState viewModel = pinCodesViewModel;
            if (viewModel != null) {
                ObservableBoolean showDurationOptions = viewModel.showDurationOptions;
                if (showDurationOptions != null) {
                    showDurationOptions.set(tuesdayChecked);
                }
            }
        }
    };
    /**
     * Copies the box into showDayChooser, the field whose changes mark bit 0x1.
     */
    @NonNull
    private InverseBindingListener wednesdayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean wednesdayChecked = wednesdayCheckBox.isChecked();
            AddRestrictionState viewModel = pinCodesViewModel;
            if (viewModel != null) {
                ObservableBoolean showDayChooser = viewModel.showDayChooser;
                if (showDayChooser != null) {
                    showDayChooser.set(wednesdayChecked);
                }
            }
        }
    };
    /**
     * Copies the box into showTimeRange, the field whose changes mark bit 0x4.
     */
    @NonNull
    private InverseBindingListener thursdayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean thursdayChecked = thursdayCheckBox.isChecked();
            AddRestrictionState viewModel = pinCodesViewModel;
            if (viewModel != null) {
                ObservableBoolean showTimeRange = viewModel.showTimeRange;
                if (showTimeRange != null) {
                    showTimeRange.set(thursdayChecked);
                }
            }
        }
    };
    /**
     * Copies the box into repeatEnabled, the field whose changes mark bit 0x100.
     */
    @NonNull
    private InverseBindingListener fridayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean fridayChecked = fridayCheckBox.isChecked();
            AddRestrictionState viewModel = pinCodesViewModel;
            if (viewModel != null) {
                ObservableBoolean repeatEnabled = viewModel.repeatEnabled;
                if (repeatEnabled != null) {
                    repeatEnabled.set(fridayChecked);
                }
            }
        }
    };
    /**
     * Copies the box into durationEnabled, the field whose changes mark bit 0x200.
     */
    @NonNull
    private InverseBindingListener saturdayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean saturdayChecked = saturdayCheckBox.isChecked();
            AddRestrictionState viewModel = pinCodesViewModel;
            if (viewModel != null) {
                ObservableBoolean durationEnabled = viewModel.durationEnabled;
                if (durationEnabled != null) {
                    durationEnabled.set(saturdayChecked);
                }
            }
        }
    };
    /**
     * Copies the box into dayChooserEnabled, the field whose changes mark bit 0x8.
     */
    @NonNull
    private InverseBindingListener sundayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean sundayChecked = sundayCheckBox.isChecked();
            AddRestrictionState viewModel = pinCodesViewModel;
            if (viewModel != null) {
                ObservableBoolean dayChooserEnabled = viewModel.dayChooserEnabled;
                if (dayChooserEnabled != null) {
                    dayChooserEnabled.set(sundayChecked);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x200 mark the ten observed fields, 0x400 the actions variable, 0x800 the state
     * variable, and 0x1000 a full rebind. Starting at -1 keeps every bit set until invalidateAll
     * narrows it in the constructor.
     */
    private long dirtyFlags = -1L;

    public SectionRestrictionWeeklyTypeUi8BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of view slots, indices 0 to 11, that the private constructor reads from
        // the bindings array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
                                                                 INCLUDES, VIEWS_WITH_IDS));
    }

    private SectionRestrictionWeeklyTypeUi8BindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // 10 is the count of local observable slots registered through updateRegistration, ids 0
        // to 9, and it must match the cases in onFieldChange.
        super(bindingComponent, root, 10);
        // The bindings indices follow the layout's tag numbers: the root is 0, the boxes are 1 to
        // 7, the clickable layouts are 8 and 10, and the text views are 9 and 11.
        rootLayout = (LinearLayout) bindings[0];
        // Clearing each binding tag lets the views be reused without being mistaken for unbound
        // layout tags.
        this.rootLayout.setTag(null);
        mondayCheckBox = (BoldCheckBox) bindings[1];
        this.mondayCheckBox.setTag(null);
        clearAllLayout = (LinearLayout) bindings[10];
        this.clearAllLayout.setTag(null);
        headerText = (TextView) bindings[11];
        this.headerText.setTag(null);
        tuesdayCheckBox = (BoldCheckBox) bindings[2];
        this.tuesdayCheckBox.setTag(null);
        wednesdayCheckBox = (BoldCheckBox) bindings[3];
        this.wednesdayCheckBox.setTag(null);
        thursdayCheckBox = (BoldCheckBox) bindings[4];
        this.thursdayCheckBox.setTag(null);
        fridayCheckBox = (BoldCheckBox) bindings[5];
        this.fridayCheckBox.setTag(null);
        saturdayCheckBox = (BoldCheckBox) bindings[6];
        this.saturdayCheckBox.setTag(null);
        sundayCheckBox = (BoldCheckBox) bindings[7];
        this.sundayCheckBox.setTag(null);
        selectAllLayout = (LinearLayout) bindings[8];
        this.selectAllLayout.setTag(null);
        labelText = (TextView) bindings[9];
        this.labelText.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        saturdayClickListener = new ClickBinding(this, 6);
        // Ids 1 to 7 are the Monday to Sunday boxes, 8 is the select-all layout and 9 is the
        // clear-all layout, matching the cases of onViewClicked.
        selectAllClickListener = new ClickBinding(this, 8);
        tuesdayClickListener = new ClickBinding(this, 2);
        thursdayClickListener = new ClickBinding(this, 4);
        sundayClickListener = new ClickBinding(this, 7);
        clearAllClickListener = new ClickBinding(this, 9);
        wednesdayClickListener = new ClickBinding(this, 3);
        fridayClickListener = new ClickBinding(this, 5);
        mondayClickListener = new ClickBinding(this, 1);
        // Sets only the 0x1000 bit. Because each state-field mask also includes 0x1000, the first
        // pass still reads every field and attaches every listener.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies the pending bits and clears them under the lock. A change that arrives while
        // views are being written then sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // A local keeps its default when its read block is skipped. That is harmless only because
        // each view write below is gated by the same mask as the read that fills its local;
        // changing one mask without the other would write a default false or null.
        boolean isWeekDayCheckBoxSelected = false;
        boolean isMondayCheckBoxSelected = false;
        boolean isTuesdayCheckBoxSelected = false;
        boolean isWednesdayCheckBoxSelected = false;
        boolean isThursdayCheckBoxSelected = false;
        boolean isFridayCheckBoxSelected = false;
        boolean isSaturdayCheckBoxSelected = false;
        boolean isSundayCheckBoxSelected = false;
        boolean weekDayCheckBoxNeedsToBeShown = false;
        String startTimeStr = null;
        String endTimeStr = null;
        // Read once, so every field in this pass comes from the same state model.
        AddRestrictionState viewModel = pinCodesViewModel;

        // 0x1bff covers every field bit plus 0x800 and 0x1000, but not 0x400. Swapping only the
        // actions model therefore skips all reads, since clicks read restrictionsViewModel
        // directly.
        if ((7167L /*0x1bff*/ & dirtyFlags) != 0) {
            // Example: startTime.set fires onLabelChanged, which sets dirtyFlags to 0x2. The outer
            // test passes, only the 0x1802 block below matches, and only labelText is rewritten.
            if ((dirtyFlags & 6145L /*0x1801*/) != 0) {
                ObservableBoolean showDayChooser = null;
                if (viewModel != null) {
                    showDayChooser = viewModel.showDayChooser;
                }
                // Re-registering on each read moves the change listener to the current field
                // object, so a replaced state model stops driving this view. A null field leaves
                // the box unchecked.
                updateRegistration(0, showDayChooser);
                isWeekDayCheckBoxSelected = showDayChooser != null ? showDayChooser.get() : false;
            }
            if ((dirtyFlags & 6146L /*0x1802*/) != 0) {
                ObservableField<String> startTime = null;
                if (viewModel != null) {
                    startTime = viewModel.startTime;
                }
                // Slot 1 here must match case 1 in onFieldChange, which routes to onLabelChanged
                // and bit 0x2.
                updateRegistration(1, startTime);
                // A missing state model or field leaves startTimeStr null, and labelText then
                // shows no text.
                if (startTime != null) {
                    startTimeStr = startTime.get();
                }
            }
            if ((dirtyFlags & 6148L /*0x1804*/) != 0) {
                ObservableBoolean showTimeRange = null;
                if (viewModel != null) {
                    showTimeRange = viewModel.showTimeRange;
                }
                updateRegistration(2, showTimeRange);
                isThursdayCheckBoxSelected = showTimeRange != null ? showTimeRange.get() : false;
            }
            if ((dirtyFlags & 6152L /*0x1808*/) != 0) {
                ObservableBoolean dayChooserEnabled = null;
                if (viewModel != null) {
                    dayChooserEnabled = viewModel.dayChooserEnabled;
                }
                updateRegistration(3, dayChooserEnabled);
                isSundayCheckBoxSelected = dayChooserEnabled != null ? dayChooserEnabled.get() : false;
            }
            if ((dirtyFlags & 6160L /*0x1810*/) != 0) {
                ObservableBoolean showDurationOptions = null;
                if (viewModel != null) {
                    showDurationOptions = viewModel.showDurationOptions;
                }
                updateRegistration(4, showDurationOptions);
                isTuesdayCheckBoxSelected = showDurationOptions != null ? showDurationOptions
                        .get() : false;
            }
            if ((dirtyFlags & 6176L /*0x1820*/) != 0) {
                ObservableField<String> endTime = null;
                if (viewModel != null) {
                    endTime = viewModel.endTime;
                }
                updateRegistration(5, endTime);
                if (endTime != null) {
                    endTimeStr = endTime.get();
                }
            }
            if ((dirtyFlags & 6208L /*0x1840*/) != 0) {
                ObservableBoolean showRepeatOptions = null;
                if (viewModel != null) {
                    showRepeatOptions = viewModel.showRepeatOptions;
                }
                updateRegistration(6, showRepeatOptions);
                isMondayCheckBoxSelected = showRepeatOptions != null ? showRepeatOptions.get() :
                        false;
            }
            // The weekly field drives the root's visibility rather than a checkbox.
            if ((dirtyFlags & 6272L /*0x1880*/) != 0) {
                ObservableBoolean weekly = null;
                if (viewModel != null) {
                    weekly = viewModel.weekly;
                }
                updateRegistration(7, weekly);
                weekDayCheckBoxNeedsToBeShown = weekly != null ? weekly.get() : false;
            }
            if ((dirtyFlags & 6400L /*0x1900*/) != 0) {
                ObservableBoolean repeatEnabled = null;
                if (viewModel != null) {
                    repeatEnabled = viewModel.repeatEnabled;
                }
                updateRegistration(8, repeatEnabled);
                isFridayCheckBoxSelected = repeatEnabled != null ? repeatEnabled.get() : false;
            }
            if ((dirtyFlags & 6656L /*0x1a00*/) != 0) {
                ObservableBoolean durationEnabled = null;
                if (viewModel != null) {
                    durationEnabled = viewModel.durationEnabled;
                }
                updateRegistration(9, durationEnabled);
                isSaturdayCheckBoxSelected = durationEnabled != null ? durationEnabled.get() :
                        false;
            }
        }

        // A null state model or weekly field passes false here.
        if ((dirtyFlags & 6272L /*0x1880*/) != 0) {
            ViewBindingAdapters.setVisibleIf(this.rootLayout, weekDayCheckBoxNeedsToBeShown);
        }
        if ((dirtyFlags & 6208L /*0x1840*/) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mondayCheckBox, isMondayCheckBoxSelected);
        }
        // Listeners are attached only on a full rebind. They read the current models when they
        // fire, so swapping either model needs no re-attach.
        if ((dirtyFlags & 4096L /*0x1000*/) != 0) {
            // CompoundButton toggles itself before it calls its click listener. By the time
            // onWeekDayToggled runs, the inverse listener has already written the new state into
            // the model.
            this.mondayCheckBox.setOnClickListener(mondayClickListener);
            // Passing null as the checked-change listener installs only the inverse listener.
            CompoundButtonBindingAdapter.setListeners(this.mondayCheckBox, null, mondayListener);
            this.clearAllLayout.setOnClickListener(clearAllClickListener);
            this.tuesdayCheckBox.setOnClickListener(tuesdayClickListener);
            CompoundButtonBindingAdapter.setListeners(this.tuesdayCheckBox, null, tuesdayListener);
            this.wednesdayCheckBox.setOnClickListener(wednesdayClickListener);
            CompoundButtonBindingAdapter.setListeners(this.wednesdayCheckBox, null, wednesdayListener);
            this.thursdayCheckBox.setOnClickListener(thursdayClickListener);
            CompoundButtonBindingAdapter.setListeners(this.thursdayCheckBox, null, thursdayListener);
            this.fridayCheckBox.setOnClickListener(fridayClickListener);
            CompoundButtonBindingAdapter.setListeners(this.fridayCheckBox, null, fridayListener);
            this.saturdayCheckBox.setOnClickListener(saturdayClickListener);
            CompoundButtonBindingAdapter.setListeners(this.saturdayCheckBox, null, saturdayListener);
            this.sundayCheckBox.setOnClickListener(sundayClickListener);
            CompoundButtonBindingAdapter.setListeners(this.sundayCheckBox, null, sundayListener);
            this.selectAllLayout.setOnClickListener(selectAllClickListener);
        }
        if ((dirtyFlags & 6176L /*0x1820*/) != 0) {
            // headerText shows endTime and labelText shows startTime, tied to bits 0x20 and 0x2
            // respectively.
            TextViewBindingAdapter.setText(this.headerText, endTimeStr);
        }
        if ((6160L /*0x1810*/ & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.tuesdayCheckBox, isTuesdayCheckBoxSelected);
        }
        if ((dirtyFlags & 6145L /*0x1801*/) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.wednesdayCheckBox, isWeekDayCheckBoxSelected);
        }
        if ((dirtyFlags & 6148L /*0x1804*/) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thursdayCheckBox, isThursdayCheckBoxSelected);
        }
        if ((6400L /*0x1900*/ & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fridayCheckBox, isFridayCheckBoxSelected);
        }
        if ((6656L /*0x1a00*/ & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.saturdayCheckBox, isSaturdayCheckBoxSelected);
        }
        if ((6152L /*0x1808*/ & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sundayCheckBox, isSundayCheckBoxSelected);
        }
        // Each block writes a separate view, so the order of these blocks does not change the
        // result.
        if ((dirtyFlags & 6146L /*0x1802*/) != 0) {
            TextViewBindingAdapter.setText(this.labelText, startTimeStr);
        }
    }

    /**
     * True while any bit is set, including the 0x400 left by swapping only the actions model,
     * until that pass clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags instead of ORing them. 0x1000 alone already selects every block, because
     * each mask includes it, so other pending bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4096;
        }
        requestRebind();
    }

    /**
     * Slot ids come from the updateRegistration calls in executeBindings. Each handler accepts
     * only fieldId 0, the id an observable field sends for a whole-value change such as set. It
     * returns true so the base class requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onWednesdayChanged((ObservableBoolean) object, fieldId);
        case 1:
            return onLabelChanged((ObservableField<String>) object, fieldId);
        case 2:
            return onThursdayChanged((ObservableBoolean) object, fieldId);
        case 3:
            return onSundayChanged((ObservableBoolean) object, fieldId);
        case 4:
            return onTuesdayChanged((ObservableBoolean) object, fieldId);
        case 5:
            return onHeaderChanged((ObservableField<String>) object, fieldId);
        case 6:
            return onMondayChanged((ObservableBoolean) object, fieldId);
        case 7:
            return onVisibleChanged((ObservableBoolean) object, fieldId);
        case 8:
            return onFridayChanged((ObservableBoolean) object, fieldId);
        case 9:
            return onSaturdayChanged((ObservableBoolean) object, fieldId);
        // For an unknown slot nothing is marked, and returning false requests no pass.
        default:
            return false;
        }
    }

    /**
     * endTime, slot 5, marks 0x20, which rewrites only headerText.
     */
    private boolean onHeaderChanged(ObservableField<String> endTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32L /*0x20*/;
                return true;
            }
        }
        // Other property ids are ignored and cause no rebind.
        return false;
    }

    /**
     * repeatEnabled, slot 8, marks 0x100 for fridayCheckBox.
     */
    private boolean onFridayChanged(ObservableBoolean repeatEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 256L /*0x100*/;
                return true;
            }
        }
        return false;
    }

    /**
     * showRepeatOptions, slot 6, marks 0x40 for mondayCheckBox.
     */
    private boolean onMondayChanged(ObservableBoolean showRepeatOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64L /*0x40*/;
                return true;
            }
        }
        return false;
    }

    /**
     * durationEnabled, slot 9, marks 0x200 for saturdayCheckBox.
     */
    private boolean onSaturdayChanged(ObservableBoolean durationEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 512L /*0x200*/;
                return true;
            }
        }
        return false;
    }

    /**
     * dayChooserEnabled, slot 3, marks 0x8 for sundayCheckBox.
     */
    private boolean onSundayChanged(ObservableBoolean dayChooserEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * showTimeRange, slot 2, marks 0x4 for thursdayCheckBox.
     */
    private boolean onThursdayChanged(ObservableBoolean showTimeRange, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * showDurationOptions, slot 4, marks 0x10 for tuesdayCheckBox.
     */
    private boolean onTuesdayChanged(ObservableBoolean showDurationOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L /*0x10*/;
                return true;
            }
        }
        return false;
    }

    /**
     * showDayChooser, slot 0, marks 0x1 for wednesdayCheckBox.
     */
    private boolean onWednesdayChanged(ObservableBoolean showDayChooser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * weekly, slot 7, marks 0x80, which reruns setVisibleIf on rootLayout.
     */
    private boolean onVisibleChanged(ObservableBoolean weekly, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128L /*0x80*/;
                return true;
            }
        }
        return false;
    }

    /**
     * startTime, slot 1, marks 0x2, which rewrites only labelText.
     */
    private boolean onLabelChanged(ObservableField<String> startTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the id the view's ClickBinding was built with. Both models are read at click time,
     * so a click before restrictionsViewModel is set does nothing. Ids outside 1 to 9 match no
     * case and have no effect.
     */
    @Override
    public final void onViewClicked(final int sourceId, final View view) {
        switch (sourceId) {
        case 1: {
            // restrictionsViewModel != null
            boolean pinCodesViewModelJavaLangObjectNull = (restrictionsViewModel) != (null);


            if (pinCodesViewModelJavaLangObjectNull) {


                // Only the day is reported here; the checked state reaches the state model through
                // the box's inverse listener.
                restrictionsViewModel.onWeekDayToggled(WEEK_DAYS.MONDAY);
            }
            break;
        }
        case 2: {
            // restrictionsViewModel != null
            boolean pinCodesViewModelJavaLangObjectNull = (restrictionsViewModel) != (null);


            if (pinCodesViewModelJavaLangObjectNull) {


                restrictionsViewModel.onWeekDayToggled(WEEK_DAYS.TUESDAY);
            }
            break;
        }
        case 3: {
            // restrictionsViewModel != null
            boolean pinCodesViewModelJavaLangObjectNull = (restrictionsViewModel) != (null);


            if (pinCodesViewModelJavaLangObjectNull) {


                restrictionsViewModel.onWeekDayToggled(WEEK_DAYS.WEDNESDAY);
            }
            break;
        }
        case 4: {
            // restrictionsViewModel != null
            boolean pinCodesViewModelJavaLangObjectNull = (restrictionsViewModel) != (null);


            if (pinCodesViewModelJavaLangObjectNull) {


                restrictionsViewModel.onWeekDayToggled(WEEK_DAYS.THURSDAY);
            }
            break;
        }
        case 5: {
            // restrictionsViewModel != null
            boolean pinCodesViewModelJavaLangObjectNull = (restrictionsViewModel) != (null);


            if (pinCodesViewModelJavaLangObjectNull) {


                restrictionsViewModel.onWeekDayToggled(WEEK_DAYS.FRIDAY);
            }
            break;
        }
        case 6: {
            // restrictionsViewModel != null
            boolean pinCodesViewModelJavaLangObjectNull = (restrictionsViewModel) != (null);


            if (pinCodesViewModelJavaLangObjectNull) {


                restrictionsViewModel.onWeekDayToggled(WEEK_DAYS.SATURDAY);
            }
            break;
        }
        case 7: {
            // restrictionsViewModel != null
            boolean pinCodesViewModelJavaLangObjectNull = (restrictionsViewModel) != (null);


            if (pinCodesViewModelJavaLangObjectNull) {


                restrictionsViewModel.onWeekDayToggled(WEEK_DAYS.SUNDAY);
            }
            break;
        }
        // Select-all passes the startTime field object itself, not its text, together with true.
        // Both models must be present, or the click is dropped.
        case 8: {
            // restrictionsViewModel != null && pinCodesViewModel != null
            boolean pinCodesViewModelJavaLangObjectNull = (restrictionsViewModel) != (null);
            boolean pinCodesViewModelPinCodesViewModelStartTimeJavaLangObjectNull = (pinCodesViewModel) != (null);


            if (pinCodesViewModelJavaLangObjectNull && pinCodesViewModelPinCodesViewModelStartTimeJavaLangObjectNull) {
                restrictionsViewModel.onFocusChanged(pinCodesViewModel.startTime, true);
            }
            break;
        }
        // Clear-all does the same with the endTime field and false.
        case 9: {
            // restrictionsViewModel != null && pinCodesViewModel != null
            boolean pinCodesViewModelJavaLangObjectNull = (restrictionsViewModel) != (null);
            boolean pinCodesViewModelPinCodesViewModelEndTimeJavaLangObjectNull = (pinCodesViewModel) != (null);


            if (pinCodesViewModelJavaLangObjectNull && pinCodesViewModelPinCodesViewModelEndTimeJavaLangObjectNull) {
                restrictionsViewModel.onFocusChanged(pinCodesViewModel.endTime, false);
            }
            break;
        }
        }
    }

    /**
     * Id 20 is the same id that setRestrictionsViewModel reports through notifyPropertyChanged.
     * Any id other than 20 or BR.viewModel returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setRestrictionsViewModel((AddRestrictionActions) variable);
        }
        else if (BR.viewModel == variableId) {
            setPinCodesViewModel((AddRestrictionState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRestrictionsViewModel(@Nullable AddRestrictionActions restrictionsViewModel) {
        // Assigned before the flag is set, so the requested pass and any later click both see the
        // new model.
        this.restrictionsViewModel = restrictionsViewModel;
        synchronized (this) {
            // 0x400 falls outside the executeBindings read mask, so this only schedules a pass and
            // updates no views.
            dirtyFlags |= 1024;
        }
        // Tells observers of this binding about the swap, then schedules a pass.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setPinCodesViewModel(@Nullable AddRestrictionState pinCodesViewModel) {
        // Assigned first, so the pass reads its fields from this model and moves the ten
        // registrations away from the old one.
        this.pinCodesViewModel = pinCodesViewModel;
        synchronized (this) {
            // 0x800 is in every field mask, so a new state model rereads all ten fields and moves
            // their registrations.
            dirtyFlags |= 2048;
        }
        // Notifies with the same BR.viewModel id that setVariable accepts for this model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
