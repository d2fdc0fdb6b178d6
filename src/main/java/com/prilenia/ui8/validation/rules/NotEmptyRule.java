/*
 * Rule that accepts only a String that is non-empty after trimming. On failure it reports
 * EmptyFieldValExc and a required-field message built from the field name.
 */
package com.prilenia.ui8.validation.rules;

import android.text.TextUtils;

import com.prilenia.ui8.validator.rule.Rule;
import com.prilenia.ui8.mvvm.presentation.tools.validator.exception.EmptyFieldValExc;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NotEmptyRule<T> implements Rule<T> {

    private final String fieldName;

    public NotEmptyRule(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public Throwable createError() {
        return new EmptyFieldValExc();
    }

    @Override
    public String getDescription() {
        // With a field name, the description is the name, a space and the stripped required-field
        // key. Without one, it falls back to the stripped generic empty-field key.
        String desc = fieldName != null ? Intrinsics.stringPlus(Intrinsics.stringPlus(fieldName, " "), com.prilenia.ui8.dashboard.util.StringsKt.stripDoubleBrackets("toast_template_field_required")) : null;
        return desc == null ? com.prilenia.ui8.dashboard.util.StringsKt.stripDoubleBrackets("ezlo.error.message.field_should_not_empty") : desc;
    }

    @Override
    public boolean validate(T item) {
        // Any non-String input, including null or another CharSequence, counts as empty. So "  "
        // and a StringBuilder holding text both fail.
        return !TextUtils.isEmpty((CharSequence)(item instanceof String ? StringsKt.trim((CharSequence) item).toString() : null));
    }
}
