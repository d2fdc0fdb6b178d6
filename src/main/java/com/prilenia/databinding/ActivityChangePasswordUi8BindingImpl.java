/*
 * Binds the change-password form, in both directions, to a view model holding three observable
 * password strings. Text typed into the old, new and confirm inputs is pushed into the model by
 * three inverse listeners. Changes to those fields come back through onFieldChange, which sets one
 * dirty bit per field, and executeBindings then rewrites only the inputs whose own bit or whose
 * model changed. The confirm input's IME-done action is an IndexedRunnable tied back to this
 * object, and its run callback calls the password actions' onComplete. A contained toolbar binding
 * shares the invalidate, pending-check, lifecycle and execute steps.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.listeners.IndexedRunnable;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.account.changepassword.ChangePasswordActions;
import com.prilenia.ui8.account.changepassword.ChangePasswordViewModel;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.passwordvalidation.ConfirmPasswordErrorView;
import com.prilenia.ui8.passwordvalidation.PasswordErrorView;
import com.prilenia.ui8.viewmodel.ActionCallback;
import com.lordemex.android.R;

import rx.functions.Action0;

public class ActivityChangePasswordUi8BindingImpl extends ChangePasswordBinding implements IndexedRunnable.IndexCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots, indices 0 to 11. The included bottom-button layout sits inside the view at
        // slot 1 and is bound into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"ui8_register_bottom_button"}, new int[]{6},
            new int[]{R.layout.ui8_register_bottom_button});
        sViewsWithIds = new SparseIntArray();
        // The constructor casts bindings[7] to bindings[11] as these views, so each number here
        // must match the cast at the same index.
        SparseIntArray ids = sViewsWithIds;
        ids.put(R.id.oldPasswordInput, 7);
        ids.put(R.id.newPasswordInput, 8);
        ids.put(R.id.passwordErrorView, 9);
        ids.put(R.id.confirmPasswordInput, 10);
        ids.put(R.id.confirmPasswordErrorView, 11);
    }

    // Two-way binding: pushes the edited text back into the view model
    private InverseBindingListener oldPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text and writes it into the model's field; with no model
            // or no field the edit is dropped. Setting a different value notifies onFieldChange
            // through slot 1, which marks bit 0x2 and rebinds this same input.
            String text = TextViewBindingAdapter.getTextString(ActivityChangePasswordUi8BindingImpl.this.oldPasswordInput);
            ChangePasswordViewModel model = ActivityChangePasswordUi8BindingImpl.this.viewModel;
            if (model != null) {
                ObservableField<String> oldPasswordVal = model.getOldPassword();
                if (oldPasswordVal != null) {
                    oldPasswordVal.set(text);
                }
            }
        }
    };
    /**
     * Same pattern for the new password, which feeds bit 0x4 through slot 2.
     */
    private InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityChangePasswordUi8BindingImpl.this.newPasswordInput);
            ChangePasswordViewModel model = ActivityChangePasswordUi8BindingImpl.this.viewModel;
            if (model != null) {
                ObservableField<String> newPasswordVal = model.getNewPassword();
                if (newPasswordVal != null) {
                    newPasswordVal.set(text);
                }
            }
        }
    };
    /**
     * Same pattern for the confirm field, which feeds bit 0x8 through slot 3.
     */
    private InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityChangePasswordUi8BindingImpl.this.confirmPasswordInput);
            ChangePasswordViewModel model = ActivityChangePasswordUi8BindingImpl.this.viewModel;
            if (model != null) {
                ObservableField<String> confirmPasswordVal = model.getConfirmNewPassword();
                if (confirmPasswordVal != null) {
                    confirmPasswordVal.set(text);
                }
            }
        }
    };
    /**
     * Dirty bits are 0x1 bottom button, 0x2 old, 0x4 new, 0x8 confirm, 0x10 password actions, 0x20
     * view model and 0x40 full invalidate. The word starts with all bits set; the constructor's
     * invalidateAll replaces it with 0x40.
     */
    private long dirtyFlags = -1L;
    private final ToolbarBinding toolbar;
    private final LinearLayout rootLayout;
    private final TextInputEditText oldPasswordInput;
    private final TextInputEditText newPasswordInput;
    private final TextInputEditText confirmPasswordInput;
    /**
     * Built in the constructor with index 1 and handed to setOnImeDone on the confirm input.
     */
    private final Action0 bottomButtonListener;

    public ActivityChangePasswordUi8BindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0, the whole-object change notification, marks the field dirty. Any other id is
     * ignored and reported as unhandled.
     */
    private boolean onChangeConfirmPassword(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeOldPassword(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeNewPassword(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeBottomButton(ProgressButtonBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;

        synchronized (this) {
            // Flags are copied and cleared under the lock. A change that arrives during the pass
            // therefore sets a fresh bit and schedules another pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        ChangePasswordViewModel model = viewModel;

        String oldPassword = null;
        String newPassword = null;
        String confirmPassword = null;

        // 0x6e covers the three password bits, the model bit 0x20 and the full-invalidate bit
        // 0x40. The masks 0x62, 0x64 and 0x68 each pair one field bit with 0x20 and 0x40. Example:
        // typing into the new input sets only 0x4, so 0x64 matches while 0x62 and 0x68 do not, and
        // only the new input is read and rewritten.
        if ((dirty & 0x6eL) != 0L) {
            if ((dirty & 0x62L) != 0L) {
                ObservableField<String> oldPasswordField = null;
                if (model != null) {
                    oldPasswordField = model.getOldPassword();
                }

                // Re-registering moves the observer to the current model's field. When the model
                // or field is null, registration is dropped and the input receives null text.
                updateRegistration(1, oldPasswordField);
                if (oldPasswordField != null) {
                    oldPassword = oldPasswordField.get();
                }
            }

            if ((dirty & 0x64L) != 0L) {
                ObservableField<String> newPasswordField = null;
                if (model != null) {
                    newPasswordField = model.getNewPassword();
                }

                updateRegistration(2, newPasswordField);
                if (newPasswordField != null) {
                    newPassword = newPasswordField.get();
                }
            }

            if ((dirty & 0x68L) != 0L) {
                ObservableField<String> confirmPasswordField = null;
                if (model != null) {
                    confirmPasswordField = model.getConfirmNewPassword();
                }

                updateRegistration(3, confirmPasswordField);
                if (confirmPasswordField != null) {
                    confirmPassword = confirmPasswordField.get();
                }
            }
        }

        if ((dirty & 0x62L) != 0L) {
            // The library's setText leaves the input alone when the text already matches, so this
            // write-back does not reset the text the user just typed.
            TextViewBindingAdapter.setText(this.oldPasswordInput, oldPassword);
        }

        // Bit 0x40 comes only from invalidateAll. The watchers and the IME-done action are
        // therefore attached on the first pass and after each full invalidate, not on every field
        // change.
        if ((dirty & 0x40L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, null, null, null, oldPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, newPasswordListener);
            ViewBindingAdapters.setOnImeDone(this.confirmPasswordInput, this.bottomButtonListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordListener);
        }

        if ((dirty & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.newPasswordInput, newPassword);
        }

        if ((dirty & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmPassword);
        }

        // The toolbar binding is executed at the end of every pass, whatever the flags.
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the contained toolbar also counts as pending here.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x40 rather than ORing it in. Because 0x40 is in every read
            // mask, the next pass refreshes all three inputs and reattaches the listeners.
            dirtyFlags = 64L;
        }

        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 1 is old, 2 is new and 3 is confirm,
        // while slot 0 is the bottom-button binding. Returning true makes the framework schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeBottomButton((ProgressButtonBinding) object, fieldId);
            case 1:
                return onChangeOldPassword((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeNewPassword((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeConfirmPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbarLayout.setLifecycleOwner(owner);
    }

    @Override
    public final void run(int index) {
        // The index is ignored, and with no actions set the event is dropped.
        ActionCallback callback = this.passwordData;
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;

        // 20 and 4 are the same ids these setters pass to notifyPropertyChanged.
        if (20 == variableId) {
            setPasswordData((ChangePasswordActions) value);
        } else if (4 == variableId) {
            setViewModel((ChangePasswordViewModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(ChangePasswordViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            // Bit 0x20 is part of every field mask, so a new model causes all three inputs to be
            // re-read and re-registered against the new model's fields.
            dirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPasswordData(ChangePasswordActions actions) {
        this.passwordData = actions;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(20);
        super.requestRebind();
    }

    private ActivityChangePasswordUi8BindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 4 is the number of observable slots, 0 to 3, used by onFieldChange and
        // updateRegistration.
        super(component, root, 4, (ProgressButtonBinding) bindings[6], (ConfirmPasswordErrorView) bindings[11], (TextInputLayoutWithError) bindings[10], (TextInputLayoutWithError) bindings[8], (TextInputLayoutWithError) bindings[7], (PasswordErrorView) bindings[9], (LinearLayout) bindings[1]);

        setContainedBinding(this.toolbarLayout);

        // Slot 5 is bound as a toolbar only when that view exists; otherwise the field stays null.
        toolbar = bindings[5] != null ? ToolbarBinding.bind((View) bindings[5]) : null;

        rootLayout = (LinearLayout) bindings[0];
        // Tags used to locate views during mapping are cleared now that each view is held in a
        // field.
        rootLayout.setTag(null);

        oldPasswordInput = (TextInputEditText) bindings[2];
        oldPasswordInput.setTag(null);

        newPasswordInput = (TextInputEditText) bindings[3];
        newPasswordInput.setTag(null);

        confirmPasswordInput = (TextInputEditText) bindings[4];
        confirmPasswordInput.setTag(null);
        this.errorContainer.setTag(null);

        setRootTag(root);
        // Created before invalidateAll so it is ready when the first pass, driven by bit 0x40,
        // hands it to the confirm input.
        this.bottomButtonListener = new IndexedRunnable(this, 1);
        invalidateAll();
    }
}
