/*
 * Connects a CreateAccountViewModel to an account form: an email field, a second field backed by
 * getConfirmEmailInput, a submit button, an error line, a progress bar and an included
 * back-title-bar. Each observable the view model exposes gets a local field id and a dirty bit.
 * onFieldChange maps a change to its bit, and executeBindings reads and clears the bits under the
 * lock, re-reads and re-registers only the affected observables, and pushes their values to the
 * views. Edits flow back through two InverseBindingListeners into the FieldState text observables,
 * and both the keyboard done action and the throttled button click end in onSubmitClicked.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.IndexedRunnable;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.databinding.adapters.TextInputValidatorBinding;
import com.prilenia.ui8.validation.rules.Validator;
import com.prilenia.ui8.register.freemium.CreateAccountViewModel;
import com.prilenia.ui8.register.manual.FieldState;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ActivityCreateAccountBindingImpl extends FreemiumRegisterBinding implements IndexedRunnable.IndexCallback, ClickBinding.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // There are ten binding slots: 0 container, 1 error text, 2 and 3 email layout and input,
        // 4 and 5 second layout and input, 6 button, 7 progress bar, 8 included title bar, and 9
        // setupTextView, found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[]{"layout_back_title_bar"}, new int[]{8}, new int[]{R.layout.layout_back_title_bar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.setupTextView, 9);
    }

    /**
     * Built in the constructor with index 1 and this as its callback, then handed to setOnImeDone
     * on the second input so the keyboard's done action reaches run.
     */
    private final rx.functions.Action0 firstClickListener;

    private final LinearLayout containerLayout;

    /**
     * Built with index 2 and this as its callback, then attached to the button through
     * setOnThrottledClick so a tap reaches onViewClicked.
     */
    private final View.OnClickListener secondClickListener;

    /**
     * Shows the create-account error message, made visible only when the error code is positive.
     */
    private final TextView titleView;

    private final ProgressBar progressBar;

    /**
     * Two-way binding for the second input: copies its current text into
     * getConfirmEmailInput().text. When the view model, the field or its observable is null, the
     * edit is dropped. Setting the observable sets bit 0x8, and the next pass writes the same text
     * back; TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so no
     * loop forms.
     */
    private InverseBindingListener firstInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(passwordInput);
            CreateAccountViewModel viewModel = ActivityCreateAccountBindingImpl.this.viewModel;
            boolean requiresFieldState = (viewModel != null);
            FieldState confirmEmailField = null;
            if (requiresFieldState) {
                confirmEmailField = viewModel.getConfirmEmailInput();
            }

            if (requiresFieldState) {
                if (confirmEmailField != null) {
                    androidx.databinding.ObservableField<java.lang.String> requiresObservable = confirmEmailField.text;
                    if (null != requiresObservable) {
                        requiresObservable.set(textString);
                    }
                }
            }
        }
    };

    /**
     * Works like firstInputWatcher, but for the email input and getEmailInput().text; a change
     * there sets bit 0x2.
     */
    private InverseBindingListener secondInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(emailInput);
            CreateAccountViewModel viewModel = ActivityCreateAccountBindingImpl.this.viewModel;
            boolean requiresFieldState = (viewModel != null);
            FieldState emailField = null;
            if (requiresFieldState) {
                emailField = viewModel.getEmailInput();
            }

            if (requiresFieldState) {
                if (emailField != null) {
                    androidx.databinding.ObservableField<java.lang.String> requiresObservable = emailField.text;
                    if (null != requiresObservable) {
                        requiresObservable.set(textString);
                    }
                }
            }
        }
    };
    /**
     * Dirty bits, guarded by this: 0x1 title bar, 0x2 and 0x4 email text and error, 0x8
     * second-field text, 0x10 submit enabled, 0x20 error code, 0x40 submitting, 0x80 second-field
     * error, 0x100 new view model, 0x200 full invalidation. Bits 0x400 and 0x800 are set only on
     * the local copy in executeBindings. The field starts at -1 until invalidateAll in the
     * constructor narrows it to 0x200.
     */
    private long dirtyFlags = -1L;

    public ActivityCreateAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_ID_MAP));
    }

    private ActivityCreateAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local field ids, 0 through 7, that onFieldChange switches on. The
        // slot casts must match the layout INCLUDES and VIEW_ID_MAP describe.
        super(bindingComponent, root, 8,
                (TextInputEditText) bindings[5],
                (TextInputLayoutWithError) bindings[4],
                (Button) bindings[6],
                (TextInputEditText) bindings[3],
                (TextInputLayoutWithError) bindings[2],
                (TextView) bindings[9],
                (LayoutBackTitleBarBinding) bindings[8]);
        // executeBindings calls mBindingComponent.getTextInputBindings(), so construction fails at
        // once when no suitable component was passed in.
        ensureBindingComponentIsNotNull(TextInputValidatorBinding.class);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.registerButton.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // These final listener fields are attached to the views only by a pass carrying bit 0x200.
        // The indices come back as sourceId, which run and onViewClicked ignore.
        firstClickListener = new IndexedRunnable(this, 1);
        secondClickListener = new ClickBinding(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits and leads to another rebind instead of being lost.
        long dirtyFlag = 0;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Validator viewModelValidator = null;
        java.lang.String viewModelLowerFieldText = null;
        FieldState viewModelUpperField = null;
        java.lang.String viewModelUpperFieldText = null;
        java.lang.String viewModelUpperFieldError = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSubmitEnabled = null;
        java.lang.Boolean viewModelSubmitEnabledGet = null;
        boolean safeUnboxedSubmitEnabled = false;
        androidx.databinding.ObservableInt viewModelErrorMessage = null;
        int viewModelErrorMessageGet = 0;
        boolean viewModelHasErrorMessage = false;
        java.lang.Boolean viewModelLoadingGet = null;
        boolean safeUnboxedLoading = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        int errorMessageRes = 0;
        java.lang.String viewModelLowerFieldError = null;
        CreateAccountViewModel viewModel = this.viewModel;
        FieldState viewModelLowerField = null;
        // 0x3fe is every bit from 0x2 to 0x200. A title-bar-only change (0x1) reads nothing from
        // the view model and only reruns the title bar at the end.
        if ((dirtyFlag & 0x3feL) != 0) {


            // 0x388 is full invalidation, a new view model, or a second-field error or text
            // change. The FieldState is fetched once here and shared by both nested checks.
            if ((dirtyFlag & 0x388L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getConfirmEmailInput()
                    viewModelLowerField = viewModel.getConfirmEmailInput();
                }


                if ((dirtyFlag & 0x308L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewModelLowerFieldTextObservable = null;
                    if (viewModelLowerField != null) {
                        // read viewModel.getConfirmEmailInput().text
                        viewModelLowerFieldTextObservable = viewModelLowerField.text;
                    }
                    // Re-registering on each pass moves the listener for field id 3 to the current
                    // observable, or removes it when that is null, so a replaced view model stops
                    // driving this input.
                    updateRegistration(3, viewModelLowerFieldTextObservable);


                    if (viewModelLowerFieldTextObservable != null) {
                        // read viewModel.getConfirmEmailInput().text.get()
                        viewModelLowerFieldText = viewModelLowerFieldTextObservable.get();
                    }
                }
                if ((dirtyFlag & 0x380) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewModelLowerFieldErrorObservable = null;
                    if (viewModelLowerField != null) {
                        // read viewModel.getConfirmEmailInput().error
                        viewModelLowerFieldErrorObservable = viewModelLowerField.error;
                    }
                    updateRegistration(7, viewModelLowerFieldErrorObservable);


                    if (viewModelLowerFieldErrorObservable != null) {
                        // read viewModel.getConfirmEmailInput().error.get()
                        viewModelLowerFieldError = viewModelLowerFieldErrorObservable.get();
                    }
                }
            }
            // 0x306 follows the same pattern for the email FieldState, with its text on id 1 and
            // its error on id 2.
            if ((dirtyFlag & 0x306L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getEmailInput()
                    viewModelUpperField = viewModel.getEmailInput();
                }


                if ((dirtyFlag & 0x302L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewModelUpperFieldTextObservable = null;
                    if (viewModelUpperField != null) {
                        // read viewModel.getEmailInput().text
                        viewModelUpperFieldTextObservable = viewModelUpperField.text;
                    }
                    updateRegistration(1, viewModelUpperFieldTextObservable);


                    if (viewModelUpperFieldTextObservable != null) {
                        // read viewModel.getEmailInput().text.get()
                        viewModelUpperFieldText = viewModelUpperFieldTextObservable.get();
                    }
                }
                if ((dirtyFlag & 0x304L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewModelUpperFieldErrorObservable = null;
                    if (viewModelUpperField != null) {
                        // read viewModel.getEmailInput().error
                        viewModelUpperFieldErrorObservable = viewModelUpperField.error;
                    }
                    updateRegistration(2, viewModelUpperFieldErrorObservable);


                    if (viewModelUpperFieldErrorObservable != null) {
                        // read viewModel.getEmailInput().error.get()
                        viewModelUpperFieldError = viewModelUpperFieldErrorObservable.get();
                    }
                }
            }
            // The validator is not observable, so it is re-read only when the view model itself
            // changes or on full invalidation (0x300).
            if ((dirtyFlag & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getEmailValidator()
                    viewModelValidator = viewModel.getEmailValidator();
                }
            }
            if ((dirtyFlag & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSubmitEnabled()
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                }
                updateRegistration(4, viewModelSubmitEnabled);


                // A null observable or null value stays null here and is unboxed to false just
                // below, which leaves the button disabled.
                if (viewModelSubmitEnabled != null) {
                    // read viewModel.getSubmitEnabled().get()
                    viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                }


                // read ViewDataBinding.safeUnbox(viewModel.getSubmitEnabled().get())
                safeUnboxedSubmitEnabled = ViewDataBinding.safeUnbox(viewModelSubmitEnabledGet);
            }
            if ((dirtyFlag & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getErrorCode()
                    viewModelErrorMessage = viewModel.getErrorCode();
                }
                updateRegistration(5, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    // read viewModel.getErrorCode().get()
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }


                // A positive code counts as an error message; 0 or a negative value means none.
                // The 0x800 or 0x400 bit records which branch was taken, on the local copy only.
                viewModelHasErrorMessage = (viewModelErrorMessageGet > 0);
                if ((dirtyFlag & 0x320L) != 0) {
                    if (viewModelHasErrorMessage) {
                        dirtyFlag |= 0x800L;
                    } else {
                        dirtyFlag |= 0x400L;
                    }
                }
            }
            if ((dirtyFlag & 0x340L) != 0) {

                // The loading state comes from getSubmitting and is registered as field id 6. A
                // null value unboxes to false, which hides the progress bar.
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getSubmitting();
                }
                updateRegistration(6, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.getLoading().get()
                    viewModelLoadingGet = viewModelLoading.get();
                }


                // read ViewDataBinding.safeUnbox(viewModel.getLoading().get())
                safeUnboxedLoading = ViewDataBinding.safeUnbox(viewModelLoadingGet);
            }
        }

        if ((dirtyFlag & 0x320L) != 0) {

            // the message resource from the view model, or a generic failure message when there is none
            errorMessageRes = ((viewModelHasErrorMessage) ? viewModelErrorMessageGet : R.string.ui8_m_failed_create_account);
        }
        // The second input shows getConfirmEmailInput().text, the same observable its watcher
        // writes to.
        if ((dirtyFlag & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelLowerFieldText);
        }
        // Only a full invalidation (0x200) attaches the listeners, so they are set once per
        // invalidateAll and not on every change. They read this.viewModel when fired, so after
        // setData they reach the new view model without being attached again.
        if ((dirtyFlag & 0x200L) != 0) {

            ViewBindingAdapters.setOnImeDone(this.passwordInput, firstClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, firstInputWatcher);
            ViewBindingAdapters.setOnThrottledClick(this.registerButton, secondClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, secondInputWatcher);
        }
        if ((dirtyFlag & 0x380L) != 0) {

            ViewBindingAdapters.setErrorText(this.passwordLayout, viewModelLowerFieldError);
        }
        if ((dirtyFlag & 0x300L) != 0) {

            // The same email validator is bound to both layouts, and re-bound only when the view
            // model changes or on full invalidation.
            this.mBindingComponent.getTextInputBindings().bindValidators(this.passwordLayout, viewModelValidator, null, (java.lang.Boolean) true, (java.lang.Boolean) false);
            this.mBindingComponent.getTextInputBindings().bindValidators(this.emailLayout, viewModelValidator, null, (java.lang.Boolean) true, (java.lang.Boolean) false);
            // The title bar receives this screen's view model; the call sits under 0x300, so it
            // runs again after each setData.
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlag & 0x310L) != 0) {

            ViewBindingAdapters.setEnabledRecursive(this.registerButton, safeUnboxedSubmitEnabled);
        }
        if ((dirtyFlag & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, viewModelUpperFieldText);
        }
        if ((dirtyFlag & 0x304L) != 0) {

            ViewBindingAdapters.setErrorText(this.emailLayout, viewModelUpperFieldError);
        }
        // Text and visibility are set together. For example, a code of 0 sets the fallback text
        // but hides the view, while a positive code is used directly as the string resource id and
        // the view is shown.
        if ((dirtyFlag & 0x320L) != 0) {

            this.titleView.setText(errorMessageRes);
            ViewBindingAdapters.setVisibleIf(this.titleView, viewModelHasErrorMessage);
        }
        if ((dirtyFlag & 0x340L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.progressBar, safeUnboxedLoading);
        }
        // Runs the title bar's pending bindings on every pass, including passes caused only by a
        // title-bar change (0x1).
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also returns true while only the title bar has work, so callers see pending work from
        // either binding.
        if (toolbar.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x200 alone satisfies every mask in executeBindings, so
            // one pass refreshes all views and attaches the listeners.
            dirtyFlags = 0x200L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls in executeBindings, and 0 is the contained
        // title bar. Unknown ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((LayoutBackTitleBarBinding) object, fieldId);
            case 1:
                return onChangeUpperFieldText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeUpperFieldError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeLowerFieldText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeSubmitEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeErrorMessage((androidx.databinding.ObservableInt) object, fieldId);
            case 6:
                return onChangeLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeLowerFieldError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        CreateAccountViewModel viewModel = this.viewModel;
        boolean viewModel1 = (viewModel != null);
        if (viewModel1) {
            viewModel.onSubmitClicked();
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void run(int sourceId) {
        CreateAccountViewModel viewModel = this.viewModel;
        boolean viewModel1 = (viewModel != null);
        if (viewModel1) {
            viewModel.onSubmitClicked();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; it goes through setData so the dirty bit and the change
        // notification are applied.
        if (BR.viewModel == variableId) {
            setData((CreateAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(CreateAccountViewModel data) {
        this.viewModel = data;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Each handler from here on reacts only to fieldId 0, a whole-observable change, and sets the
     * one bit for its field. Returning true makes the base class schedule a rebind.
     */
    private boolean onChangeSubmitEnabled(androidx.databinding.ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeLoading(androidx.databinding.ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Bit 0x1 only reruns the title bar's bindings; nothing is re-read from the view model.
     */
    private boolean onChangeToolbar(LayoutBackTitleBarBinding field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeLowerFieldError(androidx.databinding.ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeLowerFieldText(androidx.databinding.ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeUpperFieldError(androidx.databinding.ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeUpperFieldText(androidx.databinding.ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Bit 0x20 drives both the error text and its visibility.
     */
    private boolean onChangeErrorMessage(ObservableInt field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }
}
