package com.prilenia.ui8.services.list;

import androidx.annotation.NonNull;

import com.prilenia.dialog.MessageAndProgressView;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.controller.UserAccountDataLoader;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;
import com.lordemex.domain.util.ErrorUtils;

import rx.Subscription;

/**
 * Loads the user account once and reports whether its email is validated.
 */
public class EmailValidationHelper {

    private final EmailValidationListener listener;
    private final MessageAndProgressView view;
    private Subscription accountSubscription;

    EmailValidationHelper(@NonNull EmailValidationListener listener, @NonNull MessageAndProgressView view) {
        this.listener = listener;
        this.view = view;
    }

    private void onAccountLoaded(UserAccountDataWrapper userAccountDataWrapper) {
        accountSubscription.unsubscribe();
        accountSubscription = null;
        view.showProgressBar(false);
        // A null account is a failed load (its error swallowed), which is reported; a missing
        // email reports nothing, so the presenter stays waiting.
        if (null == userAccountDataWrapper || userAccountDataWrapper.getEmail() == null) {
            if (null == userAccountDataWrapper) {
                listener.onAccountLoadFailed();
            }
            return;
        }
        listener.onEmailChecked(userAccountDataWrapper.isValidated(), userAccountDataWrapper.getEmail());
    }

    public boolean isLoading() {
       return RxJavaUtils.isSubscribed(accountSubscription);
    }

    public void loadAccount() {
        // Starts a load only when none is running; an error is swallowed into a null account.
        if (RxJavaUtils.isUnSubscribed(accountSubscription)) {
            view.showProgressBar(true);
            accountSubscription = ErrorUtils.swallowErrors(new UserAccountDataLoader())
                    .subscribe(this::onAccountLoaded);
        }
    }

    public interface EmailValidationListener {
        void onEmailChecked(boolean validated, String email);

        void onAccountLoadFailed();
    }

}
