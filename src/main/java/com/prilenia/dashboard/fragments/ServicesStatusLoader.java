/*
 * Fetches the services status and publishes each result on a BehaviorSubject, which replays the
 * latest result to new subscribers of getStatusSubject. refresh reads the hasPowerToConnect flag.
 * When the flag is set, it first loads account data and passes the mailing state as the plan;
 * otherwise it requests status with no plan. Each status request waits for the controller sync
 * before running the use case.
 */
package com.prilenia.dashboard.fragments;

import com.prilenia.ui8.utils.ControllerSetup;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.account.tasks.AccountDataUseCase;
import com.lordemex.domain.services.ServicesStatusUseCase;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

public class ServicesStatusLoader {

    private final BehaviorSubject<ServicesStatusRequest.Response> statusSubject = BehaviorSubject.create();

    private Subscription accountSubscription;
    private Subscription statusSubscription;

    /**
     * Set in refresh and read when the status request is built, so the request uses the value from
     * the latest refresh.
     */
    private boolean hasPower;

    private void requestStatus(String currentPlan) {
        if (!RxJavaUtils.isSubscribed(statusSubscription)) {
            // A new chain starts only when RxJavaUtils.isSubscribed reports that the previous one
            // is not active. Errors are turned into a value by ThrowableLoggerAction, and that
            // value goes to the subject like any response.
            statusSubscription =
                    ControllerSetup.syncController()
                            .flatMap(controllerId -> createStatusRequest(currentPlan, controllerId))
                            .onErrorReturn(ThrowableLoggerAction.INSTANCE)
                            .subscribe(statusSubject::onNext);
        }
    }

    private Observable<ServicesStatusRequest.Response> createStatusRequest(String currentPlan, Void controllerId) {
        final ServicesStatusUseCase servicesStatusRequest = new ServicesStatusUseCase(hasPower, currentPlan);
        return servicesStatusRequest.execute();
    }

    private void onAccountData(AccountData accountData) {
        if (accountData != null && accountData.mailing != null) {
            requestStatus(accountData.mailing.state);
        }
        // Released after each result, so the next refresh passes the isUnSubscribed check and
        // loads account data again.
        RxJavaUtils.unSubscribe(accountSubscription);
    }

    private void onAccountError(Throwable error) {
        // A failed account lookup still triggers a status request, without a plan.
        requestStatus(null);
    }

    public Observable<ServicesStatusRequest.Response> getStatusSubject() {
        return statusSubject;
    }

    synchronized public void refresh() {

        hasPower = Injection.provideContext().getResources().getBoolean(R.bool.hasPowerToConnect);

        if (hasPower) {
            if (RxJavaUtils.isUnSubscribed(accountSubscription)) {
                accountSubscription = new AccountDataUseCase()
                        .execute()
                        .subscribe(this::onAccountData, this::onAccountError);
            }
        } else {
            requestStatus(null);
        }
    }

    static void logThrowable(Throwable error) {
        timber.log.Timber.e(error);
    }

    static ServicesStatusRequest.Response nullResponse(Throwable error) {
        return null;
    }
}
