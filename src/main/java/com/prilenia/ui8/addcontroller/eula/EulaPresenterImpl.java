/*
 * Drives the EULA and controller-assignment step of the congratulation screen. On a congratulation
 * screen whose EULA is not yet accepted, the constructor starts fetching the EULA and
 * onViewResumed starts a 1.5 second delay. The fetch finishing and the delay ending each call
 * tryShowContinue, and once both have happened while the view is started, the view shows the
 * country and age panel, after which showEulaLink picks a static or fetched link. In every other
 * case the view shows progress, and the agree action assigns the selected controller, starts a
 * reconnect and moves on to the next screen.
 */
package com.prilenia.ui8.addcontroller.eula;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.prilenia.common.status.ControllerStatusPresenter;
import com.prilenia.common.status.StubbedStatusPresenter;
import com.prilenia.dialog.UserSessionStore;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.management.ControllerManager;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.common.ClientInfo;
import com.prilenia.ui8.controllerselection.SelectedControllerStorage;
import com.prilenia.ui8.utils.ControllerSetup;
import com.prilenia.ui8.utils.MarkupUtils;
import com.prilenia.util.FeatureFlags;
import com.prilenia.util.HubState;
import com.prilenia.util.ServiceLocator;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.service.mios.http.controller.models.ControllerEula;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.privacy.EulaContent;
import com.lordemex.data.utils.Json;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.controller.AssignControllerUseCase;
import com.lordemex.domain.controller.EulaFetchUseCase;
import com.lordemex.domain.privacy.GetEulaContentUseCase;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

import timber.log.Timber;

public class EulaPresenterImpl extends BasePresenter<EulaView> implements EulaPresenter {

    private final boolean hasPrivacyImplementation;
    private final int screenType;
    /**
     * Set by EulaPresenterInjector during injectEulaScreen in onViewResumed; reconnectController
     * reads it, so assignment relies on a resume having happened first.
     */
    ControllerManager eulaUseCase;

    private String eulaText;
    /**
     * True when no EULA fetch is outstanding: loadEula clears it and onEulaLoaded sets it again,
     * so tryShowContinue and showEulaLink wait for the fetch to end.
     */
    private boolean eulaPending = true;
    /**
     * Set only when the resume delay ends.
     */
    private boolean controllerReady;
    private boolean showOnlyEulaLink;

    EulaPresenterImpl(@NonNull EulaView view, int screenType, final boolean hasPrivacyImplementation, final boolean showOnlyEulaLink) {
        super(view);
        this.screenType = screenType;
        this.hasPrivacyImplementation = hasPrivacyImplementation;
        this.showOnlyEulaLink = showOnlyEulaLink;
        // Starting the fetch here lets it run alongside the 1.5 second delay that onViewResumed
        // starts.
        if (screenType == CongratulationFragment.CONGRATULATION_SCREEN && !FeatureFlags.isEulaAccepted()) {
            loadEula();
        }
        setDataActive(false);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Must run before any assignment, because it supplies eulaUseCase for reconnectController.
        DependencyProvider.instance.getAppComponent().injectEulaScreen(this);
        final String mac = SelectedControllerStorage.getMac();
        // A null MAC becomes an empty string; otherwise it is uppercased in the default locale, so
        // "a1:b2" becomes "A1:B2".
        final String macValue = mac == null ? "" : mac.toUpperCase(Locale.getDefault());
        presenterView.showControllerInfo(SelectedControllerStorage.getSerialNumber(), macValue,
                SelectedControllerStorage.getPlatform(),
                screenType == CongratulationFragment.CONGRATULATION_SCREEN && !FeatureFlags.isEulaAccepted() ? R.string.ui8_m_i_agree : R.string.ui7_general_ucase_assign);
        if (screenType == CongratulationFragment.CONGRATULATION_SCREEN && !FeatureFlags.isEulaAccepted()) {
            // On a later resume, after the delay has already ended, the check runs at once instead
            // of waiting again.
            if (controllerReady) {
                tryShowContinue();
            } else {
                rx.Observable.timer(1500L, TimeUnit.MILLISECONDS).compose(RxUtils.applySchedulers()).subscribe(this::onDelayElapsed);
            }
        } else {
            presenterView.setLinkVisible(false);
            presenterView.setProgressVisible(true);
        }
    }

    /**
     * Called with null text when the fetch failed or gave no text; eulaPending becomes true either
     * way so the flow continues, and showEulaLink then falls back to the static link. The EULA
     * version is stored only for a non-null id.
     */
    private void onEulaLoaded(String text, String eulaId) {
        eulaText = text;
        eulaPending = true;
        tryShowContinue();
        if (eulaId != null) {
            UserSessionStore.setEulaVersion(eulaId);
        }
    }

    @Override
    public void onAgreeClicked() {
        // Assigns on the direction screen or once the EULA is accepted; otherwise it only
        // proceeds. If the serial number or MAC is empty, nothing happens.
        if (screenType == CongratulationFragment.DIRECTION_SCREEN || ((screenType == CongratulationFragment.CONGRATULATION_SCREEN) && FeatureFlags.isEulaAccepted())) {
            if (!TextUtils.isEmpty(SelectedControllerStorage.getSerialNumber()) && !TextUtils.isEmpty(SelectedControllerStorage.getMac())) {
                // Errors from the assign use case become FALSE, so the mapper still reconnects and
                // onAssignSuccess still proceeds whatever the result; progress shows from
                // subscription until the chain terminates.
                addDisposable(RxJavaInterop.toV2Single(new AssignControllerUseCase(SelectedControllerStorage.getSerialNumber(), SelectedControllerStorage.getMac()).execute()
                        .map(value -> Boolean.TRUE)
                        .onErrorReturn(e -> Boolean.FALSE)
                        .toSingle())
                        .map(new ControllerAssignMapper(this))
                        .doOnSubscribe(this::showAssignProgress)
                        .doFinally(this::hideAssignProgress)
                        .subscribe(this::onAssignSuccess, e -> Timber.d("Error assign controllers: %s", e.getMessage())));
            }
        } else {
            presenterView.proceedToNextScreen();
        }
    }

    private void showAssignProgress (Disposable disposable) throws Exception{
        showProgressBar(true);
    }

    private void hideAssignProgress () throws Exception{
        showProgressBar(false);
    }

    private void onAssignSuccess (Boolean value) throws Exception {
        presenterView.proceedToNextScreen();
    }

    /**
     * Ignores the assignment result and always starts a reconnect to the selected serial number.
     */
    private Boolean onApply(Boolean isAssigned) throws Exception {
        reconnectController(SelectedControllerStorage.getSerialNumber());
        return isAssigned;
    }

    /**
     * Lets onApply's declared checked exception leave this method, which declares none, so the map
     * stage in the Rx chain reports it as an error.
     */
    public Boolean applyAssignResult(Boolean isAssigned) {
        try {
            onApply(isAssigned);
            return isAssigned;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Connects on the io scheduler and handles the result on the main thread. On success it
     * installs a remote or stubbed status presenter factory depending on the hub state; on failure
     * it removes the controller from the last account, if there is one.
     */
    private void reconnectController(String serialNumber) {
        final Controller.Details controllerDetails = loadControllerDetails();
        // nma is false when no stored details match the current controller key.
        final boolean nma = controllerDetails != null && controllerDetails.isNmaController(getControllerType());
        addDisposable(eulaUseCase.connectUnit(serialNumber, null, Injection.provideContext().getResources().getBoolean(R.bool.isConfirmDisconnectUnitDialogDisplayed))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (HubState.isRemoteConnection()) {
                        ServiceLocator.setConnectionFactory(ControllerStatusPresenter::new);
                    } else {
                        ServiceLocator.setConnectionFactory((provider, handler) -> new StubbedStatusPresenter(handler));
                    }
                    ControllerSetup.checkNotificationPermission(nma);
                    Timber.d("Successfully connected to %s", Injection.provideControllerKey());
                }, e -> {
                    Timber.d("Failed to reconnect to %s", Injection.provideControllerKey());
                    if (Injection.provideAccounts().getLastAccount() != null) {
                        Injection.provideAccounts().getLastAccount().removeController(serialNumber);
                        e.printStackTrace();
                    }
                })
        );
    }

    /**
     * Returns the stored details whose pKDevice equals the current controller key, or null when
     * nothing is stored or nothing matches. A list that fails to deserialize is cleared, so later
     * calls do not parse it again.
     */
    private Controller.Details loadControllerDetails() {
        final String controllerDetailsJson = Injection.providePersister().get(Persister.Keys.ControllerDetails);
        if (controllerDetailsJson != null) {
            try {
                final List<Controller.Details> detailsList = Json.get().listFromJson(controllerDetailsJson, Controller.Details.class);
                for (Controller.Details details : detailsList) {
                    if (Injection.provideControllerKey().equals(details.pKDevice)) {
                        return details;
                    }
                }
            } catch (IOException e) {
                Timber.e(e, "Unable to deserialize controller details list");
                Injection.providePersister().set(Persister.Keys.ControllerDetails, null);
            }
        }
        return null;
    }

    private void onEulaContent(EulaContent eulaContent) {
        if (eulaContent != null) {
            // pkEula is converted with String.valueOf before it is stored as the EULA version.
            onEulaLoaded(eulaContent.eulaContent, String.valueOf(eulaContent.pkEula));
        } else {
            onEulaLoaded(null, null);
        }
    }

    private void onControllerEula(final ControllerEula eula) {
        // An EULA with no text counts as missing, so its id is not stored either.
        if (eula != null && eula.eula != null) {
            onEulaLoaded(eula.eula, eula.pK_Eula);
        } else {
            onEulaLoaded(null, null);
        }
    }

    private void onDelayElapsed(final Long aLong) {
        controllerReady = true;
        tryShowContinue();
    }

    private void tryShowContinue() {
        // All three conditions must hold: the view is started, the delay has ended, and no fetch
        // is outstanding. Whichever of the fetch or the delay finishes last shows the panel.
        if (isStarted() && controllerReady && eulaPending) {
            presenterView.showCountryAgePrivacy();
        }
    }

    private void loadEula() {
        eulaPending = false;
        // With a privacy implementation, it loads localized EULA content using the default
        // language id; otherwise it loads the controller EULA.
        addSubscription(hasPrivacyImplementation ? fetchControllerEula() : fetchEula());
    }

    private Subscription fetchEula() {
        final EulaFetchUseCase fetchUseCase = new EulaFetchUseCase();
        return fetchUseCase.execute()
                .take(1)
                .onErrorReturn(EulaErrorHandler.INSTANCE)
                .subscribe(this::onControllerEula);
    }

    private Subscription fetchControllerEula() {
        final GetEulaContentUseCase contentUseCase = new GetEulaContentUseCase(ClientInfo.getDefaultLanguageId());
        return contentUseCase.execute()
                .take(1)
                .onErrorReturn(ContentErrorHandler.INSTANCE)
                .subscribe(this::onEulaContent);
    }

    @Override
    public void showEulaLink() {
        if (isStarted() && controllerReady && eulaPending) {
            // Uses the same readiness check as tryShowContinue. Missing or empty text, or the
            // showOnlyEulaLink resource, gives the static link; privacy content is converted from
            // markup to spanned text, and controller EULA text is shown as is.
            if (eulaText == null || TextUtils.isEmpty(eulaText) || showOnlyEulaLink) {
                presenterView.showStaticLink();
            } else {
                presenterView.showLink(hasPrivacyImplementation ? MarkupUtils.toSpannedText(eulaText) : eulaText);
            }
        }
    }

}
