/*
 * Binds a password dialog to a WifiPointsViewModel in both directions; the dialog has an icon, an
 * input field with its layout, hint and error labels, and an action button. Four observables of
 * the model (errorText, password, connectEnabled and subtitle) are registered in slots 0 to 3. A
 * change in one of them, a new model from setWizardModel, or invalidateAll sets bits in
 * dirtyFlags, and executeBindings refreshes only the views tied to those bits. Typed text flows
 * back into the model's password LiveData through passwordTextWatcher. Clicks and the validator
 * callback reach the model through onViewClicked and run, and the binding component must provide
 * the text input bindings that attach the password validator.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.IndexedRunnable;
import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.viewmodel.WifiPointsViewModel;
import com.prilenia.ui8.databinding.adapters.TextInputValidatorBinding;
import com.prilenia.ui8.validation.rules.Validator;

import rx.functions.Action0;

public class WifiPointsPasswordBinding extends DialogSetPasswordForWifiBinding implements IndexedRunnable.IndexCallback, ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With no id map, every one of the seven views is located through its binding tag.
     */
    private static final SparseIntArray VIEW_IDS = null;

    private final androidx.cardview.widget.CardView cardView;
    private final Action0 wifiPointsListener;
    private final android.view.View.OnClickListener showPasswordClickListener;
    private final android.view.View.OnClickListener connectClickListener;
    // writes the edited password back into the view model
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputText);

            WifiPointsViewModel wizardModelInstance = wizardModel;

            boolean wizardModelInstanceJavaLangObjectNull = (wizardModelInstance) != (null);
            if (wizardModelInstanceJavaLangObjectNull) {

                // Writing password fires slot 1, which rebinds inputText with the same string;
                // TextViewBindingAdapter.setText skips text equal to what is already shown, so the
                // round trip ends there.
                androidx.lifecycle.MutableLiveData<java.lang.String> model = (wizardModelInstance != null) ? wizardModelInstance.getPassword() : null;

                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.setValue(callbackArg_0);
                }
            }
        }
    };

    // dirty flag
    private long dirtyFlags = -1;


    public WifiPointsPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private WifiPointsPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves registration slots 0 to 3, which onFieldChange dispatches
        // on.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[1]
                , (android.widget.Button) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.prilenia.ui8.base.views.TextInputLayoutWithError) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Fails fast when no binding component is supplied, since executeBindings calls
        // getTextInputBindings on it.
        this.ensureBindingComponentIsNotNull(TextInputValidatorBinding.class);
        this.icon.setTag(null);
        this.actionButton.setTag(null);
        this.inputText.setTag(null);
        this.inputLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.hintLabel.setTag(null);
        this.errorLabel.setTag(null);
        setRootTag(root);
        // listeners
        wifiPointsListener = new IndexedRunnable(this, 2);
        showPasswordClickListener = new ClickBinding(this, 3);
        connectClickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag map: 0x1 errorText, 0x2 password, 0x4 connectEnabled, 0x8 subtitle, 0x10
            // wizardModel, 0x20 full refresh. Setting only 0x20 is enough because every refresh
            // mask includes it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Matches the id that setWizardModel notifies with.
        if (32 == variableId) {
            setWizardModel((WifiPointsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWizardModel(WifiPointsViewModel ViewModel) {

        this.wizardModel = ViewModel;
        synchronized (this) {
            // 0x10 is part of every data mask, so a new model re-reads and re-registers all four
            // observables and the validator, while the listeners stay attached.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFirstTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onSecondTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                // Slot 2 holds an ObservableBoolean, so it is registered with updateRegistration
                // rather than the LiveData variant.
                return onConnectEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onTitleTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onFirstTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorText, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Only field id 0 marks the error text dirty; the other three handlers follow the
                // same rule for their own bits.
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onSecondTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onConnectEnabledChanged(androidx.databinding.ObservableBoolean ViewModelConnectEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onTitleTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declaration
        java.lang.String password = null;
        androidx.databinding.ObservableBoolean viewModelConnectEnabledJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitleJavaLangObjectNull = null;
        boolean connectEnabled = false;
        WifiPointsViewModel wizardModelInstance = wizardModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorTextJavaLangObjectNull = null;
        java.lang.String subtitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPasswordJavaLangObjectNull = null;
        Validator validator = null;
        java.lang.String errorText = null;


        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a new errorText value sets 0x1, so 0x1 & 0x31 is non-zero and the error
            // text is re-read, while 0x1 & 0x32 is zero and the password field is left alone.
            if ((dirtyFlags & 0x31L) != 0) {

                    viewModelErrorTextJavaLangObjectNull = (wizardModelInstance) != null ? wizardModelInstance.getErrorText() : null;

                // Re-registration moves the observer from a previous model's LiveData to the
                // current one; null only unregisters.
                updateLiveDataRegistration(0, viewModelErrorTextJavaLangObjectNull);


                if (viewModelErrorTextJavaLangObjectNull != null) {
                    // read WizardModel.errorText.getValue()
                    errorText = viewModelErrorTextJavaLangObjectNull.getValue();

                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    viewModelPasswordJavaLangObjectNull = (wizardModelInstance) != null ? wizardModelInstance.getPassword() : null;

                updateLiveDataRegistration(1, viewModelPasswordJavaLangObjectNull);


                if (viewModelPasswordJavaLangObjectNull != null) {
                    // read WizardModel.password.getValue()
                    password = viewModelPasswordJavaLangObjectNull.getValue();

                }

            }
            if ((dirtyFlags & 0x34L) != 0) {

                    viewModelConnectEnabledJavaLangObjectNull = (wizardModelInstance) != null ? wizardModelInstance.getConnectEnabled() : null;
                updateRegistration(2, viewModelConnectEnabledJavaLangObjectNull);




                // connectEnabled stays false when the model or its ObservableBoolean is null,
                // which leaves the action button disabled.
                if (viewModelConnectEnabledJavaLangObjectNull != null) {
                    // read WizardModel.connectEnabled.get()
                    connectEnabled = viewModelConnectEnabledJavaLangObjectNull.get();

                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    viewModelSubtitleJavaLangObjectNull = (wizardModelInstance) != null ? wizardModelInstance.getSubtitle() : null;
                updateLiveDataRegistration(3, viewModelSubtitleJavaLangObjectNull);


                if (viewModelSubtitleJavaLangObjectNull != null) {
                    // read WizardModel.subtitle.getValue()
                    subtitle = viewModelSubtitleJavaLangObjectNull.getValue();

                }
            }

            // The validator comes from a plain getter and is not observed, so it is refreshed only
            // when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (wizardModelInstance != null) {
                        // read WizardModel.getPasswordValidator()
                        validator = wizardModelInstance.getPasswordValidator();

                    }

            }
        }
        // Listeners, the text watcher and the highlight on errorLabel are set once per full
        // refresh, not on data changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.icon.setOnClickListener(this.showPasswordClickListener);
            // The action button triggers connect via listener 1 and the icon triggers showPassword
            // via listener 3.
            this.actionButton.setOnClickListener(this.connectClickListener);
            // The three text callbacks are null; the inverse listener is the only one notified on
            // each change.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null,
                    this.passwordTextWatcher);
            OldBaseTextBindingMethods.setHighlight(this.errorLabel, this.errorLabel.getResources()
                    .getString(com.lordemex.android.R.string.ui7_connect_controller_provide_wireless_password_highlight));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.actionButton.setEnabled(connectEnabled);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.inputText, password);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdapters.setErrorText(this.inputLayout, errorText);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Relies on the component checked in the constructor; wifiPointsListener passed here
            // calls back into run.
            this.mBindingComponent.getTextInputBindings()
                    .bindValidators(this.inputLayout, validator, this.wifiPointsListener, java.lang.Boolean.TRUE, java.lang.Boolean.FALSE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.hintLabel, subtitle);
        }
    }

    @Override
    public final void onViewClicked(int index, View view) {


        // Null is checked once before the switch, so clicks that arrive before a model is set are
        // ignored.
        boolean viewModelJavaLangObjectNull = (wizardModel) != (null);
        switch(index) {
            case 1: {
                if (viewModelJavaLangObjectNull) {


                    wizardModel.connect();
                }
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {


                    wizardModel.showPassword();
                }
                break;
            }
        }
    }

    @Override
    public final void run(int arg) {

        WifiPointsViewModel wizardModelInstance = wizardModel;

        boolean viewModelJavaLangObjectNull = (wizardModelInstance) != (null);
        if (viewModelJavaLangObjectNull) {
            wizardModelInstance.showPassword();
        }

    }
}
