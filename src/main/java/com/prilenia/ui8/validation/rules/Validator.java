/*
 * Checks a CharSequence against an ordered list of rules chosen by a ValidateType, and acts as a
 * Rule itself. validate walks the rules in order and stops at the first failure, copying that
 * rule's description into its own. It reports the outcome to the optional onResult callback.
 * validateOrThrow turns a false result into a ValidateionExc through Rule.RuleDefaults. The list
 * is built once in the constructor, but getRules returns the live list, so rules added through it
 * take part in later checks.
 */
package com.prilenia.ui8.validation.rules;

import com.prilenia.ui8.validator.rule.Rule;
import com.prilenia.ui8.mvvm.presentation.tools.validator.exception.ValidateionExc;
import com.prilenia.ui8.mvvm.presentation.tools.validator.exception.ValidationException;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Validator<T extends java.lang.CharSequence>  implements Rule<T>
{
    public enum ValidateType
    {
        EMAIL,
        PASSWORD,
        NAME,
        EZLO_SERIAL,
        DOOR_LOCK_USER_CODE,
        NOT_EMPTY,
        CUSTOM_VALIDATION;
    }

    /**
     * Receives false at the first failing rule, or the final outcome once all rules pass. When
     * null, the result is only returned.
     */
    private Function1<? super Boolean, Unit> onResult;

    public final List<Rule<T>> getRules() {
        return rules;
    }

    public final void setOnResult(Function1<? super Boolean, Unit> onResult) {
        this.onResult = onResult;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Starts empty and is overwritten only on failure. After a failed check followed by a passing
     * one, it still holds the earlier failure's text.
     */
    private String description;

    public void validateOrThrow(T value) throws ValidationException {
        Rule.RuleDefaults.validate(this, value);
    }

    /**
     * A value that is not a CharSequence fails the cast with ClassCastException. That exception,
     * or the checked ValidationException, is rethrown unchanged without being declared.
     */
    public void validateUnchecked(Object value) {
        try {
            validateOrThrow((T) (CharSequence) value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean validate(T it) {
        Function1<? super Boolean, Unit> callback;
        Iterator<Rule<T>> iterator = rules.iterator();

        for (;;)
        {
            if (!iterator.hasNext()) {
                break;
            }
            Rule<T> rule = iterator.next();
            // Rules run in list order and the first false wins. For EMAIL, the emptiness rule's
            // description is reported before the format rule runs.
            if (!rule.validate(it))
            {
                setDescription(rule.getDescription());
                callback = onResult;
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
                return false;
            }
        }

        // An empty rule list counts as failure. CUSTOM_VALIDATION with a null or empty list
        // therefore makes every value invalid, and onResult gets false.
        boolean success = !rules.isEmpty();
        callback = onResult;
        if (callback != null) {
            callback.invoke(success);
        }
        return success;
    }

    private java.util.List<Rule<T>> rules;

    public Validator(
            ValidateType validateType,
            String fieldName,
            java.util.List<? extends Rule<T>> customValidatoinRules,
            Function1<? super Boolean, Unit> onResult
    ){
        rules = new java.util.ArrayList();


        this.onResult = onResult;
        description = "";
        List<Rule<T>> validators = null;
        switch (validateType)
        {
            case EMAIL:
                validators = CollectionsKt.mutableListOf(new EmptyEmailValidator<>(), new EmailFormatValidator<>());
                break;
            case PASSWORD:
                validators = CollectionsKt.mutableListOf(new EmptyPasswordValidator<>(), new PasswordFormatValidator<>());
                break;
            case NAME:
                validators = CollectionsKt.mutableListOf(new EmptyNameValidator<>());
                break;
            case EZLO_SERIAL:
                validators = CollectionsKt.mutableListOf(new EzloSerialEmptyValidator<>(), new EzloSerialFormatValidator<>());
                break;
            case DOOR_LOCK_USER_CODE:
                // Only this case and NOT_EMPTY pass fieldName on, where it feeds NotEmptyRule's
                // description. The other types ignore it.
                validators = CollectionsKt.mutableListOf(new NotEmptyRule<>(fieldName), new UserCodeLengthValidator<>());
                break;
            case NOT_EMPTY:
                validators = CollectionsKt.mutableListOf(new NotEmptyRule<>(fieldName));
                break;
            case CUSTOM_VALIDATION:
                // The caller's list is copied, so later changes to it do not affect this
                // validator.
                validators = customValidatoinRules == null ? null : CollectionsKt.toMutableList(customValidatoinRules);
                if(validators == null) {
                    validators = CollectionsKt.toMutableList(CollectionsKt.emptyList());
                }
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        rules = validators;
    }


    /**
     * Default-argument bridge: mask bits 2, 4 and 8 null out fieldName, the custom rule list and
     * onResult. For example, mask 14 with NOT_EMPTY gives a rule whose description falls back to
     * the generic empty-field message.
     */
    public Validator(ValidateType validateType, String fieldName, List list, Function1 onResult, int mask, DefaultConstructorMarker marker) {
        this(validateType, (mask & 2) != 0 ? null : fieldName, (mask & 4) != 0 ? null : list, (mask & 8) != 0 ? null : onResult);
    }

    @Override
    public Throwable createError() {
        // This is what validateOrThrow throws when validate returns false.
        return new ValidateionExc();
    }

    // Rethrows the given throwable unchanged without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
