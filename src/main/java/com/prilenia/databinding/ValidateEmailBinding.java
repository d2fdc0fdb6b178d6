/*
 * Binds the e-mail validation screen to a ValidateEmailState: the account field's text and error
 * feed the e-mail input and its layout, and the submitting and sending flags enable buttons and
 * show progress bars. Setters and observable callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits and re-reads only the state they cover.
 * Edits in the input flow back into the account text through an inverse-binding callback. The
 * three button clicks reach onViewClicked, which calls whichever Action0 was set for that id.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.base.views.RegularButton;
import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.register.account.validate.email.ValidateEmailState;
import com.prilenia.ui8.register.manual.FieldState;
import com.lordemex.android.R;

public class ValidateEmailBinding extends ValidateEmailFragmentBinding implements ClickBinding.ClickCallback {


    @NonNull
    private final TextInputEditText emailEdit;
    @NonNull
    private final ScrollView scrollView;
    @androidx.annotation.Nullable
    private final View.OnClickListener onResendClickListener;
    @androidx.annotation.Nullable
    private final View.OnClickListener onBackClickListener;
    @androidx.annotation.Nullable
    private final View.OnClickListener onCloseClickListener;
    /**
     * Attached to emailEdit as its text watcher only during a full-invalidation pass.
     */
    @NonNull
    private InverseBindingListener emailTextCallback;
    /**
     * Bits: 1 submitting, 2 sending, 4 account error, 8 account text (the four observable slots),
     * 0x10 third action, 0x20 second action, 0x40 view model, 0x80 first action, 256 full
     * invalidation. The action bits appear in no mask of executeBindings, because actions are read
     * only at click time.
     */
    private long mDirtyFlags;

    public ValidateEmailBinding(DataBindingComponent dataBindingComponent,
            View view) {
        // mapBindings gathers 20 views; indices 11 to 19 are located by resource id through
        // sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private ValidateEmailBinding(DataBindingComponent dataBindingComponent, View view,
            Object[] objs) {
        // 4 is the number of observable slots that executeBindings fills with updateRegistration.
        super(dataBindingComponent, view, 4, (View) objs[12], (View) objs[13], (View) objs[14], (View) objs[15],
                (Guideline) objs[18], (Guideline) objs[16], (Guideline) objs[17],
                (Guideline) objs[19], (ImageView) objs[11], (TextView) objs[1],
                (TextView) objs[4], (Button) objs[9], (ProgressBar) objs[10],
                (RegularButton) objs[5], (RegularButton) objs[7], (ProgressBar) objs[8],
                (ProgressBar) objs[6], (TextInputLayoutWithError) objs[2]);
        // writes the edited e-mail back into the account field
        emailTextCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String input = TextViewBindingAdapter.getTextString(ValidateEmailBinding.this.emailEdit);
                // The view model is read when the edit happens; a missing view model, account or
                // text field drops the input.
                ValidateEmailState validateEmailState = mViewModel;
                if (validateEmailState != null) {
                    FieldState account = validateEmailState.account;
                    if (account != null) {
                        ObservableField<String> text = account.text;
                        if (text != null) {
                            text.set(input);
                        }
                    }
                }
            }
        };
        // Replaced with 256 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.scrollView = (ScrollView) objs[0];
        this.scrollView.setTag(null);
        this.emailEdit = (TextInputEditText) objs[3];
        this.emailEdit.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.actionButton.setTag(null);
        this.loadingBar.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.firstSpinner.setTag(null);
        this.secondSpinner.setTag(null);
        this.emailLayout.setTag(null);
        setRootTag(view);
        this.onResendClickListener = new ClickBinding(this, 2);
        this.onBackClickListener = new ClickBinding(this, 1);
        this.onCloseClickListener = new ClickBinding(this, 3);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is read once here, so every value in this pass comes from the same state
        // object.
        ValidateEmailState validateEmailState = this.mViewModel;
        boolean notSending = false;
        boolean submitting;
        boolean notSubmitting;
        boolean sending;
        String emailError;
        String emailText;
        // Masks decompose as 321 = 256|64|1 (submitting), 322 = 256|64|2 (sending), 324 = 256|64|4
        // (error), 328 = 256|64|8 (text), 332 is their account-level union and 335 is any of them.
        // A new view model or a full invalidation re-reads everything, while a single observable
        // change re-reads only its own value.
        if ((dirtyFlags & 335) != 0) {
            if ((dirtyFlags & 321) != 0) {
                ObservableBoolean submittingFlag;
                if (validateEmailState != null) {
                    submittingFlag = validateEmailState.submitting;
                }
                else {
                    submittingFlag = null;
                }
                // Slot 0 holds the submitting flag; registering null with no view model drops the
                // earlier one.
                updateRegistration(0, submittingFlag);
                if (submittingFlag != null) {
                    submitting = submittingFlag.get();
                }
                else {
                    submitting = false;
                }
                notSubmitting = !submitting;
            }
            else {
                submitting = false;
                notSubmitting = false;
            }
            if ((dirtyFlags & 322) != 0) {
                ObservableBoolean sendingFlag;
                if (validateEmailState != null) {
                    sendingFlag = validateEmailState.sending;
                }
                else {
                    sendingFlag = null;
                }
                // Slot 1 holds the sending flag.
                updateRegistration(1, sendingFlag);
                if (sendingFlag != null) {
                    sending = sendingFlag.get();
                }
                else {
                    sending = false;
                }
                notSending = !sending;
            }
            else {
                sending = false;
            }
            if ((dirtyFlags & 332) != 0) {
                FieldState account;
                if (validateEmailState != null) {
                    account = validateEmailState.account;
                }
                else {
                    account = null;
                }
                if ((dirtyFlags & 324) != 0) {
                    ObservableField<String> error = null;
                    if (account != null) {
                        error = account.error;
                    }
                    // Slot 2 holds the error field, so its change arrives at position 2 and sets
                    // bit 4, which mask 324 covers.
                    updateRegistration(2, error);
                    if (error != null) {
                        emailError = error.get();
                    }
                    else {
                        emailError = null;
                    }
                }
                else {
                    emailError = null;
                }
                if ((dirtyFlags & 328) != 0) {
                    ObservableField<String> emailText2;
                    if (account != null) {
                        emailText2 = account.text;
                    }
                    else {
                        emailText2 = null;
                    }
                    // Slot 3 holds the text field; position 3 sets bit 8, which mask 328 covers.
                    updateRegistration(3, emailText2);
                    if (emailText2 != null) {
                        emailText = emailText2.get();
                    }
                    else {
                        emailText = null;
                    }
                }
                else {
                    emailText = null;
                }
            }
            else {
                emailText = null;
                emailError = null;
            }
        }
        else {
            emailText = null;
            emailError = null;
            submitting = false;
            notSubmitting = false;
            sending = false;
        }
        // Example: typing in emailEdit runs emailTextCallback, which sets account.text; slot 3
        // fires and bit 8 is set, so the next pass writes that text into emailEdit and leaves
        // every other view alone.
        if ((dirtyFlags & 328) != 0) {
            TextViewBindingAdapter.setText(this.emailEdit, emailText);
        }
        if ((dirtyFlags & 256) != 0) {
            // The text watcher, the highlighted title and message, and the three click listeners
            // don't depend on the view model, so they are set only on a full invalidation.
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailTextCallback);
            OldBaseTextBindingMethods.highlightIfEnabled(this.titleText, this.titleText.getResources().getString(R.string.ui8_m_email_lcase));
            OldBaseTextBindingMethods.setHighlight(this.messageText, this.messageText.getResources().getString(R.string.ui8_m_email));
            this.actionButton.setOnClickListener(this.onCloseClickListener);
            this.primaryButton.setOnClickListener(this.onBackClickListener);
            // The secondary button is re-enabled on every full invalidation, whatever the state
            // flags say.
            this.secondaryButton.setEnabled(true);
            this.secondaryButton.setOnClickListener(this.onResendClickListener);
        }
        // Example: sending turns true and bit 2 is set; 2 & 322 is nonzero while 2 & 321 is zero,
        // so the action button is disabled and loadingBar shown, and the primary button and
        // spinners keep their state.
        if ((dirtyFlags & 322) != 0) {
            this.actionButton.setEnabled(notSending);
            ViewBindingAdapters.setVisibleIf(this.loadingBar, sending);
        }
        if ((dirtyFlags & 321) != 0) {
            this.primaryButton.setEnabled(notSubmitting);
            // Both spinners follow the same submitting flag, and the primary button is disabled
            // while it is set.
            ViewBindingAdapters.setVisibleIf(this.firstSpinner, submitting);
            ViewBindingAdapters.setVisibleIf(this.secondSpinner, submitting);
        }
        if ((dirtyFlags & 324) != 0) {
            // emailError is null when the view model, account or error field is missing, and that
            // null is passed on.
            ViewBindingAdapters.setErrorText(this.emailLayout, emailError);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true for the action-setter bits, which the next pass clears without using them.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int position, Object object,
            int fieldId) {
        // Positions are the updateRegistration slots: 0 submitting, 1 sending, 2 account error, 3
        // account text. Each handler sets the bit of the same index (1, 2, 4 and 8).
        switch (position) {
            case 0:
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeEmailValid((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeEmailText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeErrorText((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEnabledFlag(ObservableBoolean observableBoolean, int fieldId) {
        // Only field id 0 counts; returning true lets the base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeEmailValid(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeEmailText(ObservableField<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeErrorText(ObservableField<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids: 29 third action, 28 second action, 4 view model, 23 first action; any
        // other id returns false.
        if (29 == variableId) {
            setThirdObservable((rx.functions.Action0) variable);
        }
        else {
            if (28 == variableId) {
                setSecondObservable((rx.functions.Action0) variable);
            }
            else {
                if (4 == variableId) {
                    setPresenter((ValidateEmailState) variable);
                }
                else {
                    if (23 != variableId) {
                        return false;
                    }
                    setFirstObservable((rx.functions.Action0) variable);
                }
            }
        }
        return true;
    }

    @Override
    public void setPresenter(@Nullable ValidateEmailState validateEmailState) {
        this.mViewModel = validateEmailState;
        synchronized (this) {
            // 0x40 is part of every read mask, so a new view model re-reads all four values and
            // re-registers all four slots.
            this.mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setFirstObservable(@Nullable rx.functions.Action0 action) {
        // Stored for onViewClicked; bit 0x80 only keeps hasPendingBindings true until the next
        // pass clears it.
        this.mFirstObservable = action;
        synchronized (this) {
            this.mDirtyFlags |= 0x80;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setSecondObservable(@Nullable rx.functions.Action0 action) {
        this.mSecondObservable = action;
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setThirdObservable(@Nullable rx.functions.Action0 action) {
        this.mThirdObservable = action;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    // 1: primary button, 2: secondary button, 3: action button
    @Override
    public final void onViewClicked(int sourceId, View view) {
        rx.functions.Action0 onCloseClick;
        // Id 1 runs mThirdObservable, id 2 runs mSecondObservable and id 3 runs mFirstObservable,
        // each only when it is set; unknown ids do nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3 && (onCloseClick = this.mFirstObservable) != null) {
                    onCloseClick.call();
                }
            }
            else {
                onCloseClick = this.mSecondObservable;
                if (onCloseClick != null) {
                    onCloseClick.call();
                }
            }
        }
        else {
            onCloseClick = this.mThirdObservable;
            if (onCloseClick != null) {
                onCloseClick.call();
            }
        }
    }

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by resource id and stored at the objs index
        // given here, 11 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 11);
        sViewsWithIds.put(R.id.buttonSpace0, 12);
        sViewsWithIds.put(R.id.buttonSpace1, 13);
        sViewsWithIds.put(R.id.buttonSpace2, 14);
        sViewsWithIds.put(R.id.buttonSpace3, 15);
        sViewsWithIds.put(R.id.guideline20, 16);
        sViewsWithIds.put(R.id.guideline80, 17);
        sViewsWithIds.put(R.id.guideline10, 18);
        sViewsWithIds.put(R.id.guideline90, 19);
    }
}
