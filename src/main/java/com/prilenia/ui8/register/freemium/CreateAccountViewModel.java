/*
 * Drives the create-account screen: two email fields, the submit button state and the account
 * creation call. The validator built in the constructor checks for a non-empty value and a valid
 * email format, then reports each result to validateEmails for the email field or the confirmation
 * field, depending on busy. Submit becomes enabled only when both emails are filled, valid and
 * equal. onSubmitClicked then runs createAccount, whose asynchronous result or error comes back
 * through the static bridge methods to update the loading, submitting, submit and error state.
 * View clicks are forwarded through clickEvent.
 */
package com.prilenia.ui8.register.freemium;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.accountsetup.CreateAccountError;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.prilenia.ui8.validation.rules.EmailFormatValidator;
import com.prilenia.ui8.validation.rules.Validator;
import com.prilenia.ui8.dashboard.util.ObservableConvertersKt;
import com.prilenia.ui8.register.manual.FieldState;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;
import com.lordemex.domain.account.tasks.CreateAccountUseCase;
import com.lordemex.domain.useCases.account.utils.HttpErrorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CreateAccountViewModel extends BaseViewModel implements TitledScreen {
    /**
     * Chooses which field validator results apply to: true means the email field, false the
     * confirmation field. It is set from outside through setBusy.
     */
    private boolean busy;
    private final Validator<CharSequence> emailValidator;
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private final FieldState emailInput = new FieldState();
    private final FieldState confirmEmailInput = new FieldState();
    /**
     * Message resource id of the last account creation error; zero until the first failure.
     */
    private final ObservableInt errorCode = new ObservableInt();
    /**
     * Starts as FALSE and gates onSubmitClicked.
     */
    private final ObservableField<Boolean> canSubmit = new ObservableField<>(Boolean.FALSE);
    private final ObservableField<Boolean> submitting = new ObservableField<>(Boolean.FALSE);
    private final SingleLiveEvent<Boolean> clickEvent = new SingleLiveEvent<>();
    private final MutableLiveData<CharSequence> title = new MutableLiveData<>(getString(R.string.ui8_new_to_mios));
    private final MutableLiveData<Boolean> termsVisible;
    private final MutableLiveData<Boolean> termsEnabled;

    public CreateAccountViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Both terms flags start as TRUE, and nothing else in this class writes them.
        MutableLiveData<Boolean> visible = new MutableLiveData<>();
        visible.setValue(Boolean.TRUE);
        this.termsVisible = visible;
        MutableLiveData<Boolean> enabled = new MutableLiveData<>();
        enabled.setValue(Boolean.TRUE);
        this.termsEnabled = enabled;
        // Kotlin default-arguments constructor: only the mode is passed explicitly
        Validator<CharSequence> validator = new Validator<>(Validator.ValidateType.NOT_EMPTY, null, null, null, 14, null);
        // EmailFormatValidator is added to the rules the validator runs, alongside its NOT_EMPTY
        // mode.
        validator.getRules().add(new EmailFormatValidator());

        // Re-checks the email field while busy, otherwise the confirmation field
        final class OnEmailValidated extends Lambda implements Function1 {
            OnEmailValidated() {
                // Arity 1, since the lambda takes the single validation result.
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // The generic entry point unboxes the Boolean and calls the typed overload,
                // returning Unit as Kotlin's empty result.
                invoke(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean z) {
                if (CreateAccountViewModel.this.isBusy()) {
                    CreateAccountViewModel.applyValidation(CreateAccountViewModel.this, z, CreateAccountViewModel.this.getEmailInput());
                } else {
                    CreateAccountViewModel.applyValidation(CreateAccountViewModel.this, z, CreateAccountViewModel.this.getConfirmEmailInput());
                }
            }
        }
        validator.setOnResult(new OnEmailValidated());
        Unit unit = Unit.INSTANCE;
        this.emailValidator = validator;
    }

    /**
     * Public static bridges let the local lambda classes and HandleResponseFunction reach the
     * private handlers.
     */
    public static final void applyValidation(CreateAccountViewModel createAccountViewModel, boolean z, FieldState fieldState) {
        createAccountViewModel.validateEmails(z, fieldState);
    }

    public static final void handleError(CreateAccountViewModel createAccountViewModel, Throwable th) {
        createAccountViewModel.onCreateAccountError(th);
    }

    public static final void handleResponse(CreateAccountViewModel createAccountViewModel, boolean z) {
        createAccountViewModel.onCreateAccountResult(z);
    }

    private final void validateEmails(boolean z, FieldState fieldState) {
        if (!Intrinsics.areEqual(fieldState.text.get(), "") && String.valueOf(fieldState.text.get()).length() > 1) {
            if (!z) {
                fieldState.error.set(getString(R.string.ui8_failed_validation_message_email));
            } else if (!Intrinsics.areEqual(this.emailInput.text.get(), "") && !Intrinsics.areEqual(this.confirmEmailInput.text.get(), "")) {
                if (Intrinsics.areEqual(this.emailInput.text.get(), this.confirmEmailInput.text.get())) {
                    setSubmitEnabled(true);
                    // Both errors are cleared, since a match also resolves a mismatch error left
                    // on the other field.
                    this.confirmEmailInput.error.set("");
                    this.emailInput.error.set("");
                    return;
                }
                fieldState.error.set(getString(R.string.ui8_emails_dont_match_error));
                setSubmitEnabled(false);
            } else {
                fieldState.error.set("");
            }
        } else {
            fieldState.error.set("");
        }
    }

    private final void setSubmitEnabled(boolean z) {
        this.canSubmit.set(Boolean.valueOf(z));
    }

    /**
     * Every failure resets submitting, loading and submit, and first assumes the UNKNOWN message.
     */
    private final void onCreateAccountError(Throwable th) {
        Boolean bool = Boolean.FALSE;
        this.submitting.set(bool);
        this.isLoading.setValue(bool);
        this.errorCode.set(CreateAccountError.UNKNOWN.messageId);
        this.canSubmit.set(bool);
        if (th instanceof HttpErrorUtils.CreateAccountException) {
            String errorMessage = ((HttpErrorUtils.CreateAccountException) th).errorMessage;
            Intrinsics.checkNotNullExpressionValue(errorMessage, "error.errorMessage");
            // A case-insensitive comparison: only this server message maps to
            // EMAIL_ALREADY_EXISTS, and any other text keeps UNKNOWN.
            if (StringsKt.equals(errorMessage, "ERROR:Email already exists", true)) {
                this.errorCode.set(CreateAccountError.EMAIL_ALREADY_EXISTS.messageId);
                // A single space is a non-empty error value on the email field, unlike the "" used
                // elsewhere to clear errors.
                this.emailInput.error.set(" ");
            }
        }
    }

    /**
     * A true result sets loading and keeps submit enabled, and a false result turns both off.
     * submitting always returns to FALSE.
     */
    private final void onCreateAccountResult(boolean z) {
        this.isLoading.setValue(Boolean.valueOf(z));
        this.submitting.set(Boolean.FALSE);
        setSubmitEnabled(z);
    }

    private final void createAccount() {
        // Disabled first, so onSubmitClicked cannot start a second request while this one runs.
        setSubmitEnabled(false);
        this.submitting.set(Boolean.TRUE);
        // Only the email field's text is taken from the form for this call.
        rx.Observable<Boolean> perform = new CreateAccountUseCase("__AUTOGENERATED__", "", String.valueOf(this.emailInput.text.get())).execute();
        Intrinsics.checkNotNullExpressionValue(perform, "CreateAccountUseCase(USE…t().toString()).perform()");
        final class CreateAccountErrorHandler extends Lambda implements Function1 {
            CreateAccountErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                CreateAccountViewModel.handleError(CreateAccountViewModel.this, it);
            }
        }
        // The RxJava 1 observable is converted to RxJava 2 before safeSubscribe. Success goes to
        // HandleResponseFunction and errors go to CreateAccountErrorHandler.
        safeSubscribe(ObservableConvertersKt.toV2Observable2(perform), new HandleResponseFunction(this), new CreateAccountErrorHandler());
    }

    @Override
    public void bind(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // postValue hands TRUE to the main thread, so bind may be called from any thread.
        this.clickEvent.postValue(Boolean.TRUE);
    }

    public final FieldState getConfirmEmailInput() {
        return this.confirmEmailInput;
    }

    public final FieldState getEmailInput() {
        return this.emailInput;
    }

    public final Validator<CharSequence> getEmailValidator() {
        return this.emailValidator;
    }

    public final ObservableInt getErrorCode() {
        return this.errorCode;
    }

    public final SingleLiveEvent<Boolean> getClickEvent() {
        return this.clickEvent;
    }

    @Override
    public MutableLiveData<CharSequence> getTitle() {
        return this.title;
    }

    @Override
    public MutableLiveData<Boolean> getLoading() {
        return this.termsVisible;
    }

    public final MutableLiveData<Boolean> getIsLoading() {
        return this.isLoading;
    }

    public final ObservableField<Boolean> getSubmitEnabled() {
        return this.canSubmit;
    }

    public final boolean isBusy() {
        return this.busy;
    }

    public final ObservableField<Boolean> getSubmitting() {
        return this.submitting;
    }

    public final void onSubmitClicked() {
        // areEqual tolerates a null value, and a request starts only when canSubmit holds TRUE.
        if (Intrinsics.areEqual(this.canSubmit.get(), Boolean.TRUE)) {
            createAccount();
        }
    }

    public final void setBusy(boolean z) {
        this.busy = z;
    }
}
