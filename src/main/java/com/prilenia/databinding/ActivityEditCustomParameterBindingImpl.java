/*
 * Keeps an edit screen in step with an EditCustomParameterViewModel through eleven observable
 * slots: ten LiveData values plus the included title bar. Each change of one of these sets one bit
 * of mDirtyFlags, setSettings sets 0x800, and invalidateAll assigns 0x1000. executeBindings then
 * re-reads only the LiveData whose mask is hit, re-registers it and writes the matching views. In
 * the other direction, text watchers write edited text back into the same LiveData, and click
 * listeners reach view model requests by source id. Listeners and watchers are attached on the
 * full-refresh pass that the constructor starts.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.zwavesettings.editcustomparameter.EditCustomParameterViewModel;

/**
 * Binds the edit-custom-parameter screen to an EditCustomParameterViewModel held in mSettings,
 * with two-way text on five inputs and five click callbacks routed through
 * onViewClicked.
 */
public class ActivityEditCustomParameterBindingImpl extends EditCustomParameterBinding implements ClickBinding.ClickCallback {

    /**
     * These are the include and id-only tables that mapBindings uses to fill the 22-slot array
     * read by the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0, and the views with binding expressions take slots 1 to 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The include sits under root view 0 and lands in slot 19, which the constructor casts to
        // LayoutBackTitleBarBinding and registers as a contained binding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_back_title_bar"},
            new int[] {19},
            new int[] {com.lordemex.android.R.layout.layout_back_title_bar});
        // Views that have ids but no binding expressions take the last two slots, 20 and 21, which
        // the constructor passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.scrollView, 20);
        sViewsWithIds.put(com.lordemex.android.R.id.statusTV, 21);
    }
    // views
    private final RelativeLayout mboundView0;
    private final TextView mboundView10;
    private final RelativeLayout mboundView12;
    private final TextView mboundView13;
    private final RootViewBinding mboundView15;
    private final RootViewBinding mboundView16;
    private final RootViewBinding mboundView17;
    private final RootViewBinding mboundView18;
    private final RelativeLayout mboundView3;
    private final TextView mboundView4;
    private final EditText mboundView8;
    private final RelativeLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback33;
    /**
     * These listeners are ClickBinding instances built in the constructor with this binding and a
     * source id. Ids 1 to 5 match the cases in onViewClicked.
     */
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback30;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityEditCustomParameterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityEditCustomParameterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observable slots, one per local field id 0 to 10 in onFieldChange.
        // The LayoutBackTitleBarBinding from slot 19 is the last superclass argument.
        super(bindingComponent, root, 11
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[1]
            , (EditText) bindings[11]
            , (ImageView) bindings[5]
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (Button) bindings[14]
            , (ScrollView) bindings[20]
            , (TextView) bindings[21]
            , (LayoutBackTitleBarBinding) bindings[19]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.rootLayout.setTag(null);
        this.closeIcon.setTag(null);
        this.nameInput.setTag(null);
        this.clearIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        // RootViewBinding.bind runs only on a non-null slot, so an empty slot leaves the field
        // null.
        this.mboundView15 = bindings[15] != null ? RootViewBinding.bind((View) bindings[15]) : null;
        this.mboundView16 = bindings[16] != null ? RootViewBinding.bind((View) bindings[16]) : null;
        this.mboundView17 = bindings[17] != null ? RootViewBinding.bind((View) bindings[17]) : null;
        this.mboundView18 = bindings[18] != null ? RootViewBinding.bind((View) bindings[18]) : null;
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.valueInput.setTag(null);
        this.unitInput.setTag(null);
        this.saveButton.setTag(null);
        // Registers relativeImage as a child binding so its rebinds run along with this one.
        setContainedBinding(this.relativeImage);
        setRootTag(root);
        // listeners
        mCallback33 = new ClickBinding(this, 2);
        // Source ids pair views with actions through onViewClicked and the listener setup in
        // executeBindings. Id 1 is closeIcon and requestDelete, 2 is clearIcon and
        // requestStatusInfo, 3 is mboundView9 and requestDisplayFormat, 4 is mboundView12 and
        // requestDataSize, and 5 is saveButton and onSaveClicked.
        mCallback29 = new ClickBinding(this, 5);
        mCallback32 = new ClickBinding(this, 1);
        mCallback31 = new ClickBinding(this, 4);
        mCallback30 = new ClickBinding(this, 3);
        // Starts the full-refresh pass that attaches listeners and text watchers and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 lies inside every mask executeBindings tests, including the listener
                // block. Assigning it therefore both refills all views and re-attaches the
                // listeners, and the contained binding is invalidated too.
                mDirtyFlags = 0x1000L;
        }
        relativeImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has dirty bits or relativeImage still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (relativeImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and it is stored through setSettings. False tells the
        // caller any other id was not taken.
        if (BR.viewModel == variableId) {
            setSettings((EditCustomParameterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(EditCustomParameterViewModel Settings) {
        this.mSettings = Settings;
        synchronized(this) {
            // 0x800 is in every LiveData mask and in 0x1800, so a new view model re-reads and
            // re-registers all ten LiveData and reaches relativeImage. The 0x1000 listener block
            // is skipped. The click and text callbacks read mSettings when they fire, so they
            // follow the new model without being attached again.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to relativeImage so its LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        relativeImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n; for example, slot 9 (getLabel) sets 0x200. fieldId 0 marks a change of the whole
        // observable; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSettingsIsSecure((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeSettingsValueHint((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeSettingsLabel((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeSettingsIsNewItem((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeSettingsDescription((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeBackTitleBar((LayoutBackTitleBarBinding) object, fieldId);
            case 7 :
                return onChangeSettingsIsSaveEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeSettingsCaption((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeSettingsMinValue((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeSettingsUnit((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsTitle(MutableLiveData<String> SettingsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsIsSecure(MutableLiveData<Boolean> SettingsIsSecure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsValueHint(MutableLiveData<String> SettingsValueHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsLabel(MutableLiveData<String> SettingsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsIsNewItem(MutableLiveData<Boolean> SettingsIsNewItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsDescription(MutableLiveData<String> SettingsDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is the title-bar binding. Its bit 0x40 is the only one left out of 0x1fbf, so a
     * change there alone skips every LiveData read.
     */
    private boolean onChangeBackTitleBar(LayoutBackTitleBarBinding BackTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsIsSaveEnabled(MutableLiveData<Boolean> SettingsIsSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsCaption(MutableLiveData<String> SettingsCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsMinValue(MutableLiveData<String> SettingsMinValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsUnit(MutableLiveData<String> SettingsUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets changes that arrive mid-pass set new bits
        // and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against one model reference.
        EditCustomParameterViewModel settings = mSettings;
        String settingsTitle = null;
        int settingsIsSecureInputType = 0;
        String settingsValueHint = null;
        String settingsLabel = null;
        boolean settingsIsNewItemGet = false;
        String saveButtonText = null;
        String settingsDescription = null;
        boolean settingsIsSaveEnabled = false;
        String settingsCaption = null;
        String settingsMinValue = null;
        String settingsUnit = null;

        // 0x1fbf is every bit from 0x1 to 0x1000 except 0x40, so any change other than the title
        // bar alone goes through the reads below.
        if ((dirtyFlags & 0x1fbfL) != 0) {
            // Each block fires on its own bit, on 0x800 for a new model, or on 0x1000 for a full
            // refresh. With a null model the LiveData is null, registering null clears the slot,
            // and the derived value keeps its default.
            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData<String> title = settings != null ? settings.getDataSizeText() : null;
                updateLiveDataRegistration(0, title);
                if (title != null) {
                    settingsTitle = title.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData<Boolean> isSecure = settings != null ? settings.isHexFormat() : null;
                updateLiveDataRegistration(1, isSecure);

                // safeUnbox turns a null Boolean into false. With no model or no value, the input
                // therefore falls back to the numeric type.
                boolean settingsIsSecureGet = ViewDataBinding.safeUnbox(isSecure != null ? isSecure.getValue() : null);
                if((dirtyFlags & 0x1802L) != 0) {
                    if(settingsIsSecureGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // plain text input when secure, numeric input otherwise
                settingsIsSecureInputType = settingsIsSecureGet ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData<String> valueHint = settings != null ? settings.getDescription() : null;
                updateLiveDataRegistration(2, valueHint);
                if (valueHint != null) {
                    settingsValueHint = valueHint.getValue();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                LiveData<String> label = settings != null ? settings.getSyncStatus() : null;
                updateLiveDataRegistration(3, label);
                if (label != null) {
                    settingsLabel = label.getValue();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData<Boolean> isNewItem = settings != null ? settings.getEditMode() : null;
                updateLiveDataRegistration(4, isNewItem);

                settingsIsNewItemGet = ViewDataBinding.safeUnbox(isNewItem != null ? isNewItem.getValue() : null);
                if((dirtyFlags & 0x1810L) != 0) {
                    if(settingsIsNewItemGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // When getEditMode is true the button reads ui8_m_save, otherwise ui7_add. A null
                // model or value unboxes to false and gives ui7_add.
                saveButtonText = saveButton.getResources().getString(settingsIsNewItemGet
                        ? com.lordemex.android.R.string.ui8_m_save : com.lordemex.android.R.string.ui7_add);
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData<String> description = settings != null ? settings.getValueText() : null;
                updateLiveDataRegistration(5, description);
                if (description != null) {
                    settingsDescription = description.getValue();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                LiveData<Boolean> isSaveEnabled = settings != null ? settings.getSaveEnabled() : null;
                updateLiveDataRegistration(7, isSaveEnabled);
                // A null or unset getSaveEnabled value unboxes to false and leaves saveButton
                // disabled.
                settingsIsSaveEnabled = ViewDataBinding.safeUnbox(isSaveEnabled != null ? isSaveEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                LiveData<String> caption = settings != null ? settings.getFormatText() : null;
                updateLiveDataRegistration(8, caption);
                if (caption != null) {
                    settingsCaption = caption.getValue();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                LiveData<String> minValue = settings != null ? settings.getLabel() : null;
                updateLiveDataRegistration(9, minValue);
                if (minValue != null) {
                    settingsMinValue = minValue.getValue();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                LiveData<String> unit = settings != null ? settings.getParameterNumber() : null;
                updateLiveDataRegistration(10, unit);
                if (unit != null) {
                    settingsUnit = unit.getValue();
                }
            }
        }
        // Listeners and text watchers are set only on the full-refresh pass. They look up
        // mSettings each time they fire, so later model swaps do not need them set again.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.closeIcon.setOnClickListener(mCallback32);
            // Each watcher is paired with the view whose text comes from the same LiveData. The
            // pairs are nameInput with getValueText, mboundView4 with getSyncStatus, mboundView8
            // with getDescription, valueInput with getParameterNumber, and unitInput with
            // getLabel.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, descriptionInputandroidTextAttrChanged);
            this.clearIcon.setOnClickListener(mCallback33);
            this.mboundView12.setOnClickListener(mCallback31);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, mboundView8androidTextAttrChanged);
            this.mboundView9.setOnClickListener(mCallback30);
            TextViewBindingAdapter.setTextWatcher(this.valueInput, null, null, null, unitInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.unitInput, null, null, null, minInputandroidTextAttrChanged);
            this.saveButton.setOnClickListener(mCallback29);
        }
        // closeIcon and mboundView3 visibility and the save label all follow the getEditMode value
        // read above.
        if ((dirtyFlags & 0x1810L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.closeIcon, settingsIsNewItemGet);
            ViewBindingAdapters.setVisibleIf(this.mboundView3, settingsIsNewItemGet);
            TextViewBindingAdapter.setText(this.saveButton, saveButtonText);
        }
        // setInputType is applied only when getBuildSdkInt reports level 3 or higher.
        if ((dirtyFlags & 0x1802L) != 0 && getBuildSdkInt() >= 3) {
            this.nameInput.setInputType(settingsIsSecureInputType);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, settingsDescription);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, settingsCaption);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, settingsTitle);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, settingsLabel);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, settingsValueHint);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.valueInput, settingsUnit);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.unitInput, settingsMinValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.saveButton.setEnabled(settingsIsSaveEnabled);
        }
        // Only a new model or a full refresh hands mSettings to relativeImage; LiveData changes
        // leave it as it is.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.relativeImage.setViewModel(settings);
        }
        // Runs relativeImage's pending bindings in this same pass.
        executeBindingsOn(relativeImage);
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // sourceId selects the action by the ids given to the ClickBinding listeners in the
        // constructor. Each case reads mSettings at click time and does nothing when no model is
        // set.
        switch(sourceId) {
            case 1: {
                EditCustomParameterViewModel settings = mSettings;
                if (settings != null) {
                    settings.requestDelete();
                }
                break;
            }
            case 2: {
                EditCustomParameterViewModel settings = mSettings;
                if (settings != null) {
                    settings.requestStatusInfo();
                }
                break;
            }
            case 3: {
                EditCustomParameterViewModel settings = mSettings;
                if (settings != null) {
                    settings.requestDisplayFormat();
                }
                break;
            }
            case 4: {
                EditCustomParameterViewModel settings = mSettings;
                if (settings != null) {
                    settings.requestDataSize();
                }
                break;
            }
            case 5: {
                EditCustomParameterViewModel settings = mSettings;
                if (settings != null) {
                    settings.onSaveClicked();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener descriptionInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when nameInput's text changes and copies that text into getValueText, the LiveData
        // that fills nameInput. It does nothing without a model or LiveData.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            EditCustomParameterViewModel settings = mSettings;
            if (settings != null) {
                // Writing the value fires slot 5 and sets 0x20, so the next pass puts the same
                // text back on nameInput. TextViewBindingAdapter.setText skips text that has not
                // changed, which keeps this round trip from looping.
                MutableLiveData<String> settingsDescription = settings.getValueText();
                if (settingsDescription != null) {
                    settingsDescription.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for mboundView4, into getSyncStatus on slot 3.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            EditCustomParameterViewModel settings = mSettings;
            if (settings != null) {
                MutableLiveData<String> settingsLabel = settings.getSyncStatus();
                if (settingsLabel != null) {
                    settingsLabel.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for mboundView8, into getDescription on slot 2.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            EditCustomParameterViewModel settings = mSettings;
            if (settings != null) {
                MutableLiveData<String> settingsValueHint = settings.getDescription();
                if (settingsValueHint != null) {
                    settingsValueHint.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener unitInputandroidTextAttrChanged = new InverseBindingListener() {
        // Reads valueInput and writes into getParameterNumber on slot 10, the LiveData that fills
        // valueInput.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(valueInput);
            EditCustomParameterViewModel settings = mSettings;
            if (settings != null) {
                MutableLiveData<String> settingsUnit = settings.getParameterNumber();
                if (settingsUnit != null) {
                    settingsUnit.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener minInputandroidTextAttrChanged = new InverseBindingListener() {
        // Reads unitInput and writes into getLabel on slot 9, the LiveData that fills unitInput.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(unitInput);
            EditCustomParameterViewModel settings = mSettings;
            if (settings != null) {
                MutableLiveData<String> settingsMinValue = settings.getLabel();
                if (settingsMinValue != null) {
                    settingsMinValue.setValue(callbackArg_0);
                }
            }
        }
    };
}
