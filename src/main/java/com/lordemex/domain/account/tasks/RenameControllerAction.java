/*
 * Renames a controller on the server through the last account's credentials service, then applies
 * the new name to the account's local controller.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class RenameControllerAction implements UseCase<Boolean> {

    private long controllerPK;
    private String controllerId;
    private String newName;

    public RenameControllerAction(long controllerPK, String controllerId, String newName) {
        this.controllerPK = controllerPK;
        this.controllerId = controllerId;
        this.newName = newName;
    }

    private void applyNameLocally(Account account, Boolean success) {
        // The local copy changes only when the server reports true, so a refused rename leaves the
        // displayed name as it was.
        if (success) {
            account.getController(controllerId).updateControllerName(newName);
        }
    }

    @Override
    public Observable<Boolean> execute() {
        Account account = Injection.provideAccounts().getLastAccount();
        // The local update runs in doOnNext, after the server replies and before the item reaches
        // the subscriber.
        return account.getCredentialsService()
                .updateControllerName(controllerPK, controllerId, newName)
                .doOnNext((Boolean success) -> applyNameLocally(account, success))
                .compose(RxUtils.applyNewThread());
    }
}
