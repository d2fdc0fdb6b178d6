/*
 * Binds a SceneDeviceEventViewData to an editor row made of two EditTexts, two Spinners, a
 * CheckBox and several TextViews. Twelve observables of the view model use registration slots 0 to
 * 11, and each slot has its own dirty bit; bit 4096 marks a new view model and bit 8192 comes from
 * invalidateAll. Observable callbacks and setViewModel only set bits under the object lock and ask
 * for a rebind. executeBindings later takes and clears those bits, re-reads the affected values
 * and writes them to the views. Edits, spinner selections and clicks flow the other way through
 * the InverseBindingListeners and through onValueChanged and onViewClicked, both of which call
 * notifySelectionChanged.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.IntValueBinding;
import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.scenes.editor.activation.device.model.SceneDeviceEventViewData;

/**
 * Implements both callback interfaces so that the IntValueBinding and ClickBinding instances built
 * in the constructor can route spinner changes and clicks back here by numeric id.
 */
public class ActivationDeviceEditorBinding extends ActivationEventItemBinding implements IntValueBinding.IntValueCallback, ClickBinding.ClickCallback {
    /**
     * Both tables are null, so there are no included layouts and no id-based lookups; mapBindings
     * fills all twelve slots from the layout's binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRootLayout;
    /**
     * Receives mCallback1 as its click listener, so a tap on it reaches onViewClicked with id 1.
     */
    private final ConstraintLayout mConstraintLayout;
    /**
     * Handed to bindSpinner for endSpinner, so its reports arrive in onValueChanged with sourceId
     * 2.
     */
    private final ViewBindingAdapters.IndexCallback mCallback2;
    /**
     * Handed to bindSpinner for startSpinner, so its reports arrive in onValueChanged with
     * sourceId 3.
     */
    private final ViewBindingAdapters.IndexCallback mCallback3;
    private final View.OnClickListener mCallback1;
    /**
     * These four inverse listeners are built once in the constructor. executeBindings attaches
     * them to the views on every pass that has bit 8192 set.
     */
    private InverseBindingListener mEditText1Callback;
    private InverseBindingListener mEditText2Callback;
    private InverseBindingListener mSpinner1Callback;
    private InverseBindingListener mSpinner2Callback;
    /**
     * Pending work, always read and written inside synchronized(this). Bits 0 to 11 follow the
     * observable slots, 4096 is the view model and 8192 is a full invalidation. For example, 12292
     * = 8192 | 4096 | 4 is the mask for everything that can change inputValue.
     */
    private long mDirtyFlags;

    public ActivationDeviceEditorBinding(DataBindingComponent component, View root) {
        // Here 12 is the length of the bindings array that mapBindings returns, indexes 0 to 11;
        // the private constructor casts each entry to its view type.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivationDeviceEditorBinding(DataBindingComponent component, View root, Object[] bindings) {
        // This 12 is the count of observable slots, matching slots 0 to 11 used by
        // updateRegistration. Indexes 2 to 11 become the base class's views, and 0 and 1 stay in
        // this class.
        super(component, root, 12, (EditText) bindings[9], (EditText) bindings[7], (Spinner) bindings[11], (Spinner) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[8], (CheckBox) bindings[3], (TextView) bindings[10]);
        // Pushes edited text from valueInput back into the view model's inputValueObservable. When there is no
        // view model or no field, the edit is dropped and nothing throws.
        this.mEditText1Callback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // nameEdit is the view that executeBindings fills from inputValueObservable, so
                // the text and the field mirror each other.
                String value = TextViewBindingAdapter.getTextString(ActivationDeviceEditorBinding.this.nameEdit);
                SceneDeviceEventViewData viewData = ActivationDeviceEditorBinding.this.mViewModel;
                boolean viewDataRecycled = viewData != null;
                if(viewDataRecycled) {
                    ObservableField<String> inputValueObservable = viewData.getInputValueObservable();
                    viewDataRecycled = inputValueObservable != null;
                    if(viewDataRecycled) {
                        inputValueObservable.set(value);
                    }
                }
            }
        };
        // Same two-way write for secondValueInput into maxInputValueObservable.
        this.mEditText2Callback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // codeEdit is the same view that executeBindings fills from
                // maxInputValueObservable.
                String value = TextViewBindingAdapter.getTextString(ActivationDeviceEditorBinding.this.codeEdit);
                SceneDeviceEventViewData viewData = ActivationDeviceEditorBinding.this.mViewModel;
                boolean viewDataRecycled = viewData != null;
                if(viewDataRecycled) {
                    ObservableField<String> maxInputValueObservable = viewData.getMaxInputValueObservable();
                    viewDataRecycled = maxInputValueObservable != null;
                    if(viewDataRecycled) {
                        maxInputValueObservable.set(value);
                    }
                }
            }
        };
        // Pushes the selected argument spinner item into selectedArgumentObservable. The selected value is cast to
        // ChoiceItem, so that spinner's items must be ChoiceItem.
        this.mSpinner1Callback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // startSpinner is also the spinner that executeBindings selects from
                // selectedArgumentObservable, so selection moves both ways through one field.
                Object value = ViewBindingAdapters.getSelectedItemValue(ActivationDeviceEditorBinding.this.startSpinner);
                SceneDeviceEventViewData viewData = ActivationDeviceEditorBinding.this.mViewModel;
                boolean viewDataRecycled = viewData != null;
                if(viewDataRecycled) {
                    ObservableField<ChoiceItem> selectedArgumentObservable = viewData.getSelectedArgumentObservable();
                    viewDataRecycled = selectedArgumentObservable != null;
                    if(viewDataRecycled) {
                        selectedArgumentObservable.set((ChoiceItem) value);
                    }
                }
            }
        };
        // Pushes the comparison spinner selection into selectedComparisonObservable. The value is cast to String, so that
        // spinner's items must be Strings.
        this.mSpinner2Callback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // endSpinner is the spinner that executeBindings selects from
                // selectedComparisonObservable.
                Object value = ViewBindingAdapters.getSelectedItemValue(ActivationDeviceEditorBinding.this.endSpinner);
                SceneDeviceEventViewData viewData = ActivationDeviceEditorBinding.this.mViewModel;
                boolean viewDataRecycled = viewData != null;
                if(viewDataRecycled) {
                    ObservableField<String> selectedComparisonObservable = viewData.getSelectedComparisonObservable();
                    viewDataRecycled = selectedComparisonObservable != null;
                    if(viewDataRecycled) {
                        selectedComparisonObservable.set((String) value);
                    }
                }
            }
        };
        // -1 sets every bit, but the invalidateAll call at the end of the constructor replaces it
        // with 8192.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.nameEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.startSpinner.setTag(null);
        this.endSpinner.setTag(null);
        this.titleView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mConstraintLayout = (ConstraintLayout) bindings[1];
        this.mConstraintLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.statusView.setTag(null);
        this.enabledCheck.setTag(null);
        this.footerView.setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be looked up from
        // the view.
        this.setRootTag(root);
        // The ids 1, 2 and 3 come back as sourceId in onViewClicked and onValueChanged. Changing them
        // breaks the dispatch there.
        this.mCallback2 = new IntValueBinding(this, 2);
        this.mCallback3 = new IntValueBinding(this, 3);
        this.mCallback1 = new ClickBinding(this, 1);
        // Sets bit 8192 and requests the first rebind. That pass attaches the listeners and reads
        // every observable.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean dirty = false;
            // Any set bit, whether from setViewModel, a slot change or invalidateAll, means
            // executeBindings still has work to do.
            return this.mDirtyFlags != 0 ? true : dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 8192 is set, yet every guard mask in executeBindings includes 8192. Each
            // value is therefore re-read and each view rewritten.
            this.mDirtyFlags = 8192;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slot n maps to
        // dirty bit 1<<n. For example, slot 4 (selected argument) sets 16.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelMaxInputVisible(((ObservableBoolean) object), fieldId);
            case 1:
                return this.onChangeViewModelSelectedComparisonObservable(((ObservableField<String>) object), fieldId);
            case 2:
                return this.onChangeViewModelInputValueObservable(((ObservableField<String>) object), fieldId);
            case 3:
                return this.onChangeViewModelPrefixVisible(((ObservableBoolean) object), fieldId);
            case 4:
                return this.onChangeViewModelSelectedArgumentObservable(((ObservableField<ChoiceItem>) object), fieldId);
            case 5:
                return this.onChangeViewModelMaxInputValueObservable(((ObservableField<String>) object), fieldId);
            case 6:
                return this.onChangeViewModelEventNameObservable(((ObservableField<String>) object), fieldId);
            case 7:
                return this.onChangeViewModelComparisonEnabled(((ObservableBoolean) object), fieldId);
            case 8:
                return this.onChangeViewModelSelectedObservable(((ObservableBoolean) object), fieldId);
            case 9:
                return this.onChangeViewModelArgumentsVisible(((ObservableBoolean) object), fieldId);
            case 10:
                return this.onChangeViewModelInputVisible(((ObservableBoolean) object), fieldId);
            case 11:
                return this.onChangeViewModelSuffixVisible(((ObservableBoolean) object), fieldId);
        }

        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }

    private boolean onChangeViewModelMaxInputVisible(ObservableBoolean serviceBooleanProperty, int fieldId) {
        boolean propertyChanged = true;
        // fieldId 0 is the id sent when the whole observable value changes, as
        // ObservableBoolean.set does. Only that id marks slot 0 dirty and returns true, which
        // makes the base class schedule a rebind; any other id leaves the flags untouched.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 1;
            }
            return propertyChanged;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedComparisonObservable(ObservableField<String> property, int fieldId) {
        boolean propertyChanged = true;
        // Same pattern as slot 0: slot 1 sets bit 2 only for fieldId 0.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 2;
            }
            return propertyChanged;
        }
        return false;
    }

    private boolean onChangeViewModelInputValueObservable(ObservableField<String> property, int fieldId) {
        boolean propertyChanged = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 4;
            }
            return propertyChanged;
        }
        return false;
    }

    private boolean onChangeViewModelPrefixVisible(ObservableBoolean serviceBooleanProperty, int fieldId) {
        boolean propertyChanged = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 8;
            }
            return propertyChanged;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedArgumentObservable(ObservableField<ChoiceItem> property, int fieldId) {
        boolean propertyChanged = true;
        if(fieldId == 0) {
            synchronized(this) {
                // Slot 4 maps to bit 16, the bit that mask 12304 checks in executeBindings.
                this.mDirtyFlags = this.mDirtyFlags | 16;
            }
            return propertyChanged;
        }
        return false;
    }

    private boolean onChangeViewModelMaxInputValueObservable(ObservableField<String> property, int fieldId) {
        boolean propertyChanged = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 32;
            }
            return propertyChanged;
        }
        return false;
    }

    private boolean onChangeViewModelEventNameObservable(ObservableField<String> property, int fieldId) {
        boolean propertyChanged = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 64;
            }
            return propertyChanged;
        }
        return false;
    }

    private boolean onChangeViewModelComparisonEnabled(ObservableBoolean serviceBooleanProperty, int fieldId) {
        boolean propertyChanged = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 128;
            }
            return propertyChanged;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedObservable(ObservableBoolean serviceBooleanProperty, int fieldId) {
        boolean propertyChanged = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 256;
            }
            return propertyChanged;
        }
        return false;
    }

    private boolean onChangeViewModelArgumentsVisible(ObservableBoolean serviceBooleanProperty, int fieldId) {
        boolean propertyChanged = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 512;
            }
            return propertyChanged;
        }
        return false;
    }

    private boolean onChangeViewModelInputVisible(ObservableBoolean serviceBooleanProperty, int fieldId) {
        boolean propertyChanged = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 1024;
            }
            return propertyChanged;
        }
        return false;
    }

    private boolean onChangeViewModelSuffixVisible(ObservableBoolean serviceBooleanProperty, int fieldId) {
        boolean propertyChanged = true;
        if(fieldId == 0) {
            synchronized(this) {
                // Slot 11 maps to 2048, the highest slot bit. 4096 and 8192 are kept for the view
                // model and invalidateAll.
                this.mDirtyFlags = this.mDirtyFlags | 2048;
            }
            return propertyChanged;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String inputValue;
        String maxInputValue;
        String eventName;
        ChoiceItem selectedArgument;
        String title;
        String caption;
        int inputType;
        boolean checked;
        boolean maxInputVisible;
        boolean prefixVisible;
        boolean comparisonEnabled;
        boolean argumentsVisible;
        boolean inputVisible;
        boolean suffixVisible;
        String selectedComparison;
        // Taking and clearing the flags in one locked step means a change that arrives later in
        // this method sets a fresh bit and triggers another pass. Without the lock that change
        // could be lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so every branch below works from this single local.
        SceneDeviceEventViewData viewData = this.mViewModel;
        // 16383 covers bits 0 to 13. If none of them is set, the final else fills in defaults, and
        // every later guard also fails, so no view is touched.
        if((dirtyFlags & 16383) != 0) {
            // Prefix, input type and suffix come from plain getters with no registration. They
            // refresh only on a new view model or invalidateAll (12288 = 4096 | 8192), never on a
            // slot change, and a null view model gives null, 0 and null.
            if((dirtyFlags & 12288) != 0 && viewData != null) {
                title = viewData.getPrefix();
                inputType = viewData.getInputType();
                caption = viewData.getSuffix();
            }
            else {
                title = null;
                inputType = 0;
                caption = null;
            }
            // Mask 12289 = 12288 | 1, so slot 0 is re-read on its own change, on a new view model
            // or on a full refresh. updateRegistration moves the listener from the old observable
            // to the current one, and passing null drops slot 0's listener; a missing observable
            // reads as false.
            if((dirtyFlags & 12289) != 0) {
                ObservableBoolean maxInputVisibleObservable = viewData != null ? viewData.getMaxInputVisible() : null;
                this.updateRegistration(0, maxInputVisibleObservable);
                if(maxInputVisibleObservable != null) {
                    maxInputVisible = maxInputVisibleObservable.get();
                }
                else {
                    maxInputVisible = false;
                }
            }
            else {
                maxInputVisible = false;
            }
            // 12290 = 12288 | 2. The same pattern applies to slot 1, where a missing observable
            // reads as null.
            if((dirtyFlags & 12290) != 0) {
                ObservableField<String> selectedComparisonObservable = viewData != null ? viewData.getSelectedComparisonObservable() : null;
                this.updateRegistration(1, selectedComparisonObservable);
                if(selectedComparisonObservable != null) {
                    selectedComparison = selectedComparisonObservable.get();
                }
                else {
                    selectedComparison = null;
                }
            }
            else {
                selectedComparison = null;
            }
            if((dirtyFlags & 12292) != 0) {
                ObservableField<String> inputValueObservable = viewData != null ? viewData.getInputValueObservable() : null;
                this.updateRegistration(2, inputValueObservable);
                if(inputValueObservable != null) {
                    inputValue = inputValueObservable.get();
                }
                else {
                    inputValue = null;
                }
            }
            else {
                inputValue = null;
            }
            if((dirtyFlags & 12296) != 0) {
                ObservableBoolean prefixVisibleObservable = viewData != null ? viewData.getPrefixVisible() : null;
                this.updateRegistration(3, prefixVisibleObservable);
                if(prefixVisibleObservable != null) {
                    prefixVisible = prefixVisibleObservable.get();
                }
                else {
                    prefixVisible = false;
                }
            }
            else {
                prefixVisible = false;
            }
            // 12304 = 12288 | 16 selects slot 4, the ChoiceItem shown in startSpinner.
            if((dirtyFlags & 12304) != 0) {
                ObservableField<ChoiceItem> selectedArgumentObservable = viewData != null ? viewData.getSelectedArgumentObservable() : null;
                this.updateRegistration(4, selectedArgumentObservable);
                if(selectedArgumentObservable != null) {
                    selectedArgument = selectedArgumentObservable.get();
                }
                else {
                    selectedArgument = null;
                }
            }
            else {
                selectedArgument = null;
            }
            if((dirtyFlags & 12320) != 0) {
                ObservableField<String> maxInputValueObservable = viewData != null ? viewData.getMaxInputValueObservable() : null;
                this.updateRegistration(5, maxInputValueObservable);
                if(maxInputValueObservable != null) {
                    maxInputValue = maxInputValueObservable.get();
                }
                else {
                    maxInputValue = null;
                }
            }
            else {
                maxInputValue = null;
            }
            if((dirtyFlags & 12352) != 0) {
                ObservableField<String> eventNameObservable = viewData != null ? viewData.getEventNameObservable() : null;
                this.updateRegistration(6, eventNameObservable);
                if(eventNameObservable != null) {
                    eventName = eventNameObservable.get();
                }
                else {
                    eventName = null;
                }
            }
            else {
                eventName = null;
            }
            if((dirtyFlags & 12416) != 0) {
                ObservableBoolean comparisonEnabledObservable = viewData != null ? viewData.getComparisonEnabled() : null;
                this.updateRegistration(7, comparisonEnabledObservable);
                if(comparisonEnabledObservable != null) {
                    comparisonEnabled = comparisonEnabledObservable.get();
                }
                else {
                    comparisonEnabled = false;
                }
            }
            else {
                comparisonEnabled = false;
            }
            if((dirtyFlags & 12544) != 0) {
                ObservableBoolean selectedObservable = viewData != null ? viewData.getSelectedObservable() : null;
                this.updateRegistration(8, selectedObservable);
                if(selectedObservable != null) {
                    checked = selectedObservable.get();
                }
                else {
                    checked = false;
                }
            }
            else {
                checked = false;
            }
            if((dirtyFlags & 12800) != 0) {
                ObservableBoolean argumentsVisibleObservable = viewData != null ? viewData.getArgumentsVisible() : null;
                this.updateRegistration(9, argumentsVisibleObservable);
                if(argumentsVisibleObservable != null) {
                    argumentsVisible = argumentsVisibleObservable.get();
                }
                else {
                    argumentsVisible = false;
                }
            }
            else {
                argumentsVisible = false;
            }
            // 13312 = 12288 | 1024 selects slot 10.
            if((dirtyFlags & 13312) != 0) {
                ObservableBoolean inputVisibleObservable = viewData != null ? viewData.getInputVisible() : null;
                this.updateRegistration(10, inputVisibleObservable);
                if(inputVisibleObservable != null) {
                    inputVisible = inputVisibleObservable.get();
                }
                else {
                    inputVisible = false;
                }
            }
            else {
                inputVisible = false;
            }
            // 14336 = 12288 | 2048 selects slot 11, the last slot.
            if((dirtyFlags & 14336) != 0) {
                ObservableBoolean suffixVisibleObservable = viewData != null ? viewData.getSuffixVisible() : null;
                this.updateRegistration(11, suffixVisibleObservable);
                if(suffixVisibleObservable != null) {
                    suffixVisible = suffixVisibleObservable.get();
                }
                else {
                    suffixVisible = false;
                }
            }
            else {
                suffixVisible = false;
            }
        }
        else {
            // Reached only when no bit from 0 to 13 is set. Since every guard below also fails,
            // these defaults are never written to a view.
            prefixVisible = false;
            inputVisible = false;
            argumentsVisible = false;
            eventName = null;
            maxInputValue = null;
            comparisonEnabled = false;
            title = null;
            inputType = 0;
            selectedArgument = null;
            selectedComparison = null;
            maxInputVisible = false;
            caption = null;
            inputValue = null;
            suffixVisible = false;
            checked = false;
        }
        if((dirtyFlags & 12288) != 0) {
            // Applied only when getBuildSdkInt reports at least 3. The same inputType value goes
            // to both nameEdit and codeEdit.
            if(ViewDataBinding.getBuildSdkInt() >= 3) {
                this.nameEdit.setInputType(inputType);
                this.codeEdit.setInputType(inputType);
            }
            // descriptionView shows the prefix and footerView shows the suffix. Their visibility
            // is set separately below, from slots 3 and 11.
            TextViewBindingAdapter.setText(this.descriptionView, title);
            TextViewBindingAdapter.setText(this.footerView, caption);
        }
        if((dirtyFlags & 12292) != 0) {
            // Writes the input value into valueInput, the same field mEditText1Callback writes back to.
            // TextViewBindingAdapter.setText skips text that is unchanged, which keeps the two
            // directions from looping.
            TextViewBindingAdapter.setText(this.nameEdit, inputValue);
        }
        if((dirtyFlags & 13312) != 0) {
            // Slot 10 shows or hides nameEdit and statusView together.
            ViewBindingAdapters.setVisibleIf(this.nameEdit, inputVisible);
            ViewBindingAdapters.setVisibleIf(this.statusView, inputVisible);
        }
        // listeners are attached once, on the first pass after invalidateAll()
        if((dirtyFlags & 8192) != 0) {
            // The three nulls leave the before, on and after text callbacks unset. Only the
            // inverse listener is installed, so typing in nameEdit runs mEditText1Callback.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.mEditText1Callback);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, this.mEditText2Callback);
            // startSpinner gets the id-3 callback and writes back selectedArgument, while
            // endSpinner gets the id-2 callback and writes back selectedComparison. The 0 is
            // passed to bindSpinner unchanged.
            ViewBindingAdapters.bindSpinner(this.startSpinner, 0, this.mCallback3, this.mSpinner1Callback);
            ViewBindingAdapters.bindSpinner(this.endSpinner, 0, this.mCallback2, this.mSpinner2Callback);
            this.mConstraintLayout.setOnClickListener(this.mCallback1);
        }
        if((dirtyFlags & 12320) != 0) {
            // Writes the max input value into secondValueInput, the field mEditText2Callback writes back to.
            TextViewBindingAdapter.setText(this.codeEdit, maxInputValue);
        }
        if((dirtyFlags & 12289) != 0) {
            // Slot 0 controls only codeEdit's visibility; its text comes from slot 5.
            ViewBindingAdapters.setVisibleIf(this.codeEdit, maxInputVisible);
        }
        if((dirtyFlags & 12304) != 0) {
            // Selection comes from slot 4 and visibility from slot 9, so a hidden startSpinner
            // still keeps its selection.
            ViewBindingAdapters.selectItem(this.startSpinner, selectedArgument);
        }
        if((dirtyFlags & 12800) != 0) {
            ViewBindingAdapters.setVisibleIf(this.startSpinner, argumentsVisible);
        }
        if((dirtyFlags & 12290) != 0) {
            // The selected comparison is a String, matching the String cast in mSpinner2Callback.
            ViewBindingAdapters.selectItem(this.endSpinner, selectedComparison);
        }
        if((dirtyFlags & 12416) != 0) {
            // Slot 7 shows or hides endSpinner and titleView together.
            ViewBindingAdapters.setVisibleIf(this.endSpinner, comparisonEnabled);
            ViewBindingAdapters.setVisibleIf(this.titleView, comparisonEnabled);
        }
        if((dirtyFlags & 12352) != 0) {
            // The event name from slot 6 is the only text that subtitleView receives.
            TextViewBindingAdapter.setText(this.subtitleView, eventName);
        }
        if((dirtyFlags & 12296) != 0) {
            ViewBindingAdapters.setVisibleIf(this.descriptionView, prefixVisible);
        }
        if((dirtyFlags & 12544) != 0) {
            // Slot 8 drives the CheckBox. No inverse listener is attached to enabledCheck, so
            // toggling it does not write back to selectedObservable.
            CompoundButtonBindingAdapter.setChecked(this.enabledCheck, checked);
        }
        if((dirtyFlags & 14336) != 0) {
            ViewBindingAdapters.setVisibleIf(this.footerView, suffixVisible);
        }
    }

    @Override
    public final void onValueChanged(int sourceId, int value) {
        boolean viewDataAvailable = true;
        if(sourceId != 2) {
            if(sourceId == 3) {
                SceneDeviceEventViewData viewData = this.mViewModel;
                if(viewData != null) {
                }
                else {
                    viewDataAvailable = false;
                }

                if(viewDataAvailable) {
                    viewData.notifySelectionChanged();
                }
            }
        }
        else {
            SceneDeviceEventViewData viewData = this.mViewModel;
            if(viewData != null) {
            }
            else {
                viewDataAvailable = false;
            }

            if(viewDataAvailable) {
                viewData.notifySelectionChanged();
            }
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        SceneDeviceEventViewData viewData = this.mViewModel;
        boolean viewDataAvailable = true;
        if(viewData != null) {
        }
        else {
            viewDataAvailable = false;
        }

        if(viewDataAvailable) {
            viewData.notifySelectionChanged();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean showPendingBinding = true;
        // 30 is the only accepted id. Its value is cast to SceneDeviceEventViewData, so another
        // type throws ClassCastException; every other id returns false.
        if(30 == variableId) {
            this.setViewModel(((SceneDeviceEventViewData) value));
        }
        else {
            showPendingBinding = false;
        }

        return showPendingBinding;
    }

    @Override
    public void setViewModel(SceneDeviceEventViewData viewModel) {
        // The field is written outside the lock. Bit 4096 then makes the next executeBindings
        // re-register all twelve slots against this model and re-read the plain getters.
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags | 4096;
        }
        // notifyPropertyChanged(30) tells this binding's observers that variable 30 changed.
        // requestRebind then schedules executeBindings.
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
}
