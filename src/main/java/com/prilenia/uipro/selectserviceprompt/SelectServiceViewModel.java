/*
 * Backs a prompt that connects the user to a controller and checks a stored Azure token.
 * Construction starts a controller-list request from the unit repository, and a list of exactly
 * one entry remembers that controller's key. checkAzureToken reads the persisted token JSON and
 * raises either tokenValid or loginRequired. connectSelected then either saves unit details for
 * the remembered key and raises connected, or raises needsSelection so the screen can ask the user
 * to pick. Observers read the LiveData getters, while loading is a plain field read through
 * getLoading.
 */
package com.prilenia.uipro.selectserviceprompt;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.dashboard.actions.ConstellationConnectEvent;
import com.prilenia.ui8.dashboard.actions.EnergyAccounts;
import com.lordemex.data.accounts.VhubAzureToken;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.utils.Json;
import com.lordemex.domain.repositories.base.UnitRepository;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"CheckResult"})
public final class SelectServiceViewModel extends BaseViewModel {
    private final AnalyticsTracker analyticsManager;
    private final SingleLiveEvent<Boolean> connected;
    // Set only when the controller list has exactly one entry. While it stays null,
    // connectSelected goes to needsSelection.
    private String controllerKey;
    // Plain flag, not LiveData, so changing it notifies no observer. It becomes true after an
    // empty list or a failed request.
    private boolean loading;
    // MutableLiveData keeps its last value, so an observer that attaches later still sees the
    // current loginRequired and promptVisible states.
    private final MutableLiveData<Boolean> loginRequired;
    private final SingleLiveEvent<Boolean> needsSelection;
    private final MutableLiveData<Boolean> promptVisible;
    private final SingleLiveEvent<Boolean> tokenValid;
    private final UnitRepository unitRepository;

    public SelectServiceViewModel(Application application, UnitRepository unitRepository, AnalyticsTracker analyticsManager) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(unitRepository, "unitRepository");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.unitRepository = unitRepository;
        this.analyticsManager = analyticsManager;
        this.promptVisible = new MutableLiveData<>();
        this.loginRequired = new MutableLiveData<>();
        this.tokenValid = new SingleLiveEvent<>();
        this.needsSelection = new SingleLiveEvent<>();
        this.connected = new SingleLiveEvent<>();
        // The request is subscribed on the io scheduler, and a failure is turned into the
        // onControllersError result before it reaches the subscriber below.
        io.reactivex.Observable controllersRequest = unitRepository.getControllers().onErrorReturn(new Function() {
            @Override
            public final Object apply(Object error) {
                return SelectServiceViewModel.onControllersError(SelectServiceViewModel.this, (Throwable) error);
            }
        }).subscribeOn(Schedulers.io());
        Consumer consumer = new Consumer() {
            @Override
            public final void accept(Object controllers) {
                SelectServiceViewModel.onControllersLoaded(SelectServiceViewModel.this, (List) controllers);
            }
        };
        // Receives only errors that get past onErrorReturn, and just logs them.
        Consumer errorConsumer = new Consumer() {
            @Override
            public final void accept(Object error) {
                SelectServiceViewModel.onControllersFailed((Throwable) error);
            }
        };
        controllersRequest.subscribe(consumer, errorConsumer);
    }

    private static final List onControllersError(SelectServiceViewModel viewModel, Throwable it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // Sets the same flag that an empty list sets, then logs the failure.
        viewModel.setLoading(true);
        timber.log.Timber.e(it);
        return null;
    }

    // A single controller is remembered so it can be connected without a selection step.
    private static final void onControllersLoaded(SelectServiceViewModel viewModel, List list) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // An empty list sets the flag to true and any non-empty list clears it. For example, three
        // controllers give false and leave controllerKey untouched.
        viewModel.setLoading(list.isEmpty());
        if (list.size() == 1) {
            // The element is cast to Controller.Simple, and its pKDevice becomes the key that
            // connectSelected uses.
            viewModel.controllerKey = ((Controller.Simple) list.get(0)).pKDevice;
        }
    }

    private static final void onControllersFailed(Throwable it) {
        timber.log.Timber.e(it);
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final SingleLiveEvent<Boolean> getTokenValid() {
        return this.tokenValid;
    }

    public final SingleLiveEvent<Boolean> getNeedsSelection() {
        return this.needsSelection;
    }

    public final MutableLiveData<Boolean> getLoginRequired() {
        return this.loginRequired;
    }

    public final MutableLiveData<Boolean> getPromptVisible() {
        return this.promptVisible;
    }

    public final SingleLiveEvent<Boolean> getConnected() {
        return this.connected;
    }

    // The energy-accounts event is logged before any token check, so it is recorded whatever the
    // outcome.
    public final void checkAzureToken() {
        this.analyticsManager.logEvent(EnergyAccounts.INSTANCE);
        String tokenJson = Injection.providePersister().get(Persister.Keys.AzureToken);
        // A null or empty stored string means no token was saved, so the user must log in.
        if (tokenJson == null || tokenJson.length() == 0) {
            setLoginRequired(true);
            return;
        }
        try {
            // Any parse failure lands in the catch below and is handled like a missing token.
            VhubAzureToken azureToken = Json.get().fromJson(tokenJson, VhubAzureToken.class);
            // The current time is cut to whole seconds to compare with expires_on. For example,
            // 5999 ms gives 5, so an expires_on of 5 still counts as valid and an expires_on of 4
            // does not.
            if (System.currentTimeMillis() / 1000 <= azureToken.getExpires_on()) {
                this.tokenValid.setValue(true);
            } else {
                setLoginRequired(true);
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
            setLoginRequired(true);
        }
    }

    public final void connectSelected() {
        this.analyticsManager.logEvent(ConstellationConnectEvent.INSTANCE);
        // Reads the field once, so the null check and the connect call use the same value.
        String key = this.controllerKey;
        if (key != null) {
            Intrinsics.checkNotNull(key);
            connectTo(key);
            return;
        }
        // With no remembered key, the screen is asked to let the user choose a controller.
        this.needsSelection.setValue(true);
    }

    private final void connectTo(String controllerKey) {
        setIsLoading(true);
        // The details looked up from storage may be null and are passed as they are, together with
        // the key and a false flag.
        Completable saveRequest = this.unitRepository.saveUnitDetails(controllerKey, findControllerDetails(), false).subscribeOn(Schedulers.io());
        // Results come back on the main thread because the callbacks call LiveData.setValue, which
        // must run there.
        Completable saveOnMain = saveRequest.observeOn(AndroidSchedulers.mainThread());
        Action action = new Action() {
            @Override
            public final void run() {
                SelectServiceViewModel.onConnectSuccess(SelectServiceViewModel.this);
            }
        };
        Consumer consumer = new Consumer() {
            @Override
            public final void accept(Object error) {
                SelectServiceViewModel.onConnectError(SelectServiceViewModel.this, (Throwable) error);
            }
        };
        saveOnMain.subscribe(action, consumer);
    }

    private static final void onConnectSuccess(SelectServiceViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        timber.log.Timber.d("Successfully connected to %s", Injection.provideControllerKey());
        viewModel.setIsLoading(false);
        // Loading is cleared before connected fires, so observers that react to connected already
        // see loading off.
        viewModel.getConnected().setValue(true);
    }

    private static final void onConnectError(SelectServiceViewModel viewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.setIsLoading(false);
        timber.log.Timber.d("Failed to reconnect to %s", Injection.provideControllerKey());
        if (error != null) {
            error.printStackTrace();
        }
        // A new selection is requested only when a last account exists. Otherwise the failure is
        // only logged and loading is cleared.
        if (Injection.provideAccounts().getLastAccount() != null) {
            viewModel.getNeedsSelection().setValue(true);
        }
    }

    public final void setLoginRequired(boolean required) {
        this.loginRequired.setValue(Boolean.valueOf(required));
    }

    public final void setPromptVisible(boolean showPrompt) {
        this.promptVisible.setValue(Boolean.valueOf(showPrompt));
    }

    public final void showPrompt() {
        setPromptVisible(true);
    }

    public final void setLoading(boolean isLoading) {
        this.loading = isLoading;
    }

    // Looks up the stored details of the current controller; a corrupt stored list is cleared.
    private final Controller.Details findControllerDetails() {
        Controller.Details controller;
        // When no JSON is stored at all, the method returns null without parsing.
        String detailsJson = Injection.providePersister().get(Persister.Keys.ControllerDetails);
        if (detailsJson == null) {
            return null;
        }
        Controller.Details details = null;
        try {
            // Parses the whole stored list and scans it in order. The first entry whose pKDevice
            // equals Injection's current controller key wins, rather than the controllerKey field,
            // and no match gives null.
            Iterator<Controller.Details> it = Json.get().listFromJson(detailsJson, Controller.Details.class).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Controller.Details candidate = it.next();
                // Compares the key text, so a deserialized key matches the stored key when equal.
                if (Intrinsics.areEqual(Injection.provideControllerKey(), candidate.pKDevice)) {
                    details = candidate;
                    break;
                }
            }
            controller = details;
            return controller;
        } catch (IOException e) {
            timber.log.Timber.e(e, "Unable to deserialize controller details list");
            // The unreadable list is overwritten with null before the method returns no details.
            Injection.providePersister().set(Persister.Keys.ControllerDetails, null);
            return null;
        }
    }
}
