/*
 * Loads the additional-service statuses from the shared SessionTracker and tells the listener
 * about the first visible one, or calls onNoneAvailable. On new firmware, the hub's protect status
 * is set to match first, and a successful set also refreshes the house modes. refresh subscribes
 * only for a local controller and only when no subscription is active. Each later refresh asks the
 * tracker for fresh data first. The subscription is released after one batch, which lets the next
 * refresh subscribe again.
 */
package com.prilenia.dashboard.home;

import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.init.ServiceStatusHelper;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.utils.SingletonProvider;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.utils.RxJavaUtils;

import java.util.Collection;

import rx.Subscription;

public class ServicesStatusPresenter {

    /**
     * Hub repository used to set the protect status; loadStatus skips everything when it is null.
     */
    EzloHubRepository view;

    /**
     * Its refreshHouseModes is triggered after each successful protect-status change.
     */
    HouseModeRepositoryImpl dataSource;

    private final ServiceStatusListener listener;

    /**
     * Shared tracker taken from SingletonProvider; it supplies the status collection.
     */
    private final SessionTracker scheduler;

    private Subscription subscription;

    public ServicesStatusPresenter(ServiceStatusListener listener) {
        this.listener = listener;
        DependencyProvider.instance.getAppComponent().injectServices(this);
        this.scheduler = SingletonProvider.getSingleton();
    }

    /**
     * The result is ignored; the house-mode refresh is subscribed without handlers.
     */
    private void onResult(ResultCommon result) throws Exception {
        dataSource.refreshHouseModes().subscribe();
    }

    /**
     * Only an enabled protect status leads to onStatus. The disabled case needs nothing more,
     * because onNoneAvailable was already called.
     */
    private void notifyStatus(boolean enabled, ServicesStatusRequest.AdditionalServiceStatus status, ResultCommon result) throws Exception {
        if (enabled)
            listener.onStatus(status);
    }

    /**
     * Unsubscribing after dispatch lets the next refresh pass its isUnSubscribed check.
     */
    private void onStatusesLoaded(Collection statuses){
        dispatchStatuses(statuses);
        RxJavaUtils.unSubscribe(subscription);
    }

    /**
     * Only the first visible status counts. With [hidden, A, B], only A is reported. A null
     * collection reports nothing, not even onNoneAvailable. On new firmware, onStatus waits until
     * setProtectStatus(true) succeeds.
     */
    private void dispatchStatuses(Iterable<ServicesStatusRequest.AdditionalServiceStatus> statuses) {
        boolean visibleStatusNotFound = true;

        if (statuses != null) {
            for (ServicesStatusRequest.AdditionalServiceStatus status : statuses) {
                if (!ServiceStatusHelper.isVisibleStatus(status))
                    continue;

                if (ControllerUtils.isOnNewFirmware()) {
                    loadStatus(true, status);
                } else {
                    listener.onStatus(status);
                }
                visibleStatusNotFound = false;
                break;
            }
            if (visibleStatusNotFound) {
                listener.onNoneAvailable();

                if (ControllerUtils.isOnNewFirmware())
                    loadStatus(false, null);
            }
        }
    }


    private void loadStatus(boolean enabled, ServicesStatusRequest.AdditionalServiceStatus status) {
        if (view != null)
            view.setProtectStatus(enabled)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(result -> onResult(result))
                .subscribe(result -> notifyStatus(enabled, status, result),
                    Throwable::printStackTrace);
    }

    public void refresh() {
        // A non-null subscription means an earlier load has happened, so the tracker is told to
        // refresh before subscribing again.
        if (RxJavaUtils.isUnSubscribed(subscription) && ControllerUtils.INSTANCE.isLocalController()){
            if (subscription != null)
                scheduler.refreshStatus();

            subscription = scheduler.getServicesCollection().subscribe(this::onStatusesLoaded);
        }
    }

    public interface ServiceStatusListener {

        void onStatus(ServicesStatusRequest.AdditionalServiceStatus status);

        void onNoneAvailable();
    }
}
