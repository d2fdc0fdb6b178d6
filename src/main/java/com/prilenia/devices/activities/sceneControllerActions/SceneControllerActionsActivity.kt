/*
 * Hosts the scene controller actions screen for one device passed in the launch intent.
 * createIntent stores the device under DEVICE_COMPONENT, and onCreate reads it back. If it is
 * missing, the activity closes at once; otherwise the device name becomes the title and, on first
 * creation only, a SceneControllerActionsFragment for that device fills the single frame layout.
 */
package com.prilenia.devices.activities.sceneControllerActions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.prilenia.devices.components.PluginDetailsComponent
import com.prilenia.presenter.PresenterLifecycle
import com.prilenia.ui8.baseviews.BaseActivity
import com.lordemex.android.R
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

class SceneControllerActionsActivity : BaseActivity<PresenterLifecycle>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.single_frame_activity_ui8)
        // This is read on every creation, including recreation, so the title is set each time
        // while the fragment is added only once.
        val device = intent.extras?.getParcelable<DeviceWithStaticData>(DEVICE_COMPONENT)
        if (device != null) {
            setTitleFromDevice(device)
            if (savedInstanceState == null) {
                replaceFragment(SceneControllerActionsFragment.newInstance(device),
                        TAG_FRAGMENT_SCENE_CONTROLLER)
            }
        } else {
            // Without a device there is nothing to show, so the activity ends before any fragment
            // is added.
            finish()
        }
    }

    fun setTitleFromDevice(deviceWithStaticData: DeviceWithStaticData) {
        title = deviceWithStaticData.device.name
    }

    override fun createPresenter() = null

    companion object {
        private const val DEVICE_COMPONENT = "DEVICE_COMPONENT_KEY"
        private const val TAG_FRAGMENT_SCENE_CONTROLLER = "TAG_FRAGMENT_SCENE_CONTROLLER"

        fun createIntent(context: Context, component: PluginDetailsComponent): Intent {
            return Intent(context, SceneControllerActionsActivity::class.java).apply {
                // The cast picks the Parcelable overload of putExtra; a value that is not
                // Parcelable throws ClassCastException here.
                putExtra(DEVICE_COMPONENT, component.deviceWithStaticData as Parcelable)
            }
        }
    }
}
