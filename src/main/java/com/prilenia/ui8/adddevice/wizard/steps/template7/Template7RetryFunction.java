/*
 * Zips each retry error with its attempt number, lets the presenter decide through onRetryAttempt,
 * and passes the attempt number on; a throw from the presenter ends retrying.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template7;

public final class Template7RetryFunction implements rx.functions.Func2 {
    public final Template7Presenter presenter;

    public Template7RetryFunction(Template7Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object call(Object error, Object attemptNumber) {
        Template7Presenter presenter = this.presenter;
        Throwable e = (Throwable) error;
        Integer attempt = (Integer) attemptNumber;
        presenter.onRetryAttempt(e, attempt);
        return attempt;
    }
}
