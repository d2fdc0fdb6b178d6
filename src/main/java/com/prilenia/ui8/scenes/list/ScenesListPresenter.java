/*
 * Presents the scene list: on each resume it loads scene data, sorts it by room name, groups it
 * under room titles with roomless scenes first, appends one empty-item row and optionally a
 * header, and diffs the result against the current list before handing it to the view on the main
 * thread. The items field holds the last diffed list; loadScenes and onSelectionModeChanged both
 * build and diff on the shared single-thread scheduler, which keeps those writes to items in
 * sequence. countScenes reads the same items to choose between the billing screen and the scene
 * creator when reload runs in the new UI. Other handlers run, toggle pause on, delete and open
 * scenes through the repository and log analytics events, while hub status and hub info drive the
 * refreshing indicator and the location prompt.
 */
package com.prilenia.ui8.scenes.list;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.core.viewmodel.DiffCallbackBase;
import com.prilenia.core.viewmodel.DiffCallbackBase.DiffResultHolder;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.restrictions.FreeVersionUtils;
import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.prilenia.ui8.dashboard.actions.AddNewSceneEvent;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.actions.DeleteSceneEvent;
import com.prilenia.ui8.dashboard.actions.EditScene;
import com.prilenia.ui8.dashboard.actions.ScenesOpenEvent;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.util.HubState;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubInfo;
import com.lordemex.data.service.mios.models.cloud.common.LocationState;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;
import com.lordemex.domain.userrestrictions.UserRestrictions;
import com.lordemex.domain.userrestrictions.UserRestrictionsRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class ScenesListPresenter extends BasePresenter<ScenesView> implements ScenesPresenter {
    /**
     * Evaluated once when the presenter is built; it is the refreshing flag on non-RTOS
     * controllers and a precondition in updateConnectivity.
     */
    private final boolean isSceneSupported = PermissionChecker.isFeatureEnabled()
            || FreeVersionUtils.isFreeAppRestrictionAvailable(Injection.provideContext());
    SceneRepository sceneRepository;
    AnalyticsTracker analytics;
    UserRestrictionsRepository sceneCountUseCase;
    EzloHubRepository hubInfoRepository;
    /**
     * Last list handed to the view; replaced only in calculateDiff after the diff against it is
     * computed, and read by buildItems and countScenes.
     */
    private List<SceneListEntry> items = new ArrayList<>();
    /**
     * Remembers the last selection mode so a later load through addEmptyAndHeader keeps the header
     * in step with it.
     */
    private boolean showHeaders;
    /**
     * Set on the addEmptyItem call and cleared when a freshly built list is prepared, so at most
     * one EMPTY_ITEM is appended per list.
     */
    private boolean emptyItemAdded = false;

    /**
     * Read once at construction; reload uses it to choose between the restriction check and
     * opening the creator straight away.
     */
    private final boolean isNewUi = HubState.isLocalConnection();

    ScenesListPresenter(ScenesView view) {
        super(view);
        // Injection must run before the next line, because analytics is an injected field and is
        // unset until then.
        DependencyProvider.instance.getAppComponent().injectScenes(this);
        analytics.logEvent(ScenesOpenEvent.INSTANCE);
    }

    /**
     * Fallback for onSelectionModeChanged: logs and returns the current items, so calculateDiff
     * then compares the list with itself and reports no change.
     */
    private List returnItemsAfterError(Throwable error) throws Exception {
        logError(error);
        return items;
    }

    /**
     * Used after a selection-mode change; unlike onScenesLoaded it also scrolls the list to the
     * top.
     */
    private void applyDiffResult(DiffResultHolder<SceneListEntry> holder) throws Exception {
        presenterView.updateScenes(holder);
        presenterView.scrollToTop();
        presenterView.showProgressBar(false);
    }

    private int compareRoomNames(HttpSceneData o1, HttpSceneData o2) {
        return roomName(o1).compareToIgnoreCase(roomName(o2));
    }

    private int compareSceneNames(HttpSceneData o1, HttpSceneData o2) {
        return sceneName(o1).compareToIgnoreCase(sceneName(o2));
    }

    /**
     * Counts scene rows already shown rather than raw data, so the limit check reflects the last
     * loaded list; a reached limit opens the billing description instead of the creator.
     */
    private void updateEmptyState(UserRestrictions userRestrictions) throws Exception {
        int scenes = countScenes();
        if (userRestrictions.getGlobalScenes().isLimitReached(scenes)) {
            presenterView.openBillingDescription();
        } else {
            presenterView.openSceneCreator();
        }
    }

    private void handleSceneCountError(Throwable error) throws Exception {
        logError(error);
        presenterView.showMessage(R.string.kUnexpectedErrorHappend);
    }

    @Override
    public void onSceneSelected(HttpSceneData scene) {
        analytics.logEvent(EditScene.INSTANCE);
        presenterView.openSceneDetails(scene);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        loadScenes();
        subscribeToHubStatus();
        loadHubInfo();
    }

    /**
     * Places a HEADER entry with no value at index 0 and returns the same list it was given, now
     * modified.
     */
    private List<SceneListEntry> addHeader(List<SceneListEntry> entries) {
        SceneListEntry headerItem = new SceneListEntry(SceneListEntryType.HEADER, null);
        entries.add(0, headerItem);
        return entries;
    }

    /**
     * Only a HEADER at index 0 is removed; any other list comes back as given.
     */
    private List<SceneListEntry> removeHeader(List<SceneListEntry> entries) {
        if (entries.get(0).getType() == SceneListEntryType.HEADER) {
            entries.remove(0);
        }
        return entries;
    }

    /**
     * The flag turns repeat calls into no-ops: buildItems reuses items that addEmptyAndHeader
     * already ended with EMPTY_ITEM, so it is not added a second time.
     */
    private void addEmptyItem(List<SceneListEntry> entries) {
        if (!emptyItemAdded) {
            entries.add(entries.size(), new SceneListEntry(SceneListEntryType.EMPTY_ITEM, null));
            emptyItemAdded = true;
        }
    }

    /**
     * RTOS controllers follow the repository's scene-enabled stream; other controllers set
     * refreshing once from isSceneSupported.
     */
    private void subscribeToHubStatus() {
        if (ControllerUtils.isRtosController()) {
            addUiDisposable(sceneRepository.isSceneEnabled()
                    .subscribe(this::updateConnectivity,
                            this::logError));
        } else {
            presenterView.setRefreshing(isSceneSupported);
        }
    }

    @Override
    public void onSceneRunRequested(HttpSceneData scene) {
        // Without this permission the call does nothing, not even the progress update.
        if (!PermissionChecker.allowAlwaysA()) {
            return;
        }

        // Marks progress on the row before the run request is sent; a successful run is only
        // logged here.
        presenterView.updateSceneProgress(scene.scene.id, 1);
        addUiDisposable(sceneRepository.runScene(scene.scene.id)
                .subscribe(() -> timber.log.Timber.d("Run scene success"), this::logRunSceneError));
    }

    @Override
    public void onSceneDeleteRequested(String sceneId) {
        // Deletion starts only from the confirmation callback, which captures the id.
        presenterView.requestDeleteConfirmation(() -> deleteScene(sceneId));
    }

    private SceneListEntry<HttpSceneData> toSceneItem(HttpSceneData scene) {
        return new SceneListEntry<>(SceneListEntryType.SCENE, scene);
    }

    private SceneListEntry<String> titleItem(String title) {
        return new SceneListEntry<>(SceneListEntryType.TITLE, title);
    }

    /**
     * Counts only SCENE entries, so titles, the header and the empty item are skipped; for
     * [HEADER, TITLE, SCENE, SCENE, EMPTY_ITEM] the result is 2.
     */
    private int countScenes() {
        return CollectionsKt.filter(items, sceneItem -> sceneItem.getType() == SceneListEntryType.SCENE).size();
    }

    /**
     * Sorts a copy by room name ignoring case, with a missing room as "", so roomless scenes come
     * first and scenes with equal room names sit together for groupScenesByRoom.
     */
    private List<HttpSceneData> sortScenes(List<HttpSceneData> scenes) {
        List<HttpSceneData> sortedList = new ArrayList<>(scenes);
        Collections.sort(sortedList, new RoomNameComparator(this));
        return sortedList;
    }

    /**
     * Sorts the given list in place by scene name ignoring case, then wraps each scene as a SCENE
     * entry; from groupScenesByRoom the list passed is the reused sceneGroup buffer.
     */
    private List<SceneListEntry> buildSceneItems(List<HttpSceneData> scenes) {
        Collections.sort(scenes, new SceneNameComparator(this));
        List<SceneListEntry> sceneItems = new ArrayList<>();
        for (HttpSceneData scene : scenes) {
            sceneItems.add(toSceneItem(scene));
        }
        return sceneItems;
    }

    private List<SceneListEntry> buildSceneItemsWithoutRoom(List<HttpSceneData> scenes) {
        List<SceneListEntry> items = new ArrayList<>();
        // The roomless section gets a TITLE entry whose value is null.
        items.add(titleItem(null));
        items.addAll(buildSceneItems(scenes));
        return items;
    }

    /**
     * Walks the room-sorted scenes and emits a TITLE each time roomId changes, followed by that
     * group's scenes sorted by name; rooms bath, bath, Kitchen give TITLE bath, two scenes, TITLE
     * Kitchen, one scene. It needs a non-empty list, which partitionByRoom checks, and relies on
     * the sort keeping a room's scenes adjacent.
     */
    private List<SceneListEntry> groupScenesByRoom(List<HttpSceneData> scenes) {
        List<SceneListEntry> items = new ArrayList<>();

        HttpSceneData firstScene = scenes.get(0);
        String currentRoomId = firstScene.scene.roomId;
        items.add(titleItem(roomName(firstScene)));

        List<HttpSceneData> sceneGroup = new ArrayList<>();
        for (HttpSceneData sceneData : scenes) {
            if (!TextUtils.equals(sceneData.scene.roomId, currentRoomId)) {
                items.addAll(buildSceneItems(sceneGroup));
                items.add(titleItem(roomName(sceneData)));

                // The group can be cleared because buildSceneItems has already wrapped its scenes
                // in new entries.
                sceneGroup.clear();
                currentRoomId = sceneData.scene.roomId;
            }
            sceneGroup.add(sceneData);
        }

        // The last group never meets a room change inside the loop, so it is flushed here.
        items.addAll(buildSceneItems(sceneGroup));
        return items;
    }

    /**
     * Scenes whose room is null or has an empty name form the roomless section. Example: Kitchen
     * scene A, roomless B and bath scene C arrive sorted as B, C, A and come out as [TITLE null,
     * B, TITLE bath, C, TITLE Kitchen, A].
     */
    private List<SceneListEntry> partitionByRoom(Iterable<HttpSceneData> scenes) {
        List<HttpSceneData> scenesWithRoom = new ArrayList<>();
        List<HttpSceneData> scenesWithoutRoom = new ArrayList<>();
        for (HttpSceneData scene : scenes) {
            Room room = scene.room;
            if (room != null && !TextUtils.isEmpty(room.name)) {
                scenesWithRoom.add(scene);
            } else {
                scenesWithoutRoom.add(scene);
            }
        }

        List<SceneListEntry> result = new ArrayList<>();
        if (!scenesWithRoom.isEmpty()) {
            result.addAll(groupScenesByRoom(scenesWithRoom));
        }
        if (!scenesWithoutRoom.isEmpty()) {
            // Inserting at index 0 puts the roomless section ahead of the room groups.
            result.addAll(0, buildSceneItemsWithoutRoom(scenesWithoutRoom));
        }
        return result;
    }

    private String sceneName(HttpSceneData scene) {
        String name = scene.scene.name;
        return name != null ? name : "";
    }

    private String roomName(HttpSceneData scene) {
        // A null scene, room or name all map to "", so the comparisons never see null.
        return scene != null && scene.room != null && scene.room.name != null ? scene.room.name : "";
    }

    /**
     * Shows progress, then lets the user restrictions pick the next screen in updateEmptyState; a
     * failure shows a generic error message.
     */
    private void checkSceneCount() {
        presenterView.showProgressBar(true);
        addDisposable(sceneCountUseCase.getRestrictions()
                .subscribe(this::updateEmptyState,
                        this::handleSceneCountError));
    }

    /**
     * The diff must be computed before items is replaced, since it compares the old list with the
     * new one; the holder carries both the result and the new list to the view.
     */
    private DiffResultHolder<SceneListEntry> calculateDiff(List<SceneListEntry> newItems) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SceneDiffCallback(items, newItems));
        items = newItems;
        return new DiffResultHolder<>(diffResult, newItems);
    }

    @Override
    public void reload() {
        // Nothing happens offline or when the feature is off; missing basic permissions only show
        // loading.
        if (Injection.provideInternetConnectionUpdates().isConnectedToInternet()) {
            if (!PermissionChecker.hasAllBasicPermissions()) {
                presenterView.showLoading();
            } else if (PermissionChecker.isFeatureEnabled()) {
                if (isNewUi) {
                    checkSceneCount();
                } else {
                    analytics.logEvent(AddNewSceneEvent.INSTANCE);
                    presenterView.openSceneCreator();
                }
            }
        }
    }

    /**
     * The subscription is kept with the UI subscriptions, so it is disposed with them.
     */
    @SuppressLint("CheckResult")
    private void loadHubInfo() {
        if (ControllerUtils.isOnNewFirmware()) {
            addUiDisposable(hubInfoRepository.observeHubInfo()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::applyLocationState, Throwable::printStackTrace));
        }
    }

    /**
     * States other than the three checked, and a null state, leave the warning unchanged.
     */
    private void applyLocationState(EzloHubInfo hubInfo) throws Exception {
        if (hubInfo.getLocation() != null && hubInfo.getLocation().getState() != null) {
            String state = hubInfo.getLocation().getState();
            // State names are compared ignoring case.
            if (state.equalsIgnoreCase(LocationState.CUSTOM_LOCATION.getState())) {
                presenterView.showLocationPrompt(Boolean.FALSE);
            } else if (state.equalsIgnoreCase(LocationState.CUSTOM_TIMEZONE.getState()) ||
                    state.equalsIgnoreCase(LocationState.DEFAULT.getState())) {
                presenterView.showLocationPrompt(Boolean.TRUE);
            }
        }
    }

    private void logError(Throwable error) {
        timber.log.Timber.e(error);
    }

    private void deleteScene(String sceneId) {
        analytics.logEvent(DeleteSceneEvent.INSTANCE);
        addDisposable(sceneRepository.deleteScene(sceneId)
                .subscribe(() -> timber.log.Timber.d("Delete scene success"), this::logError));
    }

    private void enableScene(HttpSceneData scene) {
        // Sends the current paused flag as the new enabled value, so each call flips the scene's
        // state; the view is updated when the request is subscribed, before it completes.
        boolean enabled = scene.scene.isPaused();
        addUiDisposable(sceneRepository.updateScene(scene, enabled)
                .doOnSubscribe(disposable -> onEnableResult(scene, enabled, disposable))
                .subscribe(() -> timber.log.Timber.d("Enable scene success"), this::logError));
    }

    private void onEnableResult(HttpSceneData scene, boolean enabled, io.reactivex.disposables.Disposable disposable) throws Exception {
        // The row is updated only while the presenter is started.
        if (isStarted()) {
            presenterView.setScenePaused(scene.scene.id, enabled);
        }
    }

    /**
     * Resets the flag first so the freshly built list gets exactly one EMPTY_ITEM at its end, then
     * adds a header when the last selection mode asked for one.
     */
    private List addEmptyAndHeader(List<SceneListEntry> diffItems) throws Exception {
        emptyItemAdded = false;
        addEmptyItem(diffItems);
        return showHeaders ? addHeader(diffItems) : diffItems;
    }

    /**
     * Sits after addEmptyAndHeader in loadScenes, so this fallback list has no empty item or
     * header, and diffing it clears the view's list.
     */
    private List emptyListOnError(Throwable throwable) throws Exception {
        logError(throwable);
        return new ArrayList<SceneListEntry>();
    }

    private void onScenesLoaded(DiffResultHolder<SceneListEntry> newItems) throws Exception {
        presenterView.showProgressBar(false);
        timber.log.Timber.d("Scenes loaded, size: %s", newItems.items != null ? newItems.items.size() : 0);
        presenterView.updateScenes(newItems);
    }

    private void updateConnectivity(Boolean isSceneEnabled) throws Exception {
        presenterView.setRefreshing(isSceneSupported && !isSceneEnabled);
    }

    private void logRunSceneError(Throwable throwable) throws Exception {
        logError(throwable);
    }

    /**
     * Sorting and grouping run on the io scheduler; observeOn single moves the empty item, header
     * and diff work onto the one thread onSelectionModeChanged also uses, so items is written from
     * that thread. After an error the fallback emits its empty list and the stream ends.
     */
    private void loadScenes() {
        presenterView.showProgressBar(true);
        addUiDisposable(sceneRepository.getSceneDataList()
                .map(this::sortScenes)
                .map(this::partitionByRoom)
                .observeOn(io.reactivex.schedulers.Schedulers.single())
                .map(this::addEmptyAndHeader)
                .onErrorReturn(this::emptyListOnError)
                .map(this::calculateDiff)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onScenesLoaded,
                        this::logError));
    }

    @Override
    public void onSceneEditRequested(HttpSceneData sceneData) {
        presenterView.runIfAllowed(() -> enableScene(sceneData));
    }

    @Override
    public void onSelectionModeChanged(boolean showHeaders) {
        // Rebuilds from the current items instead of reloading data, on the single scheduler
        // shared with loadScenes.
        addUiDisposable(Observable.just(showHeaders)
                .map(this::buildItems)
                .onErrorReturn(this::returnItemsAfterError)
                .map(this::calculateDiff)
                .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::applyDiffResult, this::logError));
    }

    /**
     * Stores the mode so later loads keep it, then copies items so adding or removing the header
     * leaves the list the diff compares against untouched.
     */
    private List buildItems(Boolean showHeaders) throws Exception {
        this.showHeaders = showHeaders;
        List<SceneListEntry> diffItems = new ArrayList<>(items);
        addEmptyItem(diffItems);
        return showHeaders ? addHeader(diffItems) : removeHeader(diffItems);
    }

    /**
     * Entry points used by SceneNameComparator and RoomNameComparator to reach the private name
     * comparisons.
     */
    public int compareScenes(HttpSceneData o1, HttpSceneData o2) {
        return compareSceneNames(o1, o2);
    }

    public int compareRooms(HttpSceneData o1, HttpSceneData o2) {
        return compareRoomNames(o1, o2);
    }

    /**
     * Diff callback over SceneListEntry lists; both checks return false for out-of-range
     * positions, null entries or differing entry types, and compare non-scene values with
     * CollectionUtils.areEqual.
     */
    private static class SceneDiffCallback extends DiffCallbackBase<SceneListEntry> {
        SceneDiffCallback(List<SceneListEntry> oldItems, List<SceneListEntry> newItems) {
            super(oldItems, newItems);
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldItemPosition >= oldItems.size() || newItemPosition >= newItems.size()) {
                return false;
            }

            SceneListEntry oldItem = oldItems.get(oldItemPosition);
            SceneListEntry newItem = newItems.get(newItemPosition);

            if (oldItem == null || newItem == null) {
                return false;
            }

            SceneListEntryType type = oldItem.getType();
            if (type != newItem.getType()) {
                return false;
            }

            if (type == SceneListEntryType.SCENE) {
                return oldItem.getValue() instanceof HttpSceneData &&
                        isSameSceneContent(
                                (HttpSceneData) oldItem.getValue(),
                                (HttpSceneData) newItem.getValue()
                        );
            }

            return CollectionUtils.areEqual(oldItems.get(oldItemPosition).getValue(),
                    newItems.get(newItemPosition).getValue());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldItemPosition >= oldItems.size() || newItemPosition >= newItems.size()) {
                return false;
            }

            // Any exception while comparing is treated as changed content.
            try {
                SceneListEntry oldItem = oldItems.get(oldItemPosition);
                SceneListEntry newItem = newItems.get(newItemPosition);

                if (oldItem == null || newItem == null) {
                    return false;
                }

                SceneListEntryType type = oldItem.getType();
                if (type != newItem.getType()) {
                    return false;
                }

                if (type == SceneListEntryType.SCENE) {
                    return oldItem.getValue() instanceof HttpSceneData &&
                            isSameSceneId((HttpSceneData) oldItem.getValue(), (HttpSceneData) newItem.getValue());

                }

                return CollectionUtils.areEqual(oldItem.getValue(), newItem.getValue());
            } catch (Exception e) {
                return false;
            }
        }

        private boolean isSameSceneContent(HttpSceneData firstItem, HttpSceneData secondItem) {
            return CollectionUtils.areEqual(firstItem, secondItem);
        }

        private boolean isSameSceneId(HttpSceneData firstItem, HttpSceneData secondItem) {
            return TextUtils.equals(firstItem.scene.id, secondItem.scene.id);
        }

    }
}
