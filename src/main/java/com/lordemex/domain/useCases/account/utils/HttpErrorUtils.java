/*
 * Turns Retrofit HTTP errors from account calls into RxJava 1 Observables. Each handler reads the
 * error body text and compares it, ignoring case, with fixed server messages. On a match it
 * returns an error Observable that wraps a typed exception keeping that text. Any other throwable,
 * including an HTTP error with an unmatched message, becomes Observable.just(null), so the failure
 * turns into a single null item.
 */
package com.lordemex.domain.useCases.account.utils;

import java.io.IOException;

import rx.Observable;

import timber.log.Timber;

import retrofit2.HttpException;

public final class HttpErrorUtils {

    /**
     * Reads the response error body as a string. On IOException it logs through Timber and returns
     * null, and null then matches no handler message because equalsIgnoreCase is called on the
     * constant.
     */
    private static String extractErrorMessage(HttpException exp) {
        String responseString;
        try {
            responseString = exp.response().errorBody().string();
        } catch (IOException e) {
            Timber.e("could not extract error message from " + exp.getMessage() + " : " + e.getMessage());
            responseString = null;
        }
        return responseString;
    }

    public static Observable<? extends Boolean> changePasswordErrorHandler(Throwable throwable) {
        // Default result when no known message matches: one null item instead of an error.
        Observable<? extends Boolean> result = Observable.just(null);

        if (throwable instanceof HttpException) {
            String errorMessage = extractErrorMessage((HttpException) throwable);
            // The constant-first comparison keeps a null message from throwing. Because case is
            // ignored, a body of "error:invalid parameters:newpassword" still matches.
            if ("ERROR:No matching username:password in database".equalsIgnoreCase(errorMessage) ||
                    "ERROR:Invalid parameters:NewPassword".equalsIgnoreCase(errorMessage)) {
                result = Observable.error(new ChangePasswordException(throwable, errorMessage));
            }
        }

        return result;
    }

    /**
     * Generic over T so the handler can sit in any Observable chain. It applies the same
     * default-null and error-on-match logic as changePasswordErrorHandler, with the
     * account-creation messages.
     */
    public static <T> Observable<? extends T> createAccountErrorHandler(Throwable throwable) {
        Observable<? extends T> result = Observable.just(null);


        if (throwable instanceof HttpException) {
            String errorMessage = extractErrorMessage((HttpException) throwable);

            if ("ERROR:Email already exists".equalsIgnoreCase(errorMessage) ||
                    "ERROR:Username already exists".equalsIgnoreCase(errorMessage)) {
                result = Observable.error(new CreateAccountException(throwable, errorMessage));
            }
        }

        return result;
    }

    /**
     * Carries the matched server text in errorMessage and the original HttpException as its cause.
     * The constructor is package-private, so only code in this package can create one.
     */
    public static class ChangePasswordException extends Exception {

        public final String errorMessage;

        ChangePasswordException(Throwable t, String errorMessage) {
            super(t);
            this.errorMessage = errorMessage;
        }
    }

    public static class CreateAccountException extends Exception {

        public final String errorMessage;

        CreateAccountException(Throwable t, String errorMessage) {
            super(t);
            this.errorMessage = errorMessage;
        }
    }
}
