/*
 * Contract for a validation rule. validate reports pass or fail, getDescription gives the message
 * text, and createError builds the throwable. RuleDefaults.validate throws that throwable when
 * validate returns false, rethrowing it unchecked so any Throwable passes through undeclared.
 */
package com.prilenia.ui8.validator.rule;

import com.prilenia.ui8.mvvm.presentation.tools.validator.exception.ValidationException;

public interface Rule<T> {

    Throwable createError();

    String getDescription();

    boolean validate(T item);

    public final class RuleDefaults {

        public static <T> void validate(Rule<T> ruleVar, T item) throws ValidationException {
            try {
                if(!ruleVar.validate(item)) {
                    throw ruleVar.createError();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows the given throwable unchanged without declaring it
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            throw (E) thrown;
        }
    }
}
