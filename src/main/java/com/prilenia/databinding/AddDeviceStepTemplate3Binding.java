/*
 * Binds a device-add step layout to a StepViewModel through Android data binding. The constructor
 * takes the views from the mapped view array, creates listener objects that each carry a source
 * id, and calls invalidateAll; executeBindings then copies view-model values into the views.
 * Observable view-model fields are registered in five slots, and a change in a slot sets a bit in
 * mDirtyFlags, so each later pass refreshes only the views tied to the set bits. Two inverse
 * listeners write the name text and the spinner position back into the view model. Clicks, spinner
 * touches and spinner values come back through onViewClicked, run and onValueChanged, which
 * forward them to viewModel.listener.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.base.views.BoldTextView;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.IndexedRunnable;
import com.prilenia.listeners.IntValueBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.inclusion.step.item.StepViewModel;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.register.manual.FieldState;

public class AddDeviceStepTemplate3Binding extends ItemAddDeviceItemDetectedDeviceDetailsBinding implements ClickBinding.ClickCallback, IntValueBinding.IntValueCallback, IndexedRunnable.IndexCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id instead of by binding tag; the numbers are their slots in the
     * 14-entry array that mapBindings fills, so installation_type lands at objects[12] and
     * installation_type_desc at objects[13].
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray_ = new SparseIntArray();
        sViewsWithIds = sparseIntArray_;
        sparseIntArray_.put(com.lordemex.android.R.id.installation_type, 12);
        sViewsWithIds.put(com.lordemex.android.R.id.installation_type_desc, 13);

    }

    private final LinearLayout installationTypeLayout;
    @NonNull
    private final LinearLayout installationTypeDescLayout;
    @NonNull
    private final ImageView checkIcon;
    @NonNull
    private final TextInputEditText nameInput;
    @NonNull
    private final ConstraintLayout descriptionContainer;
    /**
     * Each click listener is a ClickBinding whose source id, not its field name, picks the action
     * in onViewClicked: 5 calls onComplete, 7, 6 and 8 call onResult with 2, 1 and 3, 1 calls
     * onRetry and 2 calls onCancel.
     */
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    /**
     * Delivers spinner values to onValueChanged, which passes them to listener.onProgress; the id
     * 3 it is built with is not read there.
     */
    @Nullable
    private final ViewBindingAdapters.IndexCallback spinnerItemListener;
    @Nullable
    private final View.OnClickListener checkClickListener;
    @Nullable
    private final View.OnClickListener nextClickListener;
    @Nullable
    private final View.OnClickListener helpClickListener;
    @Nullable
    private final View.OnClickListener radioClickListener;
    /**
     * Reverse half of the two-way name binding: on a text change the current text is copied into
     * viewModel.manualEntry.text, and if the view model, manualEntry or text is null the edit is
     * dropped instead of stored.
     */
    @Nullable
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(nameInput);
            // The view model is read at edit time, so a model set later through setViewModel
            // receives later edits.
            StepViewModel viewModel = AddDeviceStepTemplate3Binding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                FieldState manualEntry = viewModel.manualEntry;
                boolean manualEntryNotNull = manualEntry != null;
                if (manualEntryNotNull) {
                    ObservableField<String> textField = manualEntry.text;
                    boolean textFieldNotNull = textField != null;
                    if (textFieldNotNull) {
                        textField.set(text);
                    }
                }
            }
        }
    };
    /**
     * Reverse half of the spinner binding: copies the selected position into
     * viewModel.selectedIndex, doing nothing if any link is null. When the value changes, slot 0
     * fires, bit 0x1 is set and the next pass pushes the index back through bindSpinner.
     */
    @Nullable
    private InverseBindingListener spinnerWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            int position = ViewBindingAdapters.getSelectedPosition(spinner);

            StepViewModel viewModel = AddDeviceStepTemplate3Binding.this.viewModel;
            boolean viewModelDefined = viewModel != null;
            if (viewModelDefined) {
                ObservableField<Integer> selectedIndex = viewModel.selectedIndex;
                boolean selectedIndexDefined = selectedIndex != null;
                if (selectedIndexDefined) {
                    selectedIndex.set(position);
                }
            }
        }
    };
    /**
     * Passed to setOnSpinnerTouch; invoking it calls run, which calls listener.onBack whatever the
     * source id.
     */
    @Nullable
    private final rx.functions.Action0 spinnerSelectedListener;
    /**
     * One bit per input: 0x1 selectedIndex, 0x2 manualEntry.text, 0x4 manualEntry.error, 0x8 busy,
     * 0x10 dropdownItems, 0x20 a new view model, 0x40 a full rebind. It starts with all bits set
     * until the constructor's invalidateAll replaces that with 0x40. Every access is under
     * synchronized(this) so that setting bits and the snapshot-and-clear in executeBindings do not
     * interleave.
     */
    private long mDirtyFlags = -1L;

    public AddDeviceStepTemplate3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns 14 views indexed by binding tag or by
        // sViewsWithIds; the private constructor casts each entry to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AddDeviceStepTemplate3Binding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 5
                , (ImageButton) objects[5]
                , (TextInputLayoutWithError) objects[3]
                , (RadioButton) objects[10]
                , (BoldTextView) objects[12]
                , (TextView) objects[13]
                , (RadioButton) objects[9]
                , (RadioButton) objects[11]
                , (Spinner) objects[6]
                , (BoldTextView) objects[8]
        );
        // Clears the binding tags that mapBindings used to find each view, now that the views are
        // held in fields.
        this.closeButton.setTag(null);
        this.inputLayout.setTag(null);
        this.firstRadio.setTag(null);
        this.installationTypeLayout = (LinearLayout) objects[0];
        this.installationTypeLayout.setTag(null);
        this.installationTypeDescLayout = (LinearLayout) objects[1];
        this.installationTypeDescLayout.setTag(null);
        this.checkIcon = (ImageView) objects[2];
        this.checkIcon.setTag(null);
        this.nameInput = (TextInputEditText) objects[4];
        this.nameInput.setTag(null);
        this.descriptionContainer = (ConstraintLayout) objects[7];
        this.descriptionContainer.setTag(null);
        this.secondRadio.setTag(null);
        this.thirdRadio.setTag(null);
        this.spinner.setTag(null);
        this.footerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        this.setRootTag(root);
        // listeners
        closeClickListener = new ClickBinding(this, 5);
        backClickListener = new ClickBinding(this, 7);
        spinnerItemListener = new IntValueBinding(this, 3);
        checkClickListener = new ClickBinding(this, 1);
        nextClickListener = new ClickBinding(this, 6);
        helpClickListener = new ClickBinding(this, 8);
        radioClickListener = new ClickBinding(this, 2);
        spinnerSelectedListener = new IndexedRunnable(this, 4);

        // Sets bit 0x40 so the first pass attaches every listener and reads every value.
        invalidateAll();
    }

    /**
     * Handles slot 2, which executeBindings fills with manualEntry.error; only fieldId 0 counts as
     * a change and sets bit 0x4 so the error text on inputLayout is refreshed. Returning true
     * makes the framework schedule a pass.
     */
    private boolean onTitleChanged(
            ObservableField<String> title,
            int fieldId
    ) {
        boolean onChange = (fieldId == 0);
        if (onChange) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
        }
        return onChange;
    }

    /**
     * Handles slot 1, manualEntry.text; fieldId 0 sets bit 0x2, which refreshes the text in
     * nameInput.
     */
    private boolean onSubtitleChanged(
            ObservableField<String> subtitle,
            int fieldId
    ) {
        boolean onChange = fieldId == 0;
        if (onChange) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
        }
        return onChange;
    }

    /**
     * Handles slot 3, viewModel.busy; fieldId 0 sets bit 0x8, which refreshes the selected state
     * of checkIcon.
     */
    private boolean onSelectedChanged(
            ObservableBoolean selected,
            int fieldId
    ) {
        boolean onChange = fieldId == 0;
        if (onChange) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
        }
        return onChange;
    }

    /**
     * Handles slot 4, the dropdownItems list; fieldId 0 sets bit 0x10, which resets the spinner
     * adapter.
     */
    private boolean onLabelsChanged(
            ObservableList<String> labels,
            int fieldId
    ) {
        boolean onChange = fieldId == 0;
        if (onChange) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
        }
        return onChange;
    }

    /**
     * Handles slot 0, selectedIndex; fieldId 0 sets bit 0x1, which re-applies the spinner
     * selection.
     */
    private boolean onSpinnerChanged(
            ObservableField<Integer> spinner,
            int fieldId
    ) {
        boolean onChange = (fieldId == 0);
        if (onChange) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
        }
        return onChange;
    }

    @Override
    protected void executeBindings() {
        long startDirtyFlags = 0;
        // Snapshot and zero the flags in one locked step; a change arriving during the pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            startDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean selected0 = false;
        boolean headerVisible = false;
        int spinner0 = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<String> spinnerLabels0 = null;
        ObservableList<String> spinnerLabels1 = null;
        String title1 = null;

        String error = null;
        int spanCount = 0;
        boolean visible = false;
        StepViewModel viewModel = this.viewModel;
        // 0x7f covers every bit. Each inner mask also holds 0x20 and 0x40, so a new model or a
        // full rebind re-reads every value; after setViewModel only 0x20 is set, and 0x20 & 0x61
        // is nonzero, so selectedIndex is re-read and re-registered.
        if (((startDirtyFlags & 0x7fL) != 0)) {

            if ((startDirtyFlags & 0x61L) != 0) {
                ObservableField<Integer> spinnerOb = viewModel != null ? viewModel.selectedIndex : null;
                // Moves slot 0's listener to the current observable and drops the old one; with a
                // null view model the slot is left empty.
                updateRegistration(0, spinnerOb);
                // A missing field or a null value becomes index 0.
                spinner0 = safeUnbox(spinnerOb != null ? spinnerOb.get() : null);
            }
            if ((startDirtyFlags & 0x68L) != 0) {
                ObservableBoolean selectedOb = viewModel != null ? viewModel.busy : null;
                updateRegistration(3, selectedOb);
                selected0 = selectedOb != null ? selectedOb.get() : false;
            }
            // These are plain fields, not observables, so changes to them show up only after
            // setViewModel or invalidateAll.
            if ((startDirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    spanCount = viewModel.spanCount;
                    visible = viewModel.readOnly;
                    headerVisible = viewModel.showHeader;
                }
            }
            if ((startDirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    spinnerLabels0 = viewModel.dropdownBinding;
                    spinnerLabels1 = viewModel.dropdownItems;
                }
                // Registering the list in slot 4 lets changes to its contents reach
                // onLabelsChanged.
                updateRegistration(4, spinnerLabels1);
            }
            if ((startDirtyFlags & 0x66L) != 0) {
                // manualEntry is looked up once for both its text and its error; the inner tests
                // limit work to the bit that changed.
                FieldState item1 = viewModel != null ? viewModel.manualEntry : null;

                if ((startDirtyFlags & 0x62L) != 0) {
                    ObservableField<String> title = item1 != null ? item1.text : null;
                    updateRegistration(1, title);
                    title1 = title != null ? title.get() : null;
                }
                if ((startDirtyFlags & 0x64L) != 0) {

                    ObservableField<String> subtitle = item1 != null ? item1.error : null;
                    updateRegistration(2, subtitle);
                    error = subtitle != null ? subtitle.get() : null;
                }
            }
        }
        // Listeners are attached only when bit 0x40 is set, which the constructor's invalidateAll
        // provides; passes started by setViewModel or a field change leave them in place.
        if ((startDirtyFlags & 0x40L) != 0) {
            // view events
            closeButton.setOnClickListener(radioClickListener);
            firstRadio.setOnClickListener(backClickListener);
            checkIcon.setOnClickListener(checkClickListener);
            // The last argument is the inverse listener called on text changes, so every edit
            // reaches nameWatcher.
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameWatcher);
            secondRadio.setOnClickListener(nextClickListener);
            thirdRadio.setOnClickListener(helpClickListener);
            ViewBindingAdapters.setOnSpinnerTouch(spinner, spinnerSelectedListener);
            footerView.setOnClickListener(closeClickListener);
        }
        if ((startDirtyFlags & 0x64L) != 0) {
            ViewBindingAdapters.setErrorText(this.inputLayout, error);
        }
        if ((startDirtyFlags & 0x60L) != 0) {
            ViewBindingAdapters.setVisibleIf(installationTypeDescLayout, headerVisible);
            // spanCount goes to the int overload of setHint, which takes a string resource id.
            nameInput.setHint(spanCount);
            ViewBindingAdapters.setVisibleIf(descriptionContainer, visible);
        }
        if ((startDirtyFlags & 0x68L) != 0) {
            checkIcon.setSelected(selected0);
        }
        if ((startDirtyFlags & 0x62L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text already matches, so
            // the text nameWatcher just stored does not reset the input.
            TextViewBindingAdapter.setText(nameInput, title1);
        }
        if ((startDirtyFlags & 0x70L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(spinner, spinnerLabels0, null, spinnerLabels1, null, com.lordemex.android.R.layout.item_add_device_step_template3_dropdown, null, null);

        }
        if ((startDirtyFlags & 0x61L) != 0) {
            // Runs after the adapter update in the same pass, so the index is applied to the list
            // just set.
            ViewBindingAdapters.bindSpinner(spinner, spinner0, spinnerItemListener, spinnerWatcher);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial 0x40, so the framework knows a pass
            // is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 0x40 is in every mask, so it covers all other bits.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 selectedIndex, 1
        // manualEntry.text, 2 manualEntry.error, 3 busy, 4 dropdownItems. Unknown slots report no
        // change.
        switch (localFieldId) {
            case 0:
                return this.onSpinnerChanged((ObservableField<Integer>) object, fieldId);
            case 1:
                return this.onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return this.onTitleChanged((ObservableField<String>) object, fieldId);
            case 3:
                return this.onSelectedChanged((ObservableBoolean) object, fieldId);
            case 4:
                return this.onLabelsChanged((ObservableList<String>) object, fieldId);
        }
        return false;

    }

    @Override
    public final void onValueChanged(int sourceId, int value) {
        // sourceId is ignored; the value reaches listener.onProgress only when a view model and
        // its listener are set, otherwise it is dropped.
        StepViewModel viewModel = this.viewModel;
        boolean properConditions = (viewModel != null) && (viewModel.listener != null);
        if (properConditions) {
            viewModel.listener.onProgress(value);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View v) {
        // Ids 3 and 4 belong to onValueChanged and run, and an id without a case does nothing;
        // each case also does nothing when the view model or its listener is null.
        switch (sourceId) {
            case 1: {
                StepViewModel viewModel = this.viewModel;
                boolean properConditions = (viewModel != null) && (viewModel.listener != null);

                if (properConditions) {
                    viewModel.listener.onRetry();
                }
                break;
            }
            case 2: {
                StepViewModel viewModel = this.viewModel;
                boolean properConditions = (viewModel != null) && (viewModel.listener != null);

                if (properConditions) {
                    viewModel.listener.onCancel();
                }
                break;
            }
            case 5: {
                StepViewModel viewModel = this.viewModel;
                boolean properConditions = (viewModel != null) && (viewModel.listener != null);

                if (properConditions) {
                    viewModel.listener.onComplete();
                }
                break;
            }
            case 6: {
                StepViewModel viewModel = this.viewModel;
                boolean properConditions = (viewModel != null) && (viewModel.listener != null);

                if (properConditions) {
                    viewModel.listener.onResult(1);
                }
                break;
            }
            case 7: {
                StepViewModel viewModel = this.viewModel;
                boolean properConditions = (viewModel != null) && (viewModel.listener != null);

                if (properConditions) {
                    viewModel.listener.onResult(2);
                }
                break;
            }
            case 8: {
                StepViewModel viewModel = this.viewModel;
                boolean properConditions = (viewModel != null) && (viewModel.listener != null);

                if (properConditions) {
                    viewModel.listener.onResult(3);
                }
                break;
            }
        }
    }

    @Override
    public final void run(int sourceId) {
        StepViewModel viewModel = this.viewModel;
        boolean properConditions = (viewModel != null) && (viewModel.listener != null);
        if (properConditions) {
            viewModel.listener.onBack();
        }
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        boolean success = true;
        if (BR.viewModel == id) {
            this.setViewModel((StepViewModel) variable);
            return success;
        }
        success = false;
        return success;
    }

    @Override
    public void setViewModel(@Nullable StepViewModel viewModel) {
        // The model is stored before bit 0x20 is set, so the pass requested below reads the new
        // value; notifyPropertyChanged tells observers of this binding that viewModel changed.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
