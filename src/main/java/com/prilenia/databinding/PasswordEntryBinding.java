/*
 * Binds a password form to two variables: a DeviceNameHeader, whose title observable fills the
 * label and whose subtitle observable holds the password, and a DeviceNameView that receives
 * submissions. Setters and observable changes set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose masks match.
 * Typing writes back into the subtitle, and both the IME done action and the button pass the
 * subtitle to submitPassword.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.IndexedRunnable;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.devicename.DeviceNameHeader;
import com.prilenia.ui8.adddevice.devicename.DeviceNameView;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class PasswordEntryBinding extends AddDeviceTextInputBinding implements IndexedRunnable.IndexCallback, ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Writes the typed password back into the observable text of the header
    private final InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change. If the header or its subtitle is null, the typed text is
            // not stored anywhere.
            String password = TextViewBindingAdapter.getTextString(textInput);
            DeviceNameHeader deviceNameHeader = textField;
            if (deviceNameHeader != null) {
                ObservableField<String> subtitle = deviceNameHeader.getSubtitle();
                if (subtitle != null) {
                    subtitle.set(password);
                }
            }
        }
    };
    /**
     * Bits: 1 means the title observable changed, 2 the subtitle observable changed, 4 formState
     * was set, 8 textField was set, and 16 is a full invalidation.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView labelText;
    private final Button submitButton;
    private final rx.functions.Action0 inputClickListener;
    private final android.view.View.OnClickListener buttonClickListener;

    public PasswordEntryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PasswordEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observables this binding registers, matching local ids 0 (title) and
        // 1 (subtitle) in updateRegistration.
        super(bindingComponent, root, 2, (TextInputEditText) bindings[2], (TextInputLayout) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag((Object) null);
        labelText = (TextView) bindings[1];
        labelText.setTag((Object) null);
        submitButton = (Button) bindings[3];
        submitButton.setTag((Object) null);
        textInput.setTag((Object) null);
        setRootTag(root);
        // Neither run nor onViewClicked reads the ids 1 and 2, so both triggers submit in the same
        // way.
        inputClickListener = new IndexedRunnable(this, 1);
        buttonClickListener = new ClickBinding(this, 2);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.passwordInput, 4);
    }

    private boolean onChangeTitle(ObservableField<String> observableString, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField.set reports; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHint(ObservableField<String> observableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyValues;
        String title = null;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets changes that arrive during this
            // pass set new bits and trigger a fresh rebind instead of being lost.
            dirtyValues = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeviceNameHeader deviceNameHeader = textField;
        String subtitle = null;
        // 27 is 16|8|2|1, so the header is read only after a full invalidation, a new header, or a
        // change in one of its observables. Bit 4 on its own does no view work, because formState
        // is read only when a submit fires.
        if ((27L & dirtyValues) != 0L) {
            if ((25L & dirtyValues) != 0) {
                ObservableField<String> titleObservable = null;
                if (deviceNameHeader != null) {
                    titleObservable = deviceNameHeader.getTitle();
                }
                // Re-registering moves the change listener to the current title observable, so
                // later set calls on it reach onChangeTitle.
                updateRegistration(0, titleObservable);

                if (titleObservable != null) {
                    title = titleObservable.get();
                }
            }
            if ((26L & dirtyValues) != 0) {
                ObservableField<String> subtitleObservable = null;
                if (deviceNameHeader != null) {
                    subtitleObservable = deviceNameHeader.getSubtitle();
                }
                updateRegistration(1, subtitleObservable);

                if (subtitleObservable != null) {
                    subtitle = subtitleObservable.get();
                }
            }
        }
        // 25 is 16|8|1. For example, after setTextField the flags are 8, which matches this check
        // and the 26 check, so label and input both refresh, but not the 16 check, so the
        // listeners are not attached again.
        if ((25L & dirtyValues) != 0) {
            TextViewBindingAdapter.setText(labelText, title);
        }
        if ((16L & dirtyValues) != 0) {
            submitButton.setOnClickListener(buttonClickListener);
            ViewBindingAdapters.setOnImeDone(textInput, inputClickListener);
            TextViewBindingAdapter.setTextWatcher(textInput, null, null, null, passwordTextWatcher);
        }
        if ((26L & dirtyValues) != 0) {
            // When the user types, the watcher sets the subtitle, and bit 2 leads here with the
            // same text. The adapter skips setting text that is unchanged, so the round trip does
            // not repeat.
            TextViewBindingAdapter.setText(textInput, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the constructor's -1 with 16, which matches every mask in executeBindings.
            // The first pass therefore reads both observables and attaches the listeners once.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observableInstance, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 is the title and 1 the subtitle.
        if (localFieldId == 0) {
            return this.onChangeTitle((ObservableField<String>) observableInstance, fieldId);
        }
        if (localFieldId == 1) {
            return this.onChangeHint((ObservableField<String>) observableInstance, fieldId);
        }
        return false;
    }

    @Override
    public final void onViewClicked(int callbackId, View view) {
        DeviceNameView deviceNameView = formState;
        DeviceNameHeader deviceNameHeader = textField;
        // Nothing is submitted while either variable is unset or the subtitle observable is null.
        // A null text inside the observable is still passed on.
        if (deviceNameView != null && deviceNameHeader != null) {
            ObservableField<String> textField = deviceNameHeader.getSubtitle();
            if (textField != null) {
                deviceNameView.submitPassword(textField.get());
            }
        }
    }


    @Override
    public boolean setVariable(int variableId, Object item) {
        // 20 is the same id setFormState reports through notifyPropertyChanged. Any id other than
        // that and BR.viewModel returns false.
        if (20 == variableId) {
            setFormState((DeviceNameView) item);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setTextField((DeviceNameHeader) item);
        }
        return true;
    }

    @Override
    public void setFormState(DeviceNameView deviceNameView) {
        formState = deviceNameView;
        synchronized (this) {
            // Bit 4 matches none of the masks in executeBindings, so this only schedules a pass
            // that clears the flags.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setTextField(DeviceNameHeader deviceNameHeader) {
        textField = deviceNameHeader;
        synchronized (this) {
            // Bit 8 makes the next pass re-read title and subtitle from the new header and move
            // both observable registrations to it.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void run(int value) {
        DeviceNameView deviceNameView = formState;
        DeviceNameHeader deviceNameHeader = textField;
        if (deviceNameView != null && deviceNameHeader != null) {
            ObservableField<String> textField = deviceNameHeader.getSubtitle();
            if (textField != null) {
                deviceNameView.submitPassword(textField.get());
            }
        }
    }
}
