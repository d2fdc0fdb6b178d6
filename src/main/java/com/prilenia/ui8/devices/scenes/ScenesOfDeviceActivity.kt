/*
 * Shows the scenes linked to one device as a bound list with section labels, and turns the
 * presenter's requests into screens and dialogs. onCreate reads the device id and name from the
 * launch intent, binds the presenter and the list bindings to the layout, and sets the title.
 * Presenter output arrives as a diff result that is mapped to item view models and applied to the
 * list. Opening or creating a scene, deleting one and running gated features go through
 * navigation, a confirmation dialog or the free-version check.
 */
package com.prilenia.ui8.devices.scenes

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.prilenia.actionbuilder.SceneEditor
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.base.views.ChooseDialog
import com.prilenia.fragments.ChoiceCallback
import com.prilenia.core.AppUtils
import com.prilenia.core.viewmodel.DiffCallbackBase
import com.prilenia.databinding.ActivityScenesOfDeviceUi8Binding
import com.prilenia.restrictions.FreeVersionUtils
import com.prilenia.scenes.activities.SceneStepActivity
import com.prilenia.ui8.baseviews.BaseActivity
import com.prilenia.ui8.scenes.list.item.SceneItemLabel
import com.prilenia.uipro.scenes.details.SceneDetailsActivity
import com.prilenia.util.HubState
import com.lordemex.android.R
import com.lordemex.domain.useCases.scene.models.HttpSceneData

class ScenesOfDeviceActivity: BaseActivity<ScenesPresenterContract>(), ScenesView {

    companion object;

    /**
     * items delegates to this Lazy, so SceneListBindings is built on its first use, which happens
     * in onCreate when it is bound to the layout.
     */
    private val lazyItems = lazy {SceneListBindings()}
    private val items by lazyItems

    private var loadingDialog: AlertMessageDialog? = null
    private var confirmDialog: ChooseDialog? = null

    /**
     * Stays "-1" when the launch intent has no device id; getSceneDeviceId exposes this value
     * through ScenesView.
     */
    private var deviceId = "-1"
    private var deviceName = ""

    override fun getSceneDeviceId(): String = deviceId

    override fun createPresenter(): ScenesPresenter = ScenesPresenter(this)

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityScenesOfDeviceUi8Binding = DataBindingUtil.setContentView(this, R.layout.activity_scenes_of_device_ui8)
        binding.setSceneItem(getPresenter())
        binding.setSceneDetail(items)
        binding.leftIcon.setOnClickListener {onBackClicked(it)}

        deviceId = intent.getStringExtra("IN_DEVICE_ID_KEY")?: "-1"
        deviceName = intent.getStringExtra("IN_DEVICE_NAME_KEY")?: ""

        // The _DEVICE_NAME_ placeholder in the resource is replaced by the name, so a device named
        // Lamp shows Lamp where the placeholder stood; an empty name just removes the placeholder.
        val titleString = getString(R.string.ui7_device_no_trigger_action).replace("_DEVICE_NAME_", deviceName)

        items.title.set(titleString)
    }

    /**
     * Each entry maps to exactly one item at the same position, so the list keeps its size and
     * order. SceneListItem is a plain abstract class here, so the when needs its else branch to
     * be an expression (without one every entry mapped to Unit); the scene items take that branch.
     */
    private fun mapItems(items: List<SceneListItem>): List<Any> {
        return items.map {
            when (it) {
                is ActionsHeader -> SceneItemLabel(getString(R.string.ui7_screen_tv_header_of_list_device_scenes_actions))
                is TriggersHeader -> SceneItemLabel(getString(R.string.ui7_screen_tv_header_of_list_device_scenes_triggers))
                else -> DeviceSceneItemViewModel((it as SceneItem).sceneData, presenter as SceneClickListener, presenter.canManageScenes())
            }
        }
    }

    /**
     * Any dialog already held is dismissed before the reference is replaced, so at most one is
     * kept; the new one comes from AppUtils.showPermissionDeniedDialog.
     */
    private fun showLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = AppUtils.showPermissionDeniedDialog(this)
    }

    override fun showScenes(diffResult: DiffCallbackBase.DiffResultHolder<SceneListItem>) {
        // mapItems keeps positions one to one, so the diff computed on SceneListItem entries still
        // lines up with the mapped items it is applied to.
        items.items.update(mapItems(diffResult.items), diffResult.result)
    }

    override fun openScene(sceneData: HttpSceneData) {
        // Over a remote connection the editor state is reset and SceneStepActivity opens the
        // existing scene at step 3; otherwise the details screen receives the scene.
        if (HubState.isRemoteConnection()) {
            SceneEditor.reset()
            // Assigning intent goes through setIntent, so this replaces the activity's own intent.
            intent = Intent(this, SceneStepActivity::class.java)
            intent.putExtra("SceneIsNew", false)
            intent.putExtra("SceneParam", sceneData)
            intent.putExtra("SceneStep", 3)
        } else {
            intent = SceneDetailsActivity.newIntent(this, sceneData)
        }
        startActivity(intent)
    }

    override fun showNoAccess() {
        showLoadingDialog()
    }

    /**
     * Same routing as openScene, but for a new scene: step 1 with SceneIsNew true when remote, or
     * the details screen with no scene data.
     */
    override fun showAccessLimited() {
        if (HubState.isRemoteConnection()) {
            SceneEditor.reset()
            intent = Intent(this, SceneStepActivity::class.java)
            intent.putExtra("SceneIsNew", true)
            intent.putExtra("SceneStep", 1)
        } else {
            intent = SceneDetailsActivity.newIntent(this, null)
        }
        startActivity(intent)
    }

    private fun createDeleteListener(delete: () -> Unit): ChoiceCallback = object : ChoiceCallback {
        override fun chooseYes(index: Int) {
            delete()
        }
        override fun chooseNo(index: Int) { }
    }

    /**
     * An earlier confirmation dialog is dismissed first; the dialog is shown before setupValues
     * supplies the callback, title and message, and only the yes choice runs delete.
     */
    override fun runAfterConfirmation(delete: () -> Unit) {
        confirmDialog?.dismiss()
        confirmDialog = ChooseDialog(this).apply {
            show()
            setupValues(createDeleteListener(delete),
                    0,
                    getString(R.string.ui7_ConfirmationRequired),
                    getString(R.string.ui7_scene_confirm_delete))
        }
    }

    /**
     * When FreeVersionUtils reports the free version as locked, the feature is not run and the
     * restrictions are displayed instead.
     */
    override fun runIfAuthorized(feature: () -> Unit) {
        if (FreeVersionUtils.isFreeVersionLocked(this)) {
            displayApplicationRestrictions()
        } else {
            feature()
        }
    }
}
