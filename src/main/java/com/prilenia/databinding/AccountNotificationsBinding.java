/*
 * Binds a screen of three switches, two text inputs, a submit button, progress bars and labels to
 * a NotificationsViewModel and a RegisterNotificationsPresenterContract. Observable fields of the
 * view model set the views' checked, text, error, visibility and enabled state, and inverse
 * listeners write switch and text edits back into those same observables. onFieldChange,
 * setViewModel, setPresenter and invalidateAll only OR a bit into mDirtyFlags under the object
 * lock. executeBindings later takes and clears that mask and updates just the views whose bits are
 * set. Clicks on the email input and the submit button are routed by id through onViewClicked to
 * the presenter.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.register.account.notifications.NotificationsViewModel;
import com.prilenia.ui8.register.account.notifications.RegisterNotificationsPresenterContract;
import com.prilenia.ui8.register.manual.FieldState;
import com.prilenia.ui8.viewmodel.ActionCallback;
import com.lordemex.android.R;

public class AccountNotificationsBinding extends RegisterNotificationsBinding implements ClickBinding.ClickCallback {

    /**
     * No included layouts exist, so mapBindings gets null here and every view is found directly in
     * the root.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to binding slots 15 to 21 so that mapBindings can place views that are
     * only located by id; the constructor casts those slots to Guideline, ImageView, TextView and
     * View.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notificationImage, 15);
        sViewsWithIds.put(R.id.notificationTypesTitle, 16);
        sViewsWithIds.put(R.id.pushSeparator, 17);
        sViewsWithIds.put(R.id.bottomButtonEnd, 18);
        sViewsWithIds.put(R.id.bottomButtonStart, 19);
        sViewsWithIds.put(R.id.guidelineStart, 20);
        sViewsWithIds.put(R.id.guidelineEnd, 21);
    }

    /**
     * Created once in the constructor with ids 1 and 2, which match the two cases in
     * onViewClicked; they are attached to views only in the full-rebind pass of executeBindings.
     */
    private final View.OnClickListener onClickListener1;
    private final View.OnClickListener onClickListener2;
    /**
     * Slot 0 of the mapped bindings; it is kept only so that its tag can be cleared in the
     * constructor.
     */
    private final ScrollView rootScrollView;

    /**
     * Each inverse listener copies one view's current state into a view-model observable. Because
     * each one reads notificationsViewModel when it fires, they keep working after setViewModel
     * without being attached again.
     */
    private InverseBindingListener pushSwitchListener;
    private InverseBindingListener emailTextListener;
    private InverseBindingListener passwordTextListener;
    private InverseBindingListener emailSwitchListener;
    private InverseBindingListener smsSwitchListener;

    /**
     * These two inputs are held here rather than passed to the superclass constructor, and they
     * come from slots 7 and 9 of the mapped bindings.
     */
    private final EditText emailEditText;
    private final TextInputEditText passwordEditText;

    /**
     * Bits 0x1 through 0x4000 belong to local fields 0 to 14, 0x8000 to the presenter, 0x10000 to
     * the view model and 0x20000 to a full rebind. Bits 0x40000 and 0x80000 are only set in
     * executeBindings' local copy, never here. Every access is synchronized on this.
     */
    private long mDirtyFlags;

    /**
     * mapBindings fills a 22-slot array from the root view: slots 0 to 14 are cast in the private
     * constructor and slots 15 to 21 come from sViewsWithIds.
     */
    public AccountNotificationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * The 15 passed to super is the number of local observable fields, matching ids 0 to 14 in
     * onFieldChange and updateRegistration. The cast order must match the superclass constructor's
     * parameters exactly, or views end up in the wrong fields or the casts fail.
     */
    private AccountNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15,
                (Guideline) bindings[18], (Guideline) bindings[19], (ImageView) bindings[11],
                (TextInputLayoutWithError) bindings[6], (View) bindings[4],
                (Switch) bindings[3], (Guideline) bindings[21], (Guideline) bindings[20],
                (Button) bindings[13], (ImageView) bindings[15], (TextView) bindings[16],
                (TextInputLayoutWithError) bindings[8], (ProgressBar) bindings[10],
                (ProgressBar) bindings[14], (View) bindings[17], (Switch) bindings[2],
                (TextView) bindings[12], (Switch) bindings[5], (TextView) bindings[1]);
        // Writes the notificationsSwitch state into countryCodeEnabled, which executeBindings
        // reads back into the same switch under bit 0x800, so the two stay in step. It does
        // nothing when there is no view model or that observable is null.
        pushSwitchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean c = notificationsSwitch.isChecked();
                NotificationsViewModel holder = notificationsViewModel;
                boolean f = (holder != null);
                ObservableBoolean countryCodeEnabled = null;
                if (f) {
                    countryCodeEnabled = holder.countryCodeEnabled;
                }

                if (f && countryCodeEnabled != null) {
                    countryCodeEnabled.set(c);
                }
            }
        };

        // Copies the emailEditText text into errorText, the same observable that executeBindings
        // binds to this input under bit 0x10. Typing therefore updates the model, and the model's
        // change marks the text dirty again.
        emailTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String c = TextViewBindingAdapter.getTextString(emailEditText);
                NotificationsViewModel holder = notificationsViewModel;
                boolean f = (holder != null);
                ObservableField<String> errorText = null;
                if (f) {
                    errorText = holder.errorText;
                }

                if (f && errorText != null) {
                    errorText.set(c);
                }
            }
        };

        // Stores the passwordEditText text in countrySearch.text. It needs three null checks in
        // turn (view model, countrySearch, then its text field), and skips the write if any of
        // them is missing.
        passwordTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String c = TextViewBindingAdapter.getTextString(passwordEditText);
                NotificationsViewModel holder = notificationsViewModel;
                boolean f = (holder != null);
                ObservableField<String> phoneText = null;
                FieldState countrySearch = null;
                if (f) {
                    countrySearch = holder.countrySearch;
                }

                final boolean hasPasswordField = countrySearch != null;
                if (f) {
                    if (hasPasswordField) {
                        phoneText = countrySearch.text;
                    }
                }
                if (f && phoneText != null) {
                    phoneText.set(c);
                }
            }
        };

        // Feeds firstSwitch's checked state into phoneValidationEnabled, which is bound back to
        // firstSwitch under bit 0x2.
        emailSwitchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean c = firstSwitch.isChecked();
                NotificationsViewModel holder = notificationsViewModel;
                boolean f = (holder != null);
                ObservableBoolean phoneValidationEnabled = null;
                if (f) {
                    phoneValidationEnabled = holder.phoneValidationEnabled;
                }

                if (f && phoneValidationEnabled != null) {
                    phoneValidationEnabled.set(c);
                }
            }
        };
        // Feeds secondSwitch's checked state into emailEnabled, which is bound back to
        // secondSwitch under bit 0x4000.
        smsSwitchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean c = secondSwitch.isChecked();
                NotificationsViewModel holder = notificationsViewModel;
                boolean f = (holder != null);
                ObservableBoolean emailEnabled = null;
                if (f) {
                    emailEnabled = holder.emailEnabled;
                }

                if (f && emailEnabled != null) {
                    emailEnabled.set(c);
                }
            }
        };
        // This all-ones value only exists during construction; the invalidateAll call at the end
        // replaces it with 0x20000.
        mDirtyFlags = -1L;

        // Clears the tags that mapBindings used to find these views, so the tags are not read as
        // binding markers again.
        iconImage.setTag(null);
        emailInputLayout.setTag(null);
        divider.setTag(null);
        notificationsSwitch.setTag(null);
        rootScrollView = (ScrollView) bindings[0];
        rootScrollView.setTag(null);
        emailEditText = (EditText) bindings[7];
        emailEditText.setTag(null);
        passwordEditText = (TextInputEditText) bindings[9];
        passwordEditText.setTag(null);
        submitButton.setTag(null);
        passwordInputLayout.setTag(null);
        firstProgress.setTag(null);
        secondProgress.setTag(null);
        firstSwitch.setTag(null);
        firstLabel.setTag(null);
        secondSwitch.setTag(null);
        secondLabel.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        onClickListener1 = new ClickBinding(this, 1);
        onClickListener2 = new ClickBinding(this, 2);
       // Must stay last: the rebind it requests reads the views and listeners assigned above, so
       // calling it earlier could run against fields that are still null.
       invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setPresenter((RegisterNotificationsPresenterContract) variable);
        }
        else if (4 == variableId) {
            setViewModel((NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return setDirtyFlagPushChecked((ObservableBoolean) object, fieldId);
            case 1 :
                return setDirtyFlagEmailEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return setDirtyFlagEmailSwitch((ObservableBoolean) object, fieldId);
            case 3 :
                return setDirtyFlagViewModelEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return setDirtyFlagEmailText((ObservableField<String>) object, fieldId);
            case 5 :
                return setDirtyFlagPasswordHint((ObservableField<String>) object, fieldId);
            case 6 :
                return setDirtyFlagEmailHint((ObservableField<String>) object, fieldId);
            case 7 :
                return setDirtyFlagSmsText((ObservableField<String>) object, fieldId);
            case 8 :
                return setDirtyFlagPasswordText((ObservableField<String>) object, fieldId);
            case 9 :
                return setDirtyFlagSmsEnabled((ObservableBoolean) object, fieldId);
            case 10 :
                return setDirtyFlagSmsChecked((ObservableBoolean) object, fieldId);
            case 11 :
                return setDirtyFlagPushEnabled((ObservableBoolean) object, fieldId);
            case 12 :
                return setDirtyFlagInstantEnabled((ObservableBoolean) object, fieldId);
            case 13 :
                return setDirtyFlagSmsSwitch((ObservableBoolean) object, fieldId);
            case 14 :
                return setDirtyFlagPushSwitch((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Like the fourteen setters after it, this marks its bit only when fieldId is 0, the id used
     * when an observable reports a whole-value change. Any other property id returns false so that
     * no rebind is requested.
     */
    private boolean setDirtyFlagPushChecked(ObservableBoolean variable, int index) {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean setDirtyFlagEmailEnabled(ObservableBoolean variable, int index) {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean setDirtyFlagEmailSwitch(ObservableBoolean variable, int index) {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean setDirtyFlagViewModelEnabled(ObservableBoolean variable, int index) {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean setDirtyFlagEmailText(ObservableField<String> variable, int index) {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean setDirtyFlagPasswordHint(ObservableField<String> variable, int index) {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean setDirtyFlagEmailHint(ObservableField<String> variable, int index) {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean setDirtyFlagSmsText(ObservableField<String> variable, int index) {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns after leaving the lock rather than inside it, which gives the same result as the
     * other setters.
     */
    private boolean setDirtyFlagPasswordText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean setDirtyFlagSmsEnabled(ObservableBoolean variable, int index) {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    private boolean setDirtyFlagSmsChecked(ObservableBoolean variable, int index) {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean setDirtyFlagPushEnabled(ObservableBoolean variable, int index) {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    private boolean setDirtyFlagInstantEnabled(ObservableBoolean variable, int index) {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    private boolean setDirtyFlagSmsSwitch(ObservableBoolean variable, int index) {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    private boolean setDirtyFlagPushSwitch(ObservableBoolean variable, int index) {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onViewClicked(int id, View view) {
        switch (id) {
            case 1: {
                final RegisterNotificationsPresenterContract listener = notificationsListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    listener.onEmailFieldClicked();
                }
                break;
            }
            case 2: {
                // The same presenter field is used here as an ActionCallback, so the submit button
                // ends up calling onComplete rather than a method declared on the presenter
                // contract.
                final ActionCallback listener = notificationsListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    listener.onComplete();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask in a single locked step means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NotificationsViewModel viewModel = notificationsViewModel;
        boolean inputEnabledValue;
        String emailTextValue;
        boolean firstProgressVisibleValue;
        String fieldErrorValue;
        boolean secondSwitchCheckedValue;
        String fieldTextValue;
        boolean secondSwitchEnabledValue;
        boolean inputFieldsVisibleValue;
        boolean pushCheckedValue;
        boolean validationIconVisibleValue;
        boolean secondOptionVisibleValue;
        String buttonTextValue;
        ObservableBoolean loading;
        String firstLabelTextValue;
        boolean loadingValue;
        boolean notLoading;
        boolean firstSwitchCheckedValue;
        // 0x37fff covers local fields 0 to 14 plus the view-model and full-rebind bits, but not
        // the presenter bit 0x8000, because the presenter is only read at click time.
        if ((dirtyFlags & 0x37fffL) != 0L) {
            if ((dirtyFlags & 0x30001L) != 0L) {
                // updateRegistration attaches this binding's listener to the current observable
                // under local id 0 and replaces the previous one. After setViewModel, this moves
                // the listener to the new model's field.
                ObservableBoolean inputFieldsVisible = viewModel != null ? viewModel.canContinue : null;
                updateRegistration(0, inputFieldsVisible);
                inputFieldsVisibleValue = inputFieldsVisible != null ? inputFieldsVisible.get() : false;
            } else {
                inputFieldsVisibleValue = false;
            }
            if ((dirtyFlags & 0x30002L) != 0L) {
                ObservableBoolean phoneValidationEnabled = viewModel != null ? viewModel.phoneValidationEnabled : null;
                updateRegistration(1, phoneValidationEnabled);
                firstSwitchCheckedValue = phoneValidationEnabled != null ? phoneValidationEnabled.get() : false;
            } else {
                firstSwitchCheckedValue = false;
            }
            // Loading is computed here because bit 0x4 also appears in the 0x32004 mask below,
            // where notLoading decides whether the text inputs are enabled.
            if ((dirtyFlags & 0x30004L) != 0L) {
                loading = viewModel != null ? viewModel.loading : null;
                updateRegistration(2, loading);
                loadingValue = loading != null ? loading.get() : false;
                notLoading = !loadingValue;
            } else {
                loading = null;
                loadingValue = false;
                notLoading = false;
            }
            if ((dirtyFlags & 0x30008L) != 0L) {
                ObservableBoolean validationIconVisible = viewModel != null ? viewModel.validationRequired : null;
                updateRegistration(3, validationIconVisible);
                validationIconVisibleValue = validationIconVisible != null ? validationIconVisible.get() : false;
            } else {
                validationIconVisibleValue = false;
            }
            if ((dirtyFlags & 0x30010L) != 0L) {
                ObservableField<String> errorText = viewModel != null ? viewModel.errorText : null;
                updateRegistration(4, errorText);
                emailTextValue = errorText != null ? errorText.get() : null;
            } else {
                emailTextValue = null;
            }
            if ((dirtyFlags & 0x30020L) != 0L) {
                ObservableField<String> buttonText = viewModel != null ? viewModel.buttonText : null;
                updateRegistration(5, buttonText);
                buttonTextValue = buttonText != null ? buttonText.get() : null;
            } else {
                buttonTextValue = null;
            }
            if ((dirtyFlags & 0x30080L) != 0L) {
                ObservableField<String> firstLabelText = viewModel != null ? viewModel.footerText : null;
                updateRegistration(7, firstLabelText);
                firstLabelTextValue = firstLabelText != null ? firstLabelText.get() : null;
            } else {
                firstLabelTextValue = null;
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                ObservableBoolean secondSwitchEnabled = viewModel != null ? viewModel.smsSelected : null;
                updateRegistration(9, secondSwitchEnabled);
                secondSwitchEnabledValue = secondSwitchEnabled != null ? secondSwitchEnabled.get() : false;
            } else {
                secondSwitchEnabledValue = false;
            }
            if ((dirtyFlags & 0x30400L) != 0L) {
                ObservableBoolean firstProgressVisible = viewModel != null ? viewModel.firstProgressVisible : null;
                updateRegistration(10, firstProgressVisible);
                firstProgressVisibleValue = firstProgressVisible != null ? firstProgressVisible.get() : false;
            } else {
                firstProgressVisibleValue = false;
            }
            if ((dirtyFlags & 0x30800L) != 0L) {
                ObservableBoolean countryCodeEnabled = viewModel != null ? viewModel.countryCodeEnabled : null;
                updateRegistration(11, countryCodeEnabled);
                pushCheckedValue = countryCodeEnabled != null ? countryCodeEnabled.get() : false;
            } else {
                pushCheckedValue = false;
            }
            if ((dirtyFlags & 0x31000L) != 0L) {
                ObservableBoolean secondOptionVisible = viewModel != null ? viewModel.smsFieldVisible : null;
                updateRegistration(12, secondOptionVisible);
                secondOptionVisibleValue = secondOptionVisible != null ? secondOptionVisible.get() : false;
            } else {
                secondOptionVisibleValue = false;
            }
            // Both countrySearch observables hang off one FieldState, so the outer test merges
            // their bits 0x40 and 0x100. The inner tests then register and read only the one that
            // changed.
            if ((dirtyFlags & 0x30140L) != 0L) {
                FieldState countrySearch = viewModel != null ? viewModel.countrySearch : null;
                if ((dirtyFlags & 0x30040L) != 0L) {
                    ObservableField<String> fieldText = countrySearch != null ? countrySearch.text : null;
                    updateRegistration(6, fieldText);
                    fieldTextValue = fieldText != null ? fieldText.get() : null;
                } else {
                    fieldTextValue = null;
                }
                if ((dirtyFlags & 0x30100L) != 0L) {
                    ObservableField<String> fieldError = countrySearch != null ? countrySearch.error : null;
                    updateRegistration(8, fieldError);
                    fieldErrorValue = fieldError != null ? fieldError.get() : null;
                } else {
                    fieldErrorValue = null;
                }
            } else {
                fieldTextValue = null;
                fieldErrorValue = null;
            }
            // Also depends on bit 0x4, so a loading change re-evaluates continueEnabled even when
            // that observable itself did not change.
            long inputEnabledDirty = dirtyFlags & 0x32004L;
            if (inputEnabledDirty != 0L) {
                ObservableBoolean inputEnabled = viewModel != null ? viewModel.continueEnabled : null;
                updateRegistration(13, inputEnabled);
                inputEnabledValue = inputEnabled != null ? inputEnabled.get() : false;
                // Records the branch in the local mask: 0x80000 means loading must be known for
                // the enabled state, while 0x40000 marks the disabled case, which no later test
                // reads.
                if (inputEnabledValue) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            } else {
                inputEnabledValue = false;
            }
            if ((dirtyFlags & 0x34000L) != 0L) {
                ObservableBoolean emailEnabled = viewModel != null ? viewModel.emailEnabled : null;
                updateRegistration(14, emailEnabled);
                secondSwitchCheckedValue = emailEnabled != null ? emailEnabled.get() : false;
            } else {
                secondSwitchCheckedValue = false;
            }
        } else {
            inputEnabledValue = false;
            fieldTextValue = null;
            pushCheckedValue = false;
            fieldErrorValue = null;
            firstProgressVisibleValue = false;
            secondOptionVisibleValue = false;
            inputFieldsVisibleValue = false;
            firstSwitchCheckedValue = false;
            emailTextValue = null;
            validationIconVisibleValue = false;
            buttonTextValue = null;
            firstLabelTextValue = null;
            loading = null;
            secondSwitchEnabledValue = false;
            secondSwitchCheckedValue = false;
            loadingValue = false;
            notLoading = false;
        }
        // The loading state is also needed when the input fields are enabled
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (viewModel != null) {
                loading = viewModel.loading;
            }
            // Registers local id 2 again with the same observable; this is what makes the re-read
            // loading change request a rebind even when bit 0x4 was not set in this pass.
            updateRegistration(2, loading);
            if (loading != null) {
                loadingValue = loading.get();
            }
            notLoading = !loadingValue;
        }
        long inputEnabledDirty = dirtyFlags & 0x32004L;
        boolean fieldsEnabled;
        // The inputs are enabled only when continueEnabled is true and loading is false. For
        // example, with continueEnabled true and loading true, notLoading is false and both inputs
        // are disabled; with continueEnabled false, the result is false without loading being
        // consulted.
        if (inputEnabledDirty != 0L) {
            fieldsEnabled = inputEnabledValue ? notLoading : false;
        } else {
            fieldsEnabled = false;
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            ViewBindingAdapters.setVisibleIf(iconImage, validationIconVisibleValue);
        }
        // The email and password layouts share canContinue, so they are always shown or hidden
        // together.
        if ((dirtyFlags & 0x30001L) != 0L) {
            ViewBindingAdapters.setVisibleIf(emailInputLayout, inputFieldsVisibleValue);
            ViewBindingAdapters.setVisibleIf(passwordInputLayout, inputFieldsVisibleValue);
        }
        if ((dirtyFlags & 0x31000L) != 0L) {
            ViewBindingAdapters.setVisibleIf(divider, secondOptionVisibleValue);
            ViewBindingAdapters.setVisibleIf(secondSwitch, secondOptionVisibleValue);
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(notificationsSwitch, pushCheckedValue);
        }
        // While loading, the push switch, first switch and submit button are disabled and the
        // second progress bar is shown; when loading ends, all four flip back.
        if ((dirtyFlags & 0x30004L) != 0L) {
            notificationsSwitch.setEnabled(notLoading);
            submitButton.setEnabled(notLoading);
            ViewBindingAdapters.setVisibleIf(secondProgress, loadingValue);
            firstSwitch.setEnabled(notLoading);
        }
        // Runs only after invalidateAll, not after setViewModel, because the listeners need
        // attaching once and then read the current view model themselves.
        if ((dirtyFlags & 0x20000L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(notificationsSwitch, null, pushSwitchListener);
            emailEditText.setOnClickListener(onClickListener1);
            TextViewBindingAdapter.setTextWatcher(emailEditText, null, null, null, emailTextListener);
            TextViewBindingAdapter.setTextWatcher(passwordEditText, null, null, null, passwordTextListener);
            submitButton.setOnClickListener(onClickListener2);
            CompoundButtonBindingAdapter.setListeners(firstSwitch, null, emailSwitchListener);
            // Both labels receive a fixed highlight string from resources; this happens only in
            // the full-rebind pass.
            OldBaseTextBindingMethods.setHighlight(firstLabel,
                    firstLabel.getResources().getString(R.string.ui8_m_ui8_m_notifications_footer_text_highlight));
            CompoundButtonBindingAdapter.setListeners(secondSwitch, null, smsSwitchListener);
            OldBaseTextBindingMethods.setHighlight(secondLabel,
                    secondLabel.getResources().getString(R.string.ui8_m_instant));
        }
        // Uses the mask captured before the 0x80000 block, so the inputs are touched only when
        // continueEnabled, loading or a full rebind was dirty.
        if (inputEnabledDirty != 0L) {
            emailEditText.setEnabled(fieldsEnabled);
            passwordEditText.setEnabled(fieldsEnabled);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            // errorText is bound here as the email input's text, the same observable that
            // emailTextListener writes to.
            TextViewBindingAdapter.setText(emailEditText, emailTextValue);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            TextViewBindingAdapter.setText(passwordEditText, fieldTextValue);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            TextViewBindingAdapter.setText(submitButton, buttonTextValue);
        }
        // A null fieldErrorValue is passed on as-is, so whether the error is cleared depends on
        // setErrorText.
        if ((dirtyFlags & 0x30100L) != 0L) {
            ViewBindingAdapters.setErrorText(passwordInputLayout, fieldErrorValue);
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            ViewBindingAdapters.setVisibleIf(firstProgress, firstProgressVisibleValue);
        }
        if ((dirtyFlags & 0x30002L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(firstSwitch, firstSwitchCheckedValue);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            TextViewBindingAdapter.setText(firstLabel, firstLabelTextValue);
        }
        // Bit 0x4000 comes from local field 14, emailEnabled, which is also where
        // smsSwitchListener writes.
        if ((dirtyFlags & 0x34000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(secondSwitch, secondSwitchCheckedValue);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            // secondSwitch's enabled state follows smsSelected alone and is not tied to loading
            // like the other switches.
            secondSwitch.setEnabled(secondSwitchEnabledValue);
        }
    }

    @Override
    public void setPresenter(@Nullable RegisterNotificationsPresenterContract notificationsListener) {
        this.notificationsListener = notificationsListener;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NotificationsViewModel notificationsViewModel) {
        this.notificationsViewModel = notificationsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
