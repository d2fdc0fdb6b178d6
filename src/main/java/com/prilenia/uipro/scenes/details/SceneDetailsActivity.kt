package com.prilenia.uipro.scenes.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.prilenia.baseactivities.InjectableActivity
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.TriggerGroup
import com.lordemex.domain.useCases.scene.models.HttpSceneData
import javax.inject.Inject

/**
 * Hosts SceneDetailsFragment for one scene (or a new one) and hands the results of the scene
 * editor screens, which the fragment starts on this activity, to the shared SceneEditorViewModel.
 */
class SceneDetailsActivity : InjectableActivity() {

    @Inject
    lateinit var viewModelFactory: SceneDetailsViewModelDefinition

    /** The same instance SceneDetailsFragment gets through activityViewModels. */
    private val viewModel: SceneEditorViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        // A saved scene closes the screen.
        viewModel.getCloseView().observe(this) { finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    SceneDetailsFragment.newInstance(intent.getParcelableExtra(IN_SCENE_DATA))
                )
                .commit()
        }
    }

    /**
     * Request codes as SceneDetailsFragment uses them: 1001 new activations, 1002 an edited
     * trigger, timer or group, 1003 a new action, 1004 an edited action, 1005 the users to notify.
     * Editors sharing a code are told apart by the extra their result carries.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_NEW_ACTIVATION -> {
                data.getParcelableExtra<Trigger>(RESULT_TRIGGER)?.let { viewModel.addTrigger(it) }
                data.getParcelableExtra<SceneTimer>(RESULT_TIMER)?.let { viewModel.addTimer(it) }
                data.getParcelableExtra<TriggerGroup>(RESULT_TRIGGER_GROUP)?.let { viewModel.addTriggerGroup(it) }
            }
            REQUEST_EDITED_ACTIVATION -> {
                data.getParcelableExtra<Trigger>(RESULT_TRIGGER)?.let { viewModel.replaceTrigger(it) }
                data.getParcelableExtra<SceneTimer>(RESULT_TIMER)?.let { viewModel.replaceTimer(it) }
                data.getParcelableExtra<TriggerGroup>(RESULT_TRIGGER_GROUP)?.let { viewModel.replaceTriggerGroup(it) }
            }
            REQUEST_NEW_ACTION, REQUEST_EDITED_ACTION -> {
                val newAction = data.getParcelableExtra<HttpSceneAction>(RESULT_ACTION) ?: return
                val editedAction = data.getParcelableExtra<HttpSceneAction>(RESULT_EDITED_ACTION)
                // An action without the one it replaces is added to the group of its delay.
                if (editedAction == null) viewModel.mergeAction(newAction)
                else viewModel.replaceAction(editedAction, newAction)
            }
            REQUEST_USERS -> viewModel.updateUsersId(data.getStringExtra(RESULT_USERS))
        }
    }

    companion object IntentFactory {
        private const val IN_SCENE_DATA = "IN_SCENE_DATA"

        private const val REQUEST_NEW_ACTIVATION = 1001
        private const val REQUEST_EDITED_ACTIVATION = 1002
        private const val REQUEST_NEW_ACTION = 1003
        private const val REQUEST_EDITED_ACTION = 1004
        private const val REQUEST_USERS = 1005

        private const val RESULT_TRIGGER = "ACTIVATION_TRIGGER_RESULT"
        private const val RESULT_TIMER = "ACTIVATION_TIMER_RESULT"
        private const val RESULT_TRIGGER_GROUP = "ACTIVATION_TRIGGER_GROUP_RESULT"
        private const val RESULT_USERS = "ACTIVATION_USERS_RESULT"
        private const val RESULT_ACTION = "IN_ACTION_RESULT"
        private const val RESULT_EDITED_ACTION = "IN_EDITED_ACTION_RESULT"

        /** A null scene opens the screen for a new scene. */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context?, data: HttpSceneData? = null): Intent =
            Intent(context, SceneDetailsActivity::class.java).putExtra(IN_SCENE_DATA, data)
    }
}
