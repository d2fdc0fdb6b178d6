/*
 * An Rx1 error mapper that prints the stack trace and returns the throwable itself as the
 * replacement item, so onErrorReturn emits it and completes.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template3;

import rx.functions.Func1;

public final class TemplateErrorLogger implements Func1 {
    public static final TemplateErrorLogger INSTANCE = new TemplateErrorLogger();

    private TemplateErrorLogger() {
    }

    public final Object call(Object error) {
        Throwable throwable = (Throwable) error;
        throwable.printStackTrace();
        return throwable;
    }
}
