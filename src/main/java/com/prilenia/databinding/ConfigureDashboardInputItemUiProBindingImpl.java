/*
 * Keeps an EditText and an InputViewModel's observable input field in step both ways. Model to
 * view: setConfigModel or a set on the input field marks dirty bits, and executeBindings rereads
 * the field, re-registers it in observable slot 0 and writes its text into the view. View to
 * model: a watcher installed in the pass after invalidateAll passes each edit to onTextChangedAt,
 * which hands it to the model's changeInput, and to nameAttrChanged, which stores the view's text
 * in the input field.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.TextChangeBinding;
import com.prilenia.listeners.TextChangeBinding.TextChangeCallback;
import com.prilenia.uipro.dashboard.configuredashboard.model.InputViewModel;

public class ConfigureDashboardInputItemUiProBindingImpl extends ConfigureDashboardInputItemUiProBinding implements TextChangeCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final EditText nameEditText;

    /**
     * Built with this binding and index 1, and given to the watcher as its on-text-changed hook.
     */
    private final TextViewBindingAdapter.OnTextChanged nameTextWatcher;

    private long mDirtyFlags;
    /**
     * Reads the view text first and the model at call time; the write is skipped when the model or
     * its input field is null.
     */
    private InverseBindingListener nameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into configModel.name
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEditText);
            InputViewModel configModel = model;
            boolean configModelJavaLangObjectNull = false;

            // configModel != null
            configModelJavaLangObjectNull = (configModel) != (null);
            if (configModelJavaLangObjectNull) {

                // configModel.name != null
                boolean configModelNameJavaLangObjectNull = false;
                // configModel.name
                ObservableField<java.lang.String> configModelName = null;

                configModelName = configModel.getInput();

                configModelNameJavaLangObjectNull = (configModelName) != (null);
                if (configModelNameJavaLangObjectNull) {
                    configModelName.set(callbackArg_0);
                }
            }
        }
    };

    public ConfigureDashboardInputItemUiProBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ConfigureDashboardInputItemUiProBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // Set to all ones here, then narrowed to 0x4 by invalidateAll below.
        this.mDirtyFlags = -1;
        nameEditText = (EditText) bindings[0];
        nameEditText.setTag(null);

        setRootTag(root);
        this.nameTextWatcher = new TextChangeBinding(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 30 is the variable id of the bound input model
        if (30 == variableId) {
            setConfigModel((InputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfigModel(InputViewModel model) {
        this.model = model;
        synchronized (this) {
            // 0x2 marks a new model; 0x1 is a set on the input field and 0x4 a full invalidation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeName(ObservableField<java.lang.String> Name, int fieldId) {
        // ObservableField reports a set as field id 0; other ids are not handled and leave the
        // flags unchanged.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InputViewModel configModel = this.model;
        java.lang.String configModelNameGet = null;
        ObservableField<java.lang.String> configModelName = null;

        // Any bit rereads the field. For example, an edit stored by nameAttrChanged fires the
        // field and flags become 0x1; this pass rewrites the view text, and since 0x1 & 0x4 is
        // zero the watcher is left as is.
        if ((dirtyFlags & 0x7L) != 0) {

            if (configModel != null) {
                // read configModel.name
                configModelName = configModel.getInput();
            }
            // Follows the current model's input field, clearing slot 0 when the model or field is
            // null, so an earlier model's field stops triggering rebinds.
            updateRegistration(0, configModelName);


            if (configModelName != null) {
                // read configModel.name.get()
                configModelNameGet = configModelName.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter skips the write when the view already holds the same text, so text that
            // came from typing does not fire the watcher again.
            TextViewBindingAdapter.setText(this.nameEditText, configModelNameGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null
                    , this.nameTextWatcher
                    , null
                    , nameAttrChanged);
        }
    }

    @Override
    public final void onTextChangedAt(int index, CharSequence s, int start, int before, int count) {
        InputViewModel configModel = model;
        // configModel != null
        boolean configModelJavaLangObjectNull = (configModel) != (null);
        // With no model the edit is not forwarded to changeInput.
        if (configModelJavaLangObjectNull) {
            configModel.changeInput(s);
        }
    }
}
