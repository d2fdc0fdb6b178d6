/*
 * Builds and refreshes the list of scenes that involve one device, and handles open, delete and
 * enable actions from the list's rows. Each resume loads all scene data, sorts it by name, splits
 * it into an actions section and a triggers section for the view's device, diffs the result
 * against the last list, and hands both to the view. The items field holds the last list shown and
 * is replaced only inside calculateDiff. Open and delete first require canManageScenes, and all
 * three row actions run only through the view's runIfAuthorized callback.
 */
package com.prilenia.ui8.devices.scenes;

import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.core.viewmodel.DiffCallbackBase;
import com.prilenia.core.viewmodel.DiffCallbackBase.DiffResultHolder;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;
import com.lordemex.domain.util.AppRxSchedulers;
import com.lordemex.domain.util.RxTransformersKt;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ScenesPresenter extends BasePresenter<ScenesView>
    implements ScenesPresenterContract {

    /**
     * Set by member injection in the constructor and read through the getters below, which throw
     * if injection did not set them.
     */
    @Inject public SceneRepository repository;
    @Inject public AppRxSchedulers rxSchedulers;

    /**
     * The last list handed to the view, used as the old side of the next diff; it starts empty, so
     * the first load reports every row as inserted.
     */
    private List<? extends SceneListItem> items = new ArrayList<>();

    /**
     * Diffs the items field, captured at construction, against a new list; item identity uses
     * null-safe equals, so the shared header singletons match across loads.
     */
    private final class ItemDiffCallback extends DiffCallbackBase<SceneListItem> {

        public ItemDiffCallback(List<? extends SceneListItem> newItems) {
            super((List<SceneListItem>) items, (List<SceneListItem>) newItems);
        }

        @Override
        public boolean areItemsTheSame(int oldIpos, int newIpos) {
            SceneListItem oldItem = oldItems.get(oldIpos);
            SceneListItem newItem = newItems.get(newIpos);

            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(int oldIpos, int newIpos) {
            SceneListItem oldItem = oldItems.get(oldIpos);
            SceneListItem newItem = newItems.get(newIpos);

            if ((Object) oldItem instanceof HttpScene && (Object) newItem instanceof HttpScene) {
                return Intrinsics.areEqual(((HttpScene) (Object) oldItem).id, ((HttpScene) (Object) newItem).id);
            }
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public ScenesPresenter(ScenesView view) {
        super(view);
        DependencyProvider.instance.getAppComponent().injectSceneDevices(this);
    }

    /**
     * The callback must be built before items is reassigned, since its constructor reads items as
     * the old list; after the diff, items becomes newItems for the next load.
     */
    private DiffResultHolder<SceneListItem> calculateDiff(List<? extends SceneListItem> newItems) {
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(newItems));
        items = newItems;
        return new DiffResultHolder<>(diffResult, (List<SceneListItem>) newItems);
    }

    /**
     * Returns true as soon as any action in any group of the scene names the view's device id;
     * groups whose action list is null are skipped.
     */
    private boolean isDeviceInActions(HttpSceneData sceneData) {
        List<HttpSceneAction> actions = sceneData.scene.groups;
        for (HttpSceneAction action: actions) {
            List<HttpActionData> actionDataList = action.getActions();
            if (actionDataList != null) {
                for (HttpActionData actionData: actionDataList) {
                    // areEqual is null-safe, so a null device id matches only a null view id.
                    if (Intrinsics.areEqual(actionData.getDeviceId(), presenterView.getSceneDeviceId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true when any trigger of the scene has the view's device id, compared in the same
     * null-safe way.
     */
    private boolean isDeviceInTriggers(HttpSceneData sceneData) {
        List<Trigger> triggers = sceneData.scene.triggers;
        for (Trigger trigger: triggers) {
            if (Intrinsics.areEqual(trigger.getDeviceId(), presenterView.getSceneDeviceId())) {
                return true;
            }
        }
        return false;
    }

    private void loadScenes() {
        // Scenes are sorted by name with compareValues, which places null names first, before
        // sections are built, so each section keeps name order.
        Observable<DiffResultHolder<SceneListItem>> scenes = getRepository().getSceneDataList()
            .map(it -> CollectionsKt.sortedWith(it, new Comparator<HttpSceneData>() {

                @Override
                public int compare(HttpSceneData a, HttpSceneData b) {
                    return ComparisonsKt.compareValues(a.scene.name, b.scene.name);
                }
            }))
            .map(this::buildItems)
            .map(this::calculateDiff);

        // Subscribes on the schedulers from AppRxSchedulers and keeps the subscription with the UI
        // disposables; errors are only logged, and showScenes is not called for them.
        addUiDisposable(RxTransformersKt
            .applyObservableSchedulers(scenes, getRxSchedulers())
            .subscribe(it -> {
                Timber.d("Scenes loaded, size: " + (it.items != null ? it.items.size() : null));

                presenterView.showScenes(it);
            }, this::logError));
    }

    private void logError(Throwable throwable) {
        Timber.e("Message: %s", throwable.getMessage());
    }

    /**
     * Two passes over the sorted scenes pick the ones that use the device in actions and the ones
     * that use it in triggers, so a scene in both appears in both sections. Example: A in actions,
     * B in triggers and C in both gives ActionsHeader, A, C, TriggersHeader, B, C. A section with
     * no scenes gets no header, so no matches gives an empty list.
     */
    private List<SceneListItem> buildItems(Iterable<? extends HttpSceneData> sceneList) {
        List<HttpSceneData> actionItems = new ArrayList<>();
        for (HttpSceneData sceneData : sceneList) {
            if (isDeviceInActions(sceneData)) {
                actionItems.add(sceneData);
            }
        }
        List<HttpSceneData> triggerItems = new ArrayList<>();
        for (HttpSceneData sceneData : sceneList) {
            if (isDeviceInTriggers(sceneData)) {
                triggerItems.add(sceneData);
            }
        }

        List<SceneListItem> result = new ArrayList<>();
        if (!actionItems.isEmpty()) {
            result.add(ActionsHeader.INSTANCE);

            // collectionSizeOrDefault returns the list's size for a collection, so the capacity
            // equals the size of actionItems; 10 applies only to non-collection iterables.
            ArrayList<SceneItem> sceneItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actionItems, 10));
            for (HttpSceneData sceneData : actionItems) {
                SceneItem sceneItem = new SceneItem(sceneData);
                sceneItems.add(sceneItem);

            }

            result.addAll(sceneItems);
        }

        if (!triggerItems.isEmpty()) {
            result.add(TriggersHeader.INSTANCE);

            ArrayList<SceneItem> sceneItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(triggerItems, 10));
            for (HttpSceneData sceneData : triggerItems) {
                SceneItem sceneItem = new SceneItem(sceneData);
                sceneItems.add(sceneItem);
            }

            result.addAll(sceneItems);
        }

        return result;
    }

    @Override
    public void onSceneClick(final HttpSceneData sceneData) {
        // Without the scene management permission, the click is silently ignored.
        if (!canManageScenes()) {
            return;
        }

        presenterView.runIfAuthorized(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                presenterView.openScene(sceneData);
                return Unit.INSTANCE;
            }
        });
    }

    public final SceneRepository getRepository() {
        SceneRepository repository = this.repository;
        if (repository != null) {
            return repository;
        }
        // Throws UninitializedPropertyAccessException when injection has not set the field, so the
        // null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("repository");
        return null;
    }

    public final AppRxSchedulers getRxSchedulers() {
        AppRxSchedulers rxSchedulers = this.rxSchedulers;
        if (rxSchedulers != null) {
            return rxSchedulers;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rxSchedulers");
        return null;
    }

    @Override
    public boolean canManageScenes() {
        return PermissionChecker.hasPermission172();
    }

    @Override
    public void checkAccess() {
        // Missing basic permissions takes precedence over the limited check; with basic
        // permissions and without hasPermission202, the view is left unchanged.
        if (!PermissionChecker.hasAllBasicPermissions()) {
            presenterView.showNoAccess();
        }
        else if (PermissionChecker.hasPermission202()) {
            presenterView.showAccessLimited();
        }
    }

    @Override
    public void onDeleteScene(final String sceneId) {
        // Deletion is gated three times: the management permission, the view's authorization
        // callback, then the view's confirmation callback; the repository call is made only inside
        // the innermost one.
        if (!canManageScenes()) {
            return;
        }

        presenterView.runIfAuthorized(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                presenterView.runAfterConfirmation(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The request sent here is deleteScene with the given scene id.
                        addDisposable(RxTransformersKt
                                .applyCompletableSchedulers(getRepository().deleteScene(sceneId), getRxSchedulers())
                                .subscribe(() -> {
                                    Timber.d("Delete scene success");
                                },
                                ScenesPresenter.this::logError));

                        return Unit.INSTANCE;
                    }
                });

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onEnableScene(HttpSceneData sceneData) {
       // Runs behind the view's authorization callback only, with no canManageScenes check or
       // confirmation; updateScene receives the scene data and the scene's current isPaused value.
       presenterView.runIfAuthorized(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                addDisposable(getRepository().updateScene(sceneData, sceneData.scene.isPaused())
                        .subscribe(() -> {
                            Timber.d("Enable scene success");
                        }, ScenesPresenter.this::logError));

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();

        // Reloading on every resume re-diffs against the items field, so the list is rebuilt from
        // fresh repository data each time the screen returns.
        loadScenes();
    }
}
