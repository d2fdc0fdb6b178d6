/*
 * Shows the scene list and is the view side of the scenes presenter. The presenter pushes diffed
 * SceneListEntry lists into updateScenes, where each entry becomes a row item and the bound list
 * applies the diff. Later progress and pause updates find the matching scene row by id. Open,
 * delete and run first pass a free-version check, and open and delete also need hasPermission172;
 * when the version check fails, the host's restrictions screen is shown. Toggling the help button
 * flips isLoading, and the setUpViews callback passes that to the presenter as a selection-mode
 * change.
 */
package com.prilenia.ui8.scenes.list;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.activities.BaseActivity;
import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.core.AppUtils;
import com.prilenia.dialog.MessageDisplay;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.core.viewmodel.DiffCallbackBase;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.SceneListBinding;
import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.restrictions.FreeVersionUtils;
import com.prilenia.restrictions.RestrictionsDisplayable;
import com.prilenia.scenes.activities.SceneStepActivity;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.register.freemium.billing.description.BillingDescriptionActivity;
import com.prilenia.ui8.scenes.list.item.SceneItemLabel;
import com.prilenia.ui8.scenes.list.item.SceneItemViewModel;
import com.prilenia.ui8.scenes.list.item.SceneListEmptyItem;
import com.prilenia.ui8.scenes.list.item.SceneListHeader;
import com.prilenia.ui8.unitsettings.UnitSettingsActivity;
import com.prilenia.uipro.scenes.details.SceneDetailsActivity;
import com.prilenia.util.HubState;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

public class ScenesFragment extends BaseFragment<ScenesPresenter> implements ScenesView, BaseActivity.OnHelpButtonClickListener {

    private final int mode = 0;

    private final ScenesListViewModel viewModel = new ScenesListViewModel();
    /**
     * These single instances are reused for every HEADER and EMPTY_ITEM entry, so updateEmptyState
     * can recognise the header by its type.
     */
    private final SceneListHeader headerItem = new SceneListHeader();
    private final SceneListEmptyItem emptyItem = new SceneListEmptyItem();
    private SceneListBinding binding;
    private AlertMessageDialog loadingDialog;

    private Dialog locationDialog = null;

    private ChooseDialog confirmDialog;

    /**
     * Maps one entry to its row item by type; a null or unmatched type gives null. Scene rows read
     * both permission flags when they are built, so a permission change shows only after the next
     * update.
     */
    private Object createListItem(SceneListEntry entry) {

        SceneListEntryType entryType = entry.getType();

        if (entryType == null) {
            return null;
        }

        switch (entryType) {
            case SCENE:
                HttpSceneData sceneData = (HttpSceneData) entry.getValue();
                boolean hasPermission172 = PermissionChecker.hasPermission172();
                boolean hasPermission302 = PermissionChecker.hasPermission302();
                return new SceneItemViewModel(sceneData, getViewModel(), hasPermission172, hasPermission302);
            case TITLE:
                String title = (String) entry.getValue();

                // A null title falls back to the localized no-room string.
                if (title == null) {
                    title = getString(R.string.ui7_no_room);
                }
                return new SceneItemLabel(title);
            case HEADER:
                return headerItem;
            case EMPTY_ITEM:
                return emptyItem;
            default:
                return null;
        }
    }

    /**
     * isRefreshing becomes true when isLoading is false and the list is empty or holds only the
     * header. For example, items = [header] with isLoading false gives true. This must run after
     * items are updated.
     */
    private void updateEmptyState() {
        boolean hasHeaderOnly = viewModel.items.size() == 1 && (viewModel.items.get(0) instanceof SceneListHeader);
        viewModel.isRefreshing.set((viewModel.items.isEmpty() || hasHeaderOnly) && !viewModel.isLoading.get());
    }

    /**
     * Any dialog still showing is dismissed before the reference is replaced, so repeated
     * showLoading calls keep one dialog on screen.
     */
    private void refreshLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = AppUtils.showPermissionDeniedDialog(getContext());
    }

    /**
     * Runs the action only on the yes choice. The selected index is ignored, and no does nothing.
     */
    private ChoiceCallback toConfirmListener(final Action0 action) {
        return new ChoiceCallback() {
            @Override
            public void chooseYes(int selected) {
                action.call();
            }

            @Override
            public void chooseNo(int selected) {

            }
        };
    }

    /**
     * Positive opens unit settings, negative dismisses the stored dialog, and any other button
     * type does nothing.
     */
    private void handleLocationDialogChoice(MessageDisplay.ButtonType buttonType) {
        if (buttonType == MessageDisplay.ButtonType.POSITIVE) {
            openUnitSettings();
        }

        if (buttonType == MessageDisplay.ButtonType.NEGATIVE) {
            if (locationDialog != null) {
                locationDialog.dismiss();
            }
        }
    }

    /**
     * Remote connections reset the step editor and open it at step 3 with the existing scene.
     * Local connections open the details screen instead.
     */
    private void openSceneEditor(HttpSceneData sceneData) {
        Intent openSceneIntent;
        final boolean remoteConnection = HubState.isRemoteConnection();
        if (remoteConnection) {
            SceneEditor.reset();

            openSceneIntent = new Intent(getActivity(), SceneStepActivity.class);
            openSceneIntent.putExtra("SceneIsNew", false);
            openSceneIntent.putExtra("SceneParam", sceneData);
            openSceneIntent.putExtra("SceneStep", 3);
        } else {
            openSceneIntent = SceneDetailsActivity.newIntent(getActivity(), sceneData);
        }

        startActivity(openSceneIntent);
    }

    private void openUnitSettings() {
        Intent intent = new Intent(getContext(), UnitSettingsActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Reacts to every change of isLoading: the new value goes to the presenter as the selection
     * mode, and turning it on scrolls to the top. binding must exist by then, which holds because
     * this runs from onViewCreated.
     */
    private void setUpViews() {
        setTitle(R.string.ui7_scenes);
        viewModel.isLoading.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                final boolean isEditMode = viewModel.isLoading.get();
                getViewModel().onSelectionModeChanged(isEditMode);
                if (isEditMode) {
                    binding.listView.smoothScrollToPosition(0);
                }
            }
        });
    }

    /**
     * Replaces any confirmation still showing with a new one. show is called before setupValues,
     * and the action runs only on yes.
     */
    private void showDeleteConfirmation(Action0 action) {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        confirmDialog = new ChooseDialog(getContext());
        confirmDialog.show();
        confirmDialog.setupValues(
                toConfirmListener(action),
                0,
                getString(R.string.ui7_ConfirmationRequired),
                getString(R.string.ui7_scene_confirm_delete)
        );
    }

    /**
     * The dialog is built only while locationDialog is null, so later calls do nothing, even with
     * a different isLocation. isLocation picks the location or the timezone texts, and it must not
     * be null because the ternaries unbox it.
     */
    @Override
    public void showLocationPrompt(Boolean isLocation) {
        if (locationDialog == null) {
            String description = isLocation ? getString(R.string.ui7_scenes_location_dialog_description) : getString(R.string.ui7_scenes_timezone_dialog_description);
            String positiveButton = isLocation ? getString(R.string.ui7_set_location) : getString(R.string.ui7_set_timezone);
            locationDialog = (Dialog) new MessageDisplay.MessageBuilder(getContext())
                    .setStyle(MessageDisplay.MessageStyle.DIALOG)
                    .setMessage(description)
                    .setPositiveText(positiveButton)
                    .setNegativeRes(R.string.ui7_set_later)
                    .setResultListener(buttonType -> {
                        handleLocationDialogChoice(buttonType);
                    })
                    .show();
        }
    }

    /**
     * Changes the first scene row whose id matches: paused is stored as 1 when the argument is
     * false and as 0 when it is true, then the toggle icon is refreshed. No match leaves every row
     * unchanged.
     */
    @Override
    public void setScenePaused(String deviceId, boolean paused) {
        for (Object object : viewModel.items) {
            if (object instanceof SceneItemViewModel) {
                SceneItemViewModel sceneItem = (SceneItemViewModel) object;
                if (sceneItem.scene.id.equals(deviceId)) {
                    sceneItem.scene.paused = !paused ? 1 : 0;
                    sceneItem.updateToggleIcon();
                    break;
                }
            }
        }
    }

    /**
     * Items are built in the same order as the diffed entries, so positions line up with
     * diffResult.result. Both the list and the diff go to the bound list, and then the empty state
     * is recomputed.
     */
    @Override
    public void updateScenes(DiffCallbackBase.DiffResultHolder<SceneListEntry> diffResult) {
        List<Object> updatedItems = new ArrayList<>();
        for (SceneListEntry object : diffResult.items) {
            updatedItems.add(createListItem(object));
        }

        viewModel.itemBinding.setItems(updatedItems);
        viewModel.items.update(updatedItems, diffResult.result);

        updateEmptyState();
    }

    /**
     * Uses the same linear search by id as setScenePaused; only the first match gets the
     * percentage.
     */
    @Override
    public void updateSceneProgress(String sceneId, int percent) {
        for (Object object : viewModel.items) {
            if (object instanceof SceneItemViewModel) {
                SceneItemViewModel sceneItem = (SceneItemViewModel) object;
                if (sceneItem.scene.id.equals(sceneId)) {
                    sceneItem.updateStatus(percent);
                    break;
                }
            }
        }
    }

    @Override
    public void showLoading() {
        refreshLoadingDialog();
    }

    /**
     * The fragment itself is passed as the presenter's view.
     */
    @Override
    protected ScenesPresenter createViewModel() {
        return new ScenesListPresenter(this);
    }

    /**
     * New firmware opens the details screen with a null scene. Otherwise the step editor is reset
     * and started at step 1 as a new scene.
     */
    @Override
    public void openSceneCreator() {
        Intent openSceneIntent;
        if (ControllerUtils.isOnNewFirmware()) {
            openSceneIntent = SceneDetailsActivity.newIntent(getActivity(), null);
        } else {
            SceneEditor.reset();

            openSceneIntent = new Intent(getActivity(), SceneStepActivity.class);
            openSceneIntent.putExtra("SceneIsNew", true);
            openSceneIntent.putExtra("SceneStep", 1);
        }

        startActivity(openSceneIntent);
    }

    /**
     * Has three outcomes. If the feature is available and hasPermission172 is true, the
     * confirmation is shown. If it is available without that permission, nothing happens. If it is
     * unavailable, restrictions are shown when the context implements RestrictionsDisplayable.
     */
    @Override
    public void requestDeleteConfirmation(final Action0 action) {
        if (FreeVersionUtils.isFeatureAvailable(getContext())) {
            if (PermissionChecker.hasPermission172()) {
                showDeleteConfirmation(action);
            }
        } else {
            if (getContext() instanceof RestrictionsDisplayable) {
                ((RestrictionsDisplayable) getContext()).displayApplicationRestrictions();
            }
        }
    }

    /**
     * The presenter's refreshing flag is stored in viewModel.isEmpty.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        viewModel.isEmpty.set(isRefreshing);
    }

    /**
     * Flips the button's selected state and copies it into isLoading, which fires the setUpViews
     * callback.
     */
    @Override
    public void onHelpButtonClick(View view) {
        boolean isSelected = !view.isSelected();
        view.setSelected(isSelected);
        viewModel.isLoading.set(isSelected);
    }

    @Override
    public void openBillingDescription() {
        startActivity(BillingDescriptionActivity.newIntent(getContext()));
    }

    /**
     * Sets both the presenter and the list model on the binding, so the layout can reach each of
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (SceneListBinding) FragmentUtils.inflateBinding(inflater, R.layout.fragment_scenes_ui8, container, 31, viewModel);
        binding.setListViewModel(getViewModel());
        binding.setSceneViewModel(viewModel);
        return binding.getRoot();
    }

    /**
     * Locks the drawer only when the resources flag a bottom navigation; a null context skips
     * this.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews();
        if (getContext() != null && getContext().getResources().getBoolean(R.bool.hasBottomNavigation)) {
            KeyboardUtils.lockDrawer(view);
        }
    }

    @Override
    public void scrollToTop() {
        binding.listView.smoothScrollToPosition(0);
    }

    /**
     * Uses the same version and hasPermission172 checks as requestDeleteConfirmation.
     */
    @Override
    public void openSceneDetails(HttpSceneData sceneData) {
        if (FreeVersionUtils.isFeatureAvailable(getContext())) {
            if (PermissionChecker.hasPermission172()) {
                openSceneEditor(sceneData);
            }
        } else {
            if (getContext() instanceof RestrictionsDisplayable) {
                ((RestrictionsDisplayable) getContext()).displayApplicationRestrictions();
            }
        }
    }

    /**
     * Only the free-version check applies here, with no permission check.
     */
    @Override
    public void runIfAllowed(final Action0 action) {
        if (FreeVersionUtils.isFeatureAvailable(getContext())) {
            action.call();
        } else {
            if (getContext() instanceof RestrictionsDisplayable) {
                ((RestrictionsDisplayable) getContext()).displayApplicationRestrictions();
            }
        }
    }
}
