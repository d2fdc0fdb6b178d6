/*
 * Binds an InputFieldItemViewModel to a row made of a check box and a title text view, and writes
 * check box changes back into the view model. Setting the view model or an observable change sets
 * bits in dirtyFlags and requests a rebind. executeBindings then reads and clears those bits,
 * re-registers only the observables whose bits were set, and updates only the views that depend on
 * them. The check box's checked state comes from editing, its visibility from checked, and the
 * title text from title plus subtitle.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.viewmodels.InputFieldItemViewModel;
import com.prilenia.ui8.adddevice.install.InstallView;

public class CheckableTextBinding extends AddDeviceBaseBinding  {

    /**
     * Both tables are null: this layout includes no other layouts, and none of its three views is
     * looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final CheckBox checkBox;
    private final TextView titleText;
    // Writes the check box state back into the view model (two-way binding)
    private InverseBindingListener checkedListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            boolean inCheckedReceived = checkBox.isChecked();
            InputFieldItemViewModel tempState = CheckableTextBinding.this.hostState;

            boolean viewModelNotNull0 = tempState != null;
            boolean viewModelNotNull1 = false;
            if (viewModelNotNull0) {

                ObservableBoolean checkedObservableField = tempState.editing;
                viewModelNotNull1 = checkedObservableField != null;
                if (viewModelNotNull1) {

                    checkedObservableField.set(inCheckedReceived);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 editing changed, 0x2 and 0x4 the title or subtitle observable changed, 0x8
     * checked changed, 0x20 new host state, 0x40 full invalidate. The value -1 sets every bit
     * until the constructor's invalidateAll replaces it with 0x40.
     */
    private long dirtyFlags = -1;

    public CheckableTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views, in order: the root layout, the check box and the title
        // text; the private constructor reads them by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CheckableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots that executeBindings fills: 0 editing, 1 title, 2
        // subtitle and 3 checked.
        super(bindingComponent, root, 4);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags were needed only by mapBindings to find these views, so they are cleared once
        // the views are held in fields.
        this.rootLayout.setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Sets bit 0x40, so the first bind also installs the check box listener and link movement,
        // which no other bit triggers.
        this.invalidateAll();
    }

    /**
     * onFieldChange reaches this for slot 1, which executeBindings registers with viewModel.title.
     * Bit 0x2 falls inside mask 0x66, so both title strings are re-read. A fieldId of 0 means the
     * whole observable changed, and other ids are ignored.
     */
    private boolean onChangeSubtitleObservable(ObservableField<String> subtitleObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;
            }

            return true;
        } else {
            return false;
        }
    }
    /**
     * Slot 0, editing. Bit 0x1 matches only mask 0x61, so only the check box's checked state is
     * rebound.
     */
    private boolean onChangeCheckedObservable(ObservableBoolean checkedObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3, viewModel.checked. Bit 0x8 matches only mask 0x68, so only the check box's
     * visibility is rebound.
     */
    private boolean onChangeEnabledObservable(ObservableField<Boolean> enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Slot 2, viewModel.subtitle. Bit 0x4 is in mask 0x66, the same one as slot 1, so title and
     * subtitle are always rebound together.
     */
    private boolean onChangeTitleObservable(ObservableField<String> titleObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsCopy;
        synchronized(this) {
            dirtyFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        InputFieldItemViewModel viewModel = this.hostState;
        boolean viewModelNotNull = viewModel != null;
        String viewModelTitle = null;
        boolean editingField = false;
        boolean visibleFlag = false;
        String secondaryViewModelTitle = null;

        // 0x6f is the union of the three data masks below. For example, a bare 0x40 from
        // invalidateAll matches all of them, while 0x1 alone enters only the editing branch.
        if( ( dirtyFlagsCopy & 0x6fL ) != 0L ) {

            if ((dirtyFlagsCopy & 0x61L ) != 0){

                ObservableBoolean EditingField = null;
                if(viewModelNotNull){
                    EditingField = viewModel.editing;
                }
                // Registering on every pass moves the listener to the current view model's
                // observable, and passing null drops the slot's old listener.
                this.updateRegistration(0, EditingField);

                if(EditingField != null) {
                    editingField = EditingField.get();
                }
            }

            if( (dirtyFlagsCopy & 0x66L) != 0){
                ObservableField<String>titleObservableField = null;
                ObservableField<String>subTitleObservableField = null;
                if(viewModelNotNull){

                    titleObservableField = viewModel.title;
                    subTitleObservableField = viewModel.subtitle;

                }
                // Slot 1 holds title and slot 2 holds subtitle, matching the cases in
                // onFieldChange.
                this.updateRegistration(1, titleObservableField);
                this.updateRegistration(2, subTitleObservableField);

                if(titleObservableField != null){
                    viewModelTitle = titleObservableField.get();
                }

                if(subTitleObservableField != null){
                    secondaryViewModelTitle = subTitleObservableField.get();
                }

            }
            if((dirtyFlagsCopy &0X68L)!= 0) {
                ObservableField <Boolean> enabledViewModel = null;
                if (viewModel!= null) {
                    enabledViewModel = viewModel.checked;
                }
                this.updateRegistration(3, enabledViewModel);
                Boolean viewModeEnabled = null;

                if (enabledViewModel != null) {
                    viewModeEnabled = enabledViewModel.get();
                }

                // safeUnbox turns a null Boolean into false. This happens when there is no view
                // model, no checked field or an unset value, and setVisibleIf then receives false.
                visibleFlag = safeUnbox(viewModeEnabled);
            }
        }

        if ((dirtyFlagsCopy & 0x61L) != 0){
            CompoundButtonBindingAdapter.setChecked(this.checkBox, editingField);
        }
        if((dirtyFlagsCopy & 0x68L) != 0) {
            ViewBindingAdapters.setVisibleIf(checkBox, visibleFlag);
        }
        // Only invalidateAll sets 0x40, so the inverse listener and link movement are installed on
        // a full rebind and not on each data change.
        if ((dirtyFlagsCopy & 0x40L) != 0L) {

            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedListener);
            OldBaseTextBindingMethods.enableLinkMovement(this.titleText, true);
        }

        if ((dirtyFlagsCopy & 0x66L) != 0L) {
            // Both strings go to one adapter call and may be null when there is no view model.
            ViewBindingAdapters.setLinkText(this.titleText, viewModelTitle, secondaryViewModelTitle);

        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending. This binding has no child
            // bindings to check.
            boolean hasPending = this.dirtyFlags != 0;
            return hasPending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than OR-ing them. 0x40 alone is enough, because it is
            // in every mask that executeBindings tests.
            this.dirtyFlags = 64;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must stay in step with the updateRegistration calls in
        // executeBindings. A mismatch would set the wrong dirty bit.
        switch(localFieldId) {
            case 0:
                return this.onChangeCheckedObservable((ObservableBoolean)object, fieldId);
            case 1:
                return this.onChangeSubtitleObservable((ObservableField<String>)object, fieldId);
            case 2:
                return this.onChangeTitleObservable((ObservableField<String>)object, fieldId);
            case 3:
                return this.onChangeEnabledObservable((ObservableField<Boolean>)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;
        // 20 is a raw variable id. The value is only stored, with no dirty bit set and no rebind
        // requested.
        if (20 == variableId) {
            this.setListItemViewModel((InstallView)value);
        } else {
            // Any id other than 20 or BR.viewModel returns false. A value of the wrong type fails
            // its cast.
            if (BR.viewModel != variableId) {
                result = false;
            }else {
                this.setAddDeviceState((InputFieldItemViewModel) value);
            }
        }

        return result;
    }

    public void setListItemViewModel(InstallView viewModel) {
            this.detailState = viewModel;
    }


    public void setAddDeviceState(InputFieldItemViewModel viewModel) {
        this.hostState = viewModel;
        synchronized(this) {
            // 0x20 is in every mask, so a new view model re-registers all four observables and
            // refreshes every view.
            this.dirtyFlags |= 32;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
