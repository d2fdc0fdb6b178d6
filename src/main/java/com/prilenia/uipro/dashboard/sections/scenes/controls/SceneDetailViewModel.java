/*
 * Backs the scene detail screen by exposing LiveData for the enabled flag, state text and icon,
 * plus one-shot events for PIN entry, delete confirmation and errors. A toggle flips the UI at
 * once and pushes the new value into enabledSubject. The throttled subscription on that subject
 * calls sendEnabledState, which asks the repository to update the scene and rolls the UI back on
 * failure. toggleEnabled, requestPin and confirmDelete run their inner action classes only through
 * the runIfAllowed gate. setSceneData must be called first, because sendEnabledState and
 * deleteScene return early while no scene is stored.
 */
package com.prilenia.uipro.dashboard.sections.scenes.controls;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.restrictions.FreeVersionUtils;
import com.lordemex.android.R;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;
import com.lordemex.domain.util.AppRxSchedulers;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class SceneDetailViewModel extends BaseViewModel {

    private final SceneRepository sceneRepository;
    private final AppRxSchedulers rxSchedulers;

    private final MutableLiveData<Boolean> enabled;
    private final MutableLiveData<Integer> iconRes;
    private final MutableLiveData<String> stateText;
    private final SingleLiveEvent<HttpSceneData> sceneDataEvent;

    private final SingleLiveEvent<Boolean> pinRequiredEvent;
    private final SingleLiveEvent<Boolean> networkErrorEvent;

    /**
     * Receives every toggled value; only the throttled subscription set up in the constructor
     * turns these values into repository updates.
     */
    private final PublishSubject<Boolean> enabledSubject;

    /**
     * Null until setSceneData receives a non-null value; a later null does not clear it.
     */
    private HttpSceneData sceneData;

    public final MutableLiveData<Boolean> getEnabled() {
        return this.enabled;
    }

    public final MutableLiveData<Integer> getIconRes() {
        return this.iconRes;
    }

    public final MutableLiveData<String> getStateText() {
        return this.stateText;
    }

    public final HttpSceneData getSceneData() {
        return this.sceneData;
    }

    public final SingleLiveEvent<HttpSceneData> getSceneDataEvent() {
        return this.sceneDataEvent;
    }

    public final SingleLiveEvent<Boolean> getPinRequiredEvent() {
        return this.pinRequiredEvent;
    }

    public final SingleLiveEvent<Boolean> getNetworkErrorEvent() {
        return this.networkErrorEvent;
    }

    public final void toggleEnabled() {
        runIfAllowed(new ToggleEnabledAction());
    }

    public final void requestPin() {
        runIfAllowed(new RequestPinAction());
    }

    public final void confirmDelete() {
        runIfAllowed(new ConfirmDeleteAction());
    }

    public static final PublishSubject<Boolean> getEnabledSubject(SceneDetailViewModel viewModel) {
        return viewModel.enabledSubject;
    }

    public static final void setEnabledState(SceneDetailViewModel viewModel, boolean enabled) {
        viewModel.updateEnabledUi(enabled);
    }

    private static final void onEnabledValueChanged(SceneDetailViewModel viewModel, Boolean newEnabledValue) {
        viewModel.sendEnabledState(newEnabledValue.booleanValue());
    }

    private static final void onSceneDeleted() {
        Timber.d("Scene deleted");
    }

    private static final void onDeleteSceneFailed(Throwable throwable) {
        Timber.e("Delete scene failure: " + throwable.getMessage());
    }

    /**
     * Derives the UI from the scene's paused flag: a paused scene shows as disabled, with the
     * disabled text and the scene_disable icon. This does not go through enabledSubject, so
     * loading a scene sends no update to the repository.
     */
    public final void setSceneData(HttpSceneData value) {
        if (value == null) {
            return;
        }
        updateEnabledUi(true ^ value.scene.isPaused());
        this.sceneData = value;
    }

    // Reports an error when the check fails, otherwise runs the action if permitted.
    private final void runIfAllowed(Function0<Unit> action) {
        // The action runs only when isFreeVersionLocked returns true and hasPermission172 also
        // returns true; when the permission check fails, nothing is posted.
        if (!FreeVersionUtils.isFreeVersionLocked(getAppContext())) {
            this.networkErrorEvent.setValue(true);
        } else if (PermissionChecker.hasPermission172()) {
            action.invoke();
        }
    }

    @SuppressLint("CheckResult")
    private final void sendEnabledState(boolean isEnabled) {
        // Reads the scene stored when the throttled value arrives, not when the toggle happened;
        // observing on the main scheduler lets the failure handler set LiveData values on the main
        // thread.
        HttpSceneData it = this.sceneData;
        if (it == null) {
            return;
        }
        this.sceneRepository.updateScene(it, isEnabled).observeOn(this.rxSchedulers.getMain()).subscribe(
                () -> onSceneEnabled(),
                throwable -> onEnableSceneFailed(this, isEnabled, throwable));
    }

    private static final void onSceneEnabled() {
        Timber.d("Scene enabled");
    }

    /**
     * Example: the user toggles to enabled, the update fails, and the UI is set back to disabled.
     * The rollback bypasses enabledSubject, so it triggers no new request, and it is skipped once
     * the view model is cleared.
     */
    private static final void onEnableSceneFailed(SceneDetailViewModel viewModel, boolean isEnabled, Throwable throwable) {
        Timber.d("Enable scene failed");
        if (!viewModel.isCleared()) {
            // Roll the UI back to the state before the toggle
            boolean newEnabledValue = !isEnabled;
            viewModel.updateEnabledUi(newEnabledValue);
        }
    }

    /**
     * Sets the flag, text and icon together so the three values stay in step.
     */
    private final void updateEnabledUi(boolean isEnabled) {
        this.enabled.setValue(isEnabled);
        this.stateText.setValue(getString(isEnabled ? R.string.ui7_enabled : R.string.ui7_disabled));
        this.iconRes.setValue(isEnabled ? R.drawable.scene_enable : R.drawable.scene_disable);
    }

    @SuppressLint("CheckResult")
    public final void deleteScene() {
        // The view is closed before the request is sent, and the result is not observed on the
        // main scheduler; a failure is only logged and leaves the UI unchanged.
        HttpSceneData sceneData = this.sceneData;
        if (sceneData == null) {
            return;
        }
        closeView();
        this.sceneRepository.deleteScene(sceneData.scene.id).subscribe(
                () -> onSceneDeleted(),
                throwable -> onDeleteSceneFailed(throwable));
    }

    public SceneDetailViewModel(Application application, SceneRepository sceneRepository, AppRxSchedulers rxSchedulers) {
        super(application);
        this.sceneRepository = sceneRepository;
        this.rxSchedulers = rxSchedulers;
        this.enabled = new MutableLiveData<>();
        this.iconRes = new MutableLiveData<>();
        this.stateText = new MutableLiveData<>();
        this.sceneDataEvent = new SingleLiveEvent<>();
        this.pinRequiredEvent = new SingleLiveEvent<>();
        this.networkErrorEvent = new SingleLiveEvent<>();
        // throttleLast uses RxJava's computation scheduler by default, so onEnabledValueChanged
        // runs off the main thread. Example: taps giving true, false, true within one window lead
        // to a single sendEnabledState(true) call.
        PublishSubject<Boolean> subject = PublishSubject.create();
        this.enabledSubject = subject;
        // Sends the latest toggled state at most once every 3 seconds
        subject.throttleLast(3, TimeUnit.SECONDS)
                .subscribe(newEnabledValue -> onEnabledValueChanged(this, newEnabledValue));
    }

    final class ToggleEnabledAction extends Lambda<Unit> implements Function0<Unit> {
        ToggleEnabledAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        /**
         * Computes the opposite of the current flag, or false when none has been set yet; the UI
         * updates first for immediate feedback, and the value then enters the throttled stream.
         */
        public final void invokeAction() {
            boolean enabled;
            Boolean currentValue = SceneDetailViewModel.this.getEnabled().getValue();
            if (currentValue == null) {
                enabled = false;
            } else {
                enabled = !currentValue.booleanValue();
            }
            SceneDetailViewModel.setEnabledState(SceneDetailViewModel.this, enabled);
            SceneDetailViewModel.getEnabledSubject(SceneDetailViewModel.this).onNext(enabled);
        }
    }

    final class ConfirmDeleteAction extends Lambda<Unit> implements Function0<Unit> {
        ConfirmDeleteAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        /**
         * Does not delete anything itself: it resets SceneEditor, posts the stored scene, which
         * may be null, to sceneDataEvent, and closes the view.
         */
        public final void invokeAction() {
            SceneEditor.reset();
            SceneDetailViewModel.this.getSceneDataEvent().setValue(SceneDetailViewModel.this.getSceneData());
            SceneDetailViewModel.this.closeView();
        }
    }

    final class RequestPinAction extends Lambda<Unit> implements Function0<Unit> {
        RequestPinAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            SceneDetailViewModel.this.getPinRequiredEvent().setValue(true);
        }
    }
}
