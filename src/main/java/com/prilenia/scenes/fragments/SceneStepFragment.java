/*
 * Hosts one page of a multi-step scene editor whose state lives in the shared SceneEditor
 * singleton, so each page change can restart SceneStepActivity without losing edits. After the
 * views are bound, the fragment either initialises the scene from the activity's intent on a
 * background thread or fills the list straight away, using SceneStepItemBuilder to turn the
 * current scene into list items. Taps on list items open picker activities or jump to another
 * step, the next button moves through edit modes 1, 2 and 3, and the save button validates the
 * name before saving through stepHelper. A successful save or a confirmed cancel resets the
 * singleton and finishes the activity, and onDestroy clears the pending load and save
 * subscriptions.
 */
package com.prilenia.scenes.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.base.views.ProgressDialogFragment;
import com.prilenia.dropdown.ComponentListAdapter;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.ui.list.items.ListItemType;
import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.actionbuilder.SceneStepItemBuilder;
import com.prilenia.actionbuilder.SceneValidator;
import com.prilenia.scene.trigger.TriggerSource;
import com.prilenia.scenes.activities.SceneStepActivity;
import com.prilenia.scenes.activities.SelectDelayActivity;
import com.prilenia.scenes.activities.SelectDeviceActivity;
import com.prilenia.scenes.activities.SelectDeviceForActionActivity;
import com.prilenia.scenes.activities.SelectHouseModeActivity;
import com.prilenia.scenes.activities.SelectUsersActivity;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.SceneSaver;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.scenes.list.ScenesActivity;
import com.lordemex.android.R;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SceneStepFragment extends Fragment {
    /**
     * Shared singleton that keeps the scene across the activity restarts each step change causes;
     * SceneEditor.reset() in clearSceneStore is what discards it.
     */
    private final SceneEditor sceneStore = SceneEditor.getInstance();
    private ComponentListAdapter stepAdapter;
    private ListView stepListView;
    private boolean helpMode = false;
    private View helpButton;
    private LinearLayout nextLayout;
    private LinearLayout saveLayout;

    private final View.OnClickListener nextClickListener = this::onNextClick;
    private final View.OnClickListener backClickListener = this::onBackClick;

    /**
     * Set when a save succeeds while no activity is attached; onAttach then finishes the activity
     * so the flow still closes.
     */
    boolean finishPending = false;
    private TextView titleTextView;
    private AlertMessageDialog errorDialog;
    private ChooseDialog confirmDialog;
    protected SceneStepItemBuilder sceneController;
    protected View backButton;
    private rx.Subscription subscription;
    SceneSaver stepHelper;
    private ProgressDialogFragment progressDialog;

    /**
     * Dispatches on the adapter's item id, not the list position, so inserting the help row at
     * position 0 does not shift these cases; ids other than 7 to 13 are ignored.
     */
    private final AdapterView.OnItemClickListener stepItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch ((int) id) {
                case 7:
                    // Acts only when the permission check passes; the firmware check picks a
                    // SCHEDULE or DEVICE trigger, then the list is rebuilt and scrolled to its
                    // last item.
                    if (PermissionChecker.allowAlwaysA()) {
                        if (ControllerUtils.INSTANCE.isOnNewFirmware()) {
                            sceneStore.setSceneMode(TriggerSource.SCHEDULE);
                        } else {
                            sceneStore.setSceneMode(TriggerSource.DEVICE);
                        }
                        refreshSteps();
                        stepListView.smoothScrollToPosition(stepAdapter.getCount() - 1);
                    }
                    break;
                case 8:
                    // Restarts SceneStepActivity at step 1 and finishes the current one, so steps
                    // replace each other instead of stacking in the back stack.
                    Intent intentStep = new Intent(getActivity(), SceneStepActivity.class);
                    intentStep.putExtra("SceneStep", 1);
                    if (getActivity() != null) {
                        getActivity().startActivity(intentStep);
                        getActivity().finish();
                    }
                    break;
                case 9:
                    SelectDeviceActivity.instance = null;
                    // Opens action selection with a delay of 0 seconds, the same DelayParam extra
                    // that SelectDelayFragment fills with its chosen delay.
                    Intent intent = new Intent(getActivity(), SelectDeviceForActionActivity.class);
                    intent.putExtra("DelayParam", 0);
                    if (getActivity() != null) {
                        // Started from the activity rather than the fragment, so the result for
                        // request code 2 is delivered to the activity's onActivityResult.
                        getActivity().startActivityForResult(intent, 2);
                    }
                    break;
                case 10:
                    if (getActivity() != null) {
                        Intent delayIntent = new Intent(getActivity(), SelectDelayActivity.class);
                        getActivity().startActivity(delayIntent);
                    }
                    break;
                case 11:
                    Intent modeIntent = new Intent(getActivity(), SceneStepActivity.class);
                    modeIntent.putExtra("SceneStep", 2);
                    if (getActivity() != null) {
                        getActivity().startActivity(modeIntent);
                        getActivity().finish();
                    }
                    break;
                case 12:
                    Intent intentMode = new Intent(getActivity(), SelectHouseModeActivity.class);
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(intentMode, 3);
                    }
                    break;
                case 13:
                    Intent userIntent = new Intent(getActivity(), SelectUsersActivity.class);
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(userIntent, 4);
                    }
                    break;
            }
        }
    };

    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Dismisses the progress dialog and resets the editor before leaving, so a later editor
     * session does not start from this saved scene.
     */
    private void onSaveSucceeded() throws Exception {
        dismissProgress();
        clearSceneStore();

        if (getResources().getBoolean(R.bool.hasBottomNavigation)) {
            // In bottom navigation mode, close the scene flow and open the scene list.
            Intent intent = new Intent(getContext(), ScenesActivity.class);
            // CLEAR_TOP removes activities above an existing ScenesActivity, so the user lands on
            // the list instead of returning into the editor.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }

        if (getActivity() != null) {
            getActivity().finish();
        } else {
            // No activity at the moment; finish it once the fragment is attached again
            finishPending = true;
        }
    }

    /**
     * Keeps the step open so the user can retry; the throwable's message goes only to the log, not
     * to the dialog.
     */
    private void onSaveError(Throwable throwable) throws Exception {
        dismissProgress();
        showError(R.string.kFailedToSaveScene);
        timber.log.Timber.e("Failed to save scene: %s", throwable.getMessage());
    }

    /**
     * Nulling the field afterwards lets showProgress and later calls tell that no dialog is
     * active.
     */
    private void dismissProgress() {
        if (!isDetached() && progressDialog != null) {
            progressDialog.dismissIfShowing();
            progressDialog = null;
        }
    }

    /**
     * isNewScene() is evaluated once, when the request is built; handling the error in onSaveError
     * also closes the progress dialog on failure.
     */
    private void saveScene() {
        showProgress();
        io.reactivex.disposables.Disposable subscription = stepHelper.saveScene(new HttpSceneData.Builder().setScene(sceneStore.getScene()).build(), isNewScene())
            .subscribe(() -> onSaveSucceeded(), e -> onSaveError(e));
        disposables.add(subscription);
    }

    private void loadScene() {
        // initSceneFromIntent runs on the io scheduler and refreshAfterLoad on the main thread,
        // because only the latter touches views.
        showProgress();
        io.reactivex.disposables.Disposable subscription = io.reactivex.Completable
            .fromAction(() -> initSceneFromIntent())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(() -> refreshAfterLoad());
        this.disposables.add(subscription);
    }

    /**
     * Only reached through loadOrSetup after it has checked that the extras exist.
     */
    private void initSceneFromIntent() {
        Intent intent = (getActivity() != null) ? getActivity().getIntent() : null;

        if (intent != null) {
            Bundle extras = intent.getExtras();
            int next = extras.getInt("SceneStep", 1);
            // A SceneStep of 0 is treated as step 1; a missing extra also gives 1 through the
            // getInt default.
            int nextTarget = next == 0 ? 1 : next;
            sceneStore.setEditMode(nextTarget);

            // Init scene data only when it hasn't already been initialized
            if (sceneStore.getSceneData() == null) {
                boolean isNew = extras.getBoolean("SceneIsNew", true);
                sceneStore.setDefault(isNew);
                if (isNew) {
                    sceneStore.loadScene(new HttpSceneData.Builder().build());
                } else {
                    HttpSceneData scene = extras.getParcelable("SceneParam");
                    // An edit request without a SceneParam falls back to a blank scene and is then
                    // treated as a new one.
                    if (scene == null) {
                        sceneStore.loadScene(new HttpSceneData.Builder().build());
                        sceneStore.setDefault(true);
                    } else {
                        sceneStore.loadScene(new HttpSceneData.Builder(scene).build());
                        sceneStore.setSceneName(scene.scene.name != null ?
                                scene.scene.name.trim() : null);
                    }
                }
            }
        }
    }

    /**
     * With extras the scene is loaded asynchronously and the list filled afterwards in
     * refreshAfterLoad; without them the list is filled at once from whatever the singleton holds.
     */
    private void loadOrSetup() {
        Intent intent = (getActivity() != null) ? getActivity().getIntent() : null;
        if (intent != null && intent.getExtras() != null) {
            loadScene();
        } else {
            // Nothing to load, just populate
            populateSteps();
        }
    }

    private boolean isNewScene() {
        // A scene id of "0", in any case, marks a scene that has not yet been stored; this needs
        // getScene().id to be non-null.
        return sceneStore.getScene().id.equalsIgnoreCase("0");
    }

    private void showProgress() {
        // Replaces any dialog still showing, so at most one progress dialog is tracked at a time.
        if (!isDetached() && progressDialog != null) {
            progressDialog.dismissIfShowing();
            progressDialog = null;
        }
        progressDialog = ProgressDialogFragment.newInstance(null,
            getString(R.string.ui7_please_wait));
        progressDialog.show(getChildFragmentManager(), "DialogTag");
    }

    private void refreshAfterLoad() throws Exception {
        dismissProgress();
        // populateSteps creates the controller and adapter, and refreshSteps rebuilds the items
        // again and recomputes the next button.
        populateSteps();
        refreshSteps();
    }

    /**
     * The throttled click value is unused; validation gets the current name and the scenes from
     * stepHelper, and only an accepted name is written to the scene and saved.
     */
    private void promptSceneName(kotlin.Unit unit) throws Exception {
        SceneValidator.validateScene(sceneStore.getScene(), sceneStore.getSceneName(),
                new SceneValidator.ValidationCallback() {
                    @Override
                    public void showError(int errorMessageId) {
                        SceneStepFragment.this.showError(errorMessageId);
                    }
            
                    @Override
                    public void onNameAccepted(String name) {
                        SceneEditor.getInstance().getScene().name = name;
                        saveScene();
                    }
                }, stepHelper.getScenes());
    }

    private void initViews(View view) {
        bindViews(view);
        loadOrSetup();
    }

    private void onNextClick(View view) {
        // In help mode the modified flag set by the help toggle is cleared before leaving the
        // page.
        if (helpMode) sceneStore.setModified(false);

        Intent intent = new Intent(getActivity(), SceneStepActivity.class);
        int pageToLoad;
        // Edit mode 1 leads to page 2, mode 2 to page 3, and any other mode, including 3, wraps
        // back to page 1.
        switch (sceneStore.getEditMode()) {
            case 1:
                pageToLoad = 2;
                break;
            case 2:
                pageToLoad = 3;
                break;
            default:
                pageToLoad = 1;
                break;
        }
        intent.putExtra("SceneStep", pageToLoad);
        if (getActivity() != null) {
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }

    private void showError(int msgRes) {
        // Dismisses any error still showing so only one is on screen; the text is set after
        // show().
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        errorDialog = new AlertMessageDialog(getContext());
        errorDialog.show();
        errorDialog.setTitleAndMessage(getString(R.string.ui7_error), getString(msgRes));
    }

    private void onBackClick(View view) {
        showCancelConfirm();
    }

    public ComponentListAdapter getStepAdapter() {
        return stepAdapter;
    }

    /**
     * Builds a new builder on each call and rebuilds it at once, so its items reflect the scene as
     * it is now.
     */
    protected void initSceneController() {
        if (getActivity() != null) {
            sceneController = new SceneStepItemBuilder(getActivity());
            if (sceneController != null) sceneController.rebuild();
        }
    }

    public void updateSaveVisibility() {
        // Save is offered only on page 3, the last step.
        boolean visible = sceneStore.getEditMode() == 3;
        saveLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void updateNextVisibility() {
        // Next follows canSave(), so it appears only once the scene can be saved.
        boolean shouldShow = sceneStore.canSave();
        nextLayout.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Must run before populateSteps, which writes to titleTextView and stepListView.
     */
    protected void bindViews(View view) {
        titleTextView = view.findViewById(R.id.titleTextView);
        backButton = view.findViewById(R.id.backButton);
        backButton.setOnClickListener(backClickListener);
        stepListView = view.findViewById(R.id.listView);
        stepListView.setOnItemClickListener(stepItemClickListener);
        helpButton = view.findViewById(R.id.helpButton);
        helpButton.setOnClickListener(helpClickListener);
        helpButton.setVisibility(View.VISIBLE);
        nextLayout = view.findViewById(R.id.nextLayout);
        nextLayout.setOnClickListener(nextClickListener);
        saveLayout = view.findViewById(R.id.saveLayout);

        Button save = view.findViewById(R.id.saveButton);
        // Ignore repeated taps on save within two seconds
        com.jakewharton.rxbinding3.view.RxView.clicks(save).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> promptSceneName(unit));
    }

    protected void populateSteps() {

        // isDefault is set in initSceneFromIntent, true for a new scene or a failed edit load, so
        // it chooses between the add and edit titles.
        if (sceneStore.isDefault()) {
            titleTextView.setText(R.string.ui7_addScene);
        } else {
            titleTextView.setText(R.string.ui7_scenes_edit_scene);
        }
        initSceneController();
        // A new adapter is created on each populate, so earlier help-row insertions are not
        // carried over.
        stepAdapter = new ComponentListAdapter(getActivity());
        stepAdapter.replaceItems(sceneController.getItems());
        stepListView.setAdapter(stepAdapter);
        updateNextVisibility();
        updateSaveVisibility();
    }

    protected void clearSceneStore() {
        SceneEditor.reset();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Completes a finish that onSaveSucceeded could not do while detached.
        if (finishPending && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so whatever the app component injects is in place before the
        // views are bound and a save can be started.
        DependencyProvider.instance.getAppComponent().injectSceneStep(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scene_step, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the load and save subscriptions, so their callbacks do not reach a
        // destroyed fragment.
        this.disposables.clear();
        RxJavaUtils.unSubscribe(this.subscription);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The editable flag requests a single refresh when returning to this page, and it is reset
        // so later resumes skip the rebuild.
        if (SceneEditor.getInstance().isEditable()) {
            refreshSteps();
            SceneEditor.getInstance().setEditable(false);
        }
    }

    /**
     * Toggling help mirrors the selected state into helpMode and the modified flag, and adds or
     * removes the help row at position 0.
     */
    private final View.OnClickListener helpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            helpMode = !helpButton.isSelected();
            helpButton.setSelected(helpMode);
            sceneStore.setModified(helpMode);

            // We will insert / remove a help item
            stepAdapter.setItemAdded(helpMode, ListItemType.ITEM_SCENE_EDIT_HELP, 0);

            if (helpMode) {
                stepListView.smoothScrollToPosition(0);
            }
        }
    };

    public void showCancelConfirm() {
        // Hides any previous dialog before building a new one; only a yes answer discards the
        // scene and closes the activity.
        if (confirmDialog != null) {
            confirmDialog.hide();
            confirmDialog = null;
        }
        confirmDialog = new ChooseDialog(getActivity());
        confirmDialog.show();
        confirmDialog.setupValues(new ChoiceCallback() {
            @Override
            public void chooseYes(int position) {
                clearSceneStore();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void chooseNo(int position) {

            }

        }, 0, getString(R.string.ui7_ConfirmationRequired), getString(R.string.ui7_scenes_confirm_cancel));
    }

    /**
     * Does nothing before populateSteps has created the controller; the items are copied into a
     * new list before being handed to the adapter.
     */
    public void refreshSteps() {
        if (sceneController != null) {
            sceneController.rebuild();

            // Refresh adapter - we replace its items and notify dataset changed
            stepAdapter.replaceItems(new ArrayList<>(sceneController.getItems()));
            stepAdapter.notifyDataSetChanged();
            updateNextVisibility();
        }
    }

    /**
     * Redraws the current items without rebuilding them from the scene.
     */
    public void refreshDataSource() {
        updateNextVisibility();
        stepAdapter.notifyDataSetChanged();
    }

    public SceneStepItemBuilder getSceneController() {
        return sceneController;
    }
}
