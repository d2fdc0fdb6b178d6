/*
 * Row view for one scene in the scenes list, with buttons to run, pause or resume, edit and delete
 * it. After inflation, bindViews wires the click listeners and sets button states from
 * UserPermissions; setupValues then binds a SceneComponent, and updateStatus picks the icons,
 * loading icon and status text from the scene's status code. Edit, delete and enable actions
 * depend on edit permission and, when the isRestrictionAvailable resource is true, on
 * DataCoreManager's paid or local-connection flags; when those flags are off, the ScenesActivity
 * shows its account restriction. Delete goes through a ConfirmationDialog whose yes callback,
 * chooseYes, asks the backend to delete the scene.
 */
package com.prilenia.scenes.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.access.user.UserPermissions;
import com.prilenia.backend.scene.SceneComponent;
import com.prilenia.backend.wrapper.BackendWrapper;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.base.models.ListItem;
import com.prilenia.base.views.ConfirmationDialog;
import com.prilenia.core.DataCoreManager;
import com.prilenia.scenes.activities.SceneStepActivity;
import com.prilenia.scenes.activities.ScenesActivity;
import com.prilenia.scenes.fragments.ScenesFragment;
import com.prilenia.scenes.logic.SceneStepHelper;

public class SceneItemLayout extends LinearLayout implements ChoiceCallback {

    private TextView nameText;
    private ImageButton runButton;
    private ImageButton enableButton;
    private ImageButton editButton;
    private ImageButton deleteButton;
    private TextView statusText;
    private View loadingIcon;

    /**
     * Set by setupValues only when the item's data is a SceneComponent and null until then, which
     * the enable, run and chooseYes paths check.
     */
    private SceneComponent scene;
    /**
     * Set only when the context is a ScenesActivity; when it stays null, enableClickListener skips
     * showing the loading dialog.
     */
    private ScenesFragment fragment;

    private ConfirmationDialog confirmDialog;

    public SceneItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Show confirmation dialog for delete scene
     */
    private void confirmDelete() {
        // A dialog still showing from an earlier tap is dismissed first, so only the new one stays
        // visible.
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
                confirmDialog = null;
            }
        }

        confirmDialog = new ConfirmationDialog(getContext());
        // Values are set after show(), with this row as the callback and 0 as the request id,
        // which chooseYes and chooseNo ignore.
        confirmDialog.show();
        String title = getContext().getString(R.string.ui7_ConfirmationRequired);
        String message = getContext().getString(R.string.ui7_scene_confirm_delete);
        confirmDialog.setupValues(this, 0, title, message);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation finishes, so this is the first point at which
        // findViewById can find them.
        bindViews();
    }

    private void bindViews() {
        if (getContext() instanceof ScenesActivity) {
            fragment = ((ScenesActivity)getContext()).getScenesFragment();
        }

        nameText = (TextView) findViewById(R.id.sceneNameText);
        enableButton = (ImageButton) findViewById(R.id.enableButton);
        enableButton.setOnClickListener(enableClickListener);
        runButton = (ImageButton) findViewById(R.id.runButton);
        runButton.setOnClickListener(runClickListener);
        editButton = (ImageButton) findViewById(R.id.editButton);
        editButton.setOnClickListener(editClickListener);
        deleteButton = (ImageButton) findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(deleteClickListener);

        // The alpha and enabled state set here can change again in updateStatus, which calls
        // setupButtonsEnable on every button.
        updateEditButtons();
        updateRunButton();

        loadingIcon = findViewById(R.id.loadingIcon);
        statusText = (TextView) findViewById(R.id.statusTextView);
    }

    /**
     * Enable or disable the edit, delete and enable buttons depending on permissions
     */
    private void updateEditButtons() {
        // Edit, delete and enable buttons share one flag: alpha 1.0 and enabled when the user can
        // edit, 0.4 and disabled otherwise.
        boolean shouldShow = UserPermissions.canEdit();
        float alpha = 0.4f;

        if (shouldShow) {
            alpha = 1.0f;
        }

        editButton.setAlpha(alpha);
        editButton.setEnabled(shouldShow);

        deleteButton.setAlpha(alpha);
        deleteButton.setEnabled(shouldShow);

        enableButton.setAlpha(alpha);
        enableButton.setEnabled(shouldShow);
    }

    /**
     * Enable or disable the run button depending on permissions
     */
    private void updateRunButton() {
        if (UserPermissions.canRun()) {
            runButton.setAlpha(1.0f);
            runButton.setEnabled(true);
        } else {
            runButton.setAlpha(0.4f);
            runButton.setEnabled(false);
        }
    }

    public void setupValues(ListItem object) {
        // Items whose data is null or not a SceneComponent are ignored, and the row keeps whatever
        // it showed before.
        if (object.getData() == null || !(object.getData() instanceof SceneComponent)) return;

        scene = (SceneComponent) object.getData();
        nameText.setText(scene.getM_sName());

        // Paused scenes show the scene_disable image and others show scene_enable.
        if (scene.isM_bPaused()) {
            enableButton.setImageResource(R.drawable.scene_disable);
        } else {
            enableButton.setImageResource(R.drawable.scene_enable);
        }

        updateStatus();
    }

    private void updateStatus() {
        // Everything is hidden and all buttons enabled first, so each case turns on only what it
        // needs, and a reused row starts from the same baseline.
        runButton.setVisibility(GONE);
        loadingIcon.setVisibility(GONE);
        statusText.setVisibility(GONE);

        setupButtonsEnable(true);

        int status = scene.getM_iStatus();
        // Statuses 0, 1 and 7 disable all four buttons and show only the loading icon. Statuses 2,
        // 3 and 4 show a disabled run button with a result image and status text, and any other
        // value shows the enabled run_scene button. For example, status 4 shows runned_scene_ok
        // with the success text in client_color.
        switch (status) {
            case 0:
            case 1:
            case 7: {
                setupButtonsEnable(false);
                loadingIcon.setVisibility(VISIBLE);
                break;
            }

            case 3: {
                runButton.setEnabled(false);
                runButton.setVisibility(VISIBLE);
                runButton.setImageResource(R.drawable.runned_scene_error);

                statusText.setVisibility(VISIBLE);
                statusText.setTextColor(getResources().getColor(R.color.require_star_color));
                statusText.setText(R.string.ui7_scene_run_failed);
                break;
            }

            case 4: {
                runButton.setEnabled(false);
                runButton.setVisibility(VISIBLE);
                runButton.setImageResource(R.drawable.runned_scene_ok);

                statusText.setVisibility(VISIBLE);
                statusText.setTextColor(getResources().getColor(R.color.client_color));
                statusText.setText(R.string.ui7_scene_run_success);
                break;
            }

            case 2: {
                runButton.setEnabled(false);
                runButton.setVisibility(VISIBLE);
                runButton.setImageResource(R.drawable.runned_scene_fail);

                statusText.setVisibility(VISIBLE);
                statusText.setTextColor(getResources().getColor(R.color.require_star_color));
                statusText.setText(R.string.ui7_scene_run_failed);
                break;
            }

            default: {
                runButton.setVisibility(VISIBLE);
                runButton.setImageResource(R.drawable.run_scene);
                break;
            }
        }
    }

    /**
     * Enable or disable buttons
     *
     * @param enable boolean to enable/disable all buttons
     */
    private void setupButtonsEnable(boolean enable) {
        // Only the enabled state changes here; the alpha stays as updateEditButtons and
        // updateRunButton set it.
        runButton.setEnabled(enable);
        editButton.setEnabled(enable);
        deleteButton.setEnabled(enable);
        enableButton.setEnabled(enable);
    }

    /**
     * Listener for delete scene click
     */
    private ClickListener deleteClickListener = new ClickListener() {
        @Override
        protected void clickEvent(View view) {
            // Users without edit permission get no response. With restrictions on, deleting needs
            // the paid version or a local connection; otherwise the context is cast to
            // ScenesActivity to show the restriction.
            if (UserPermissions.canEdit()) {
                if (getResources().getBoolean(R.bool.isRestrictionAvailable)) {
                    boolean enable = DataCoreManager.IS_PAID_VERSION || DataCoreManager.IS_LOCAL_CONNECTION;

                    if (enable) {
                        confirmDelete();
                    } else {
                        ScenesActivity activity = (ScenesActivity) getContext();
                        activity.displayAccountRestriction();
                    }
                } else {
                    confirmDelete();
                }
            }
        }
    };

    /**
     * Start edit scene
     */
    private void startSceneEdit() {
        Activity activity = (Activity) getContext();
        // The step helper is reset before launch, and the scene travels in the intent as
        // SceneParam, with SceneStep 3 and SceneIsNew false.
        SceneStepHelper.reset();
        Intent intent = new Intent(activity, SceneStepActivity.class);
        intent.putExtra("SceneIsNew", false);
        intent.putExtra("SceneParam", scene);
        intent.putExtra("SceneStep", 3);
        activity.startActivity(intent);
    }

    /**
     * Listener for edit scene click
     */
    private ClickListener editClickListener = new ClickListener() {
        @Override
        protected void clickEvent(View view) {
            super.clickEvent(view);

            // An Activity context is required because startSceneEdit casts to Activity to launch
            // the editor.
            if (getContext() instanceof Activity && UserPermissions.canEdit()) {
                if (getResources().getBoolean(R.bool.isRestrictionAvailable)) {
                    // start scene step activity to manage create/edit scene
                    boolean enable = DataCoreManager.IS_PAID_VERSION || DataCoreManager.IS_LOCAL_CONNECTION;

                    if (enable) {
                        startSceneEdit();
                    } else {
                        ScenesActivity activity = (ScenesActivity) getContext();
                        activity.displayAccountRestriction();
                    }
                } else {
                    startSceneEdit();
                }
            }
        }
    };

    /**
     * Listener for enable/disable scene clicks
     */
    private ClickListener enableClickListener = new ClickListener() {
        @Override
        protected void clickEvent(View view) {
            // The restriction check comes before the null-scene and permission checks, so a
            // restricted account sees the restriction even before a scene is bound.
            if (!getResources().getBoolean(R.bool.isRestrictionAvailable) || DataCoreManager.IS_PAID_VERSION || DataCoreManager.IS_LOCAL_CONNECTION) {
                if (scene == null) return;

                if (UserPermissions.canEdit()) {
                    // Loading is shown only while the fragment is attached; requestSceneList or
                    // another showLoading call can dismiss it.
                    if (fragment != null && !fragment.isDetached()) {
                        fragment.showLoading();
                    }

                    // The backend call runs on a new thread, off the UI thread. It sends the
                    // inverse of the paused flag, so a paused scene sends false and an unpaused
                    // one sends true.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BackendWrapper.getInstance().cppUpdateScene(scene.getM_iPK_Scene(), !scene.isM_bPaused());
                        }
                    }).start();
                }
            } else {
                ((ScenesActivity) getContext()).displayAccountRestriction();
            }
        }
    };

    /**
     * Listener for run scene clicks
     */
    private ClickListener runClickListener = new ClickListener() {
        @Override
        protected void clickEvent(View view) {
            // The run request goes straight to the backend on the calling thread, with no
            // confirmation and no restriction check.
            if (scene == null || !UserPermissions.canRun()) return;

            BackendWrapper.getInstance().cppRunScene(scene.getM_iPK_Scene());
        }
    };


    @Override
    public void chooseYes(int requestId) {
        // Deletion happens only when a scene is bound, and the request id is not checked.
        if (scene != null) {
            BackendWrapper.getInstance().cppDeleteScene(scene.getM_iPK_Scene());
        }
    }

    @Override
    public void chooseNo(int requestId) {

    }
}
