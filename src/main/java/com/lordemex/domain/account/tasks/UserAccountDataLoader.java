/*
 * Emits the user account data of the account that AccountSource provides, optionally asking for
 * fresh data first. The data is read from that account's UserAccountDataHolder, and
 * RxUtils.applySchedulers chooses threads for the caller.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.accounts.UserAccountDataHolder;
import com.lordemex.data.service.mios.models.controller.UserAccountData;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.connection.AccountSource;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UserAccountDataLoader implements UseCase<UserAccountData> {

    /**
     * When true, each account that arrives triggers a refresh of its holder before the holder's
     * Observable is returned.
     */
    private final boolean refresh;

    public UserAccountDataLoader(boolean refresh) {
        this.refresh = refresh;
    }

    private Observable<UserAccountData> loadUserAccountData(Account account) {
        // An absent account yields one null item instead of an error, so subscribers must accept
        // null data.
        if (account == null) {
            return Observable.just(null);
        } else {
            UserAccountDataHolder holder = account.getUserAccountDataHolder();
            // refresh is called before the Observable is returned, so the returned stream can
            // carry the reloaded data.
            if (refresh) {
                holder.refresh();
            }
            return holder.getUserAccountDataObservable();
        }
    }

    @Override
    public Observable<UserAccountData> execute() {
        // Each account AccountSource emits is mapped to its data on the io scheduler, so a later
        // account switch produces data for the new account.
        return new AccountSource().execute()
                .observeOn(Schedulers.io())
                .flatMap((Account it) -> loadUserAccountData(it))
                .compose(RxUtils.applySchedulers());
    }
}
