package com.prilenia.ui8.register.account;

/**
 * Base presenter and view of an account-setup step (notifications, e-mail and phone validation).
 * The step contracts that extend them declare their own methods.
 */
public final class AccountContract {
    private AccountContract() {
    }

    public interface Presenter {
    }

    public interface View {
    }
}
