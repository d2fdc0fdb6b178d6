/*
 * Drives a subscription upgrade from the description screen. Both button handlers send a
 * ProMonthly subscription update along with the current feature flags, then chain into a fresh
 * fetch of the user's restrictions. The loading flag is raised before the request and cleared when
 * the stream finishes. A successful restriction fetch fires the one-shot premium event, and any
 * failure shows a generic error message.
 */
package com.prilenia.ui8.register.freemium.billing.description;

import android.app.Application;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;
import com.lordemex.domain.subscription.SubscriptionService;
import com.lordemex.domain.userrestrictions.UserRestrictions;
import com.lordemex.domain.userrestrictions.UserRestrictionsRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FreemiumDescriptionViewModel extends BaseViewModel {
    public FreemiumDescriptionViewModel(Application application, UserRestrictionsRepository getUserRestrictionsUseCase, SubscriptionService updateSubscriptionUseCase) {
        super(application);

        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(getUserRestrictionsUseCase, "getUserRestrictionsUseCase");
        Intrinsics.checkNotNullParameter(updateSubscriptionUseCase, "updateSubscriptionUseCase");

        userRestrictionsRepository = getUserRestrictionsUseCase;
        subscriptionService = updateSubscriptionUseCase;
    }

    private void updateSubscription(SubscriptionService.SubscriptionType subscriptionType) {
        // Loading is switched on before the request is built; the doFinally step is what switches
        // it off again.
        setIsLoading(true);

        // Feature flags are read at call time, so each request carries the flags current at that
        // moment.
        SubscriptionService.UpdateSubscriptionData subscriptionData = new SubscriptionService.UpdateSubscriptionData(subscriptionType, FeatureFlags.current());
        // The update's Boolean result is not inspected: any emitted value leads to a restrictions
        // fetch, and doFinally clears loading after completion, error or disposal.
        Observable<UserRestrictions> updateRequest = subscriptionService.updateSubscription(subscriptionData)
                .flatMap(it -> refreshRestrictions(this, it))
                .doFinally(() -> { hideLoading(this); });

        Intrinsics.checkNotNullExpressionValue(updateRequest, "updateSubscriptionUseCas\u2026y { setIsLoading(false) }");
        // OnSuccess receives the fetched restrictions, and OnError receives any failure from
        // either step.
        safeSubscribe(updateRequest, new OnSuccess(), new OnError());
    }

    public final SingleLiveEvent<Boolean> getPremiumEvent() {
        return premiumEvent;
    }

    public final void onSubscribeClicked() {
        updateSubscription(SubscriptionService.SubscriptionType.ProMonthly.INSTANCE);
    }

    public final void onContinueClicked() {
        // Sends the same ProMonthly request as onSubscribeClicked.
        updateSubscription(SubscriptionService.SubscriptionType.ProMonthly.INSTANCE);
    }

    private final class OnSuccess extends Lambda implements Function1 {
        /**
         * The restrictions value is ignored; reaching this point alone fires the premium event.
         */
        public final void invoke(UserRestrictions it) {
            getPremiumEvent().setValue(true);
        }

        @Override
        public Object invoke(Object p1) {
            invoke((UserRestrictions) p1);
            return Unit.INSTANCE;
        }

        OnSuccess() {
            super(1);
        }
    }

    private final class OnError extends Lambda implements Function1 {
        /**
         * Every failure maps to the same unexpected-error string.
         */
        public final void invoke(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            showError(R.string.kUnexpectedErrorHappend);
        }

        @Override
        public Object invoke(Object p1) {
            invoke((Throwable) p1);
            return Unit.INSTANCE;
        }

        OnError() {
            super(1);
        }
    }

    /**
     * Static helper that takes the view model explicitly so the lambda can reach its repository;
     * the Unit argument means the fetch takes no input.
     */
    private static ObservableSource<UserRestrictions> refreshRestrictions(FreemiumDescriptionViewModel viewModel, Boolean it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return viewModel.userRestrictionsRepository.fetchRestrictions(Unit.INSTANCE);
    }

    /**
     * Runs from doFinally, so it executes on success, on error and on disposal.
     */
    private static void hideLoading(FreemiumDescriptionViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.setIsLoading(false);
    }


    private final UserRestrictionsRepository userRestrictionsRepository;
    private final SubscriptionService subscriptionService;
    private final SingleLiveEvent<Boolean> premiumEvent = new SingleLiveEvent<>();
}
