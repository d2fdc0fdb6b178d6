/*
 * Hosts the camera extra settings fragment for one device. createIntent takes the
 * DeviceWithStaticData from a PluginDetailsComponent and stores it as a Parcelable extra. onCreate
 * reads it back, titles the screen with the device name and adds the fragment on first creation
 * only.
 */
package com.prilenia.devices.activities.camerasExtraSettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.prilenia.activities.BaseActivity
import com.prilenia.devices.components.PluginDetailsComponent
import com.lordemex.android.R
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

class CameraExtraSettingsActivity : BaseActivity() {
    fun setupToolbar(deviceWithStaticData: DeviceWithStaticData) {
        title = deviceWithStaticData.device.name
        findViewById<View>(R.id.backButton).setOnClickListener {
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_extra_settings)

        // A missing extra throws IllegalArgumentException, because the screen cannot work without
        // the device.
        val pluginComponentSensor: DeviceWithStaticData = intent
                .extras
                ?.getParcelable("DEVICE_COMPONENT_KEY")
                ?: throw IllegalArgumentException("DeviceWithStaticData can't be null")

        setupToolbar(pluginComponentSensor)

        // On recreation savedInstanceState is non-null and the FragmentManager restores the
        // earlier fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.containerLayout, CameraExtraSettingsFragment.newInstance(pluginComponentSensor))
                    .commit()
        }
        initViews()

        super.setTitle(pluginComponentSensor.device.name)
    }

    companion object {

        fun createIntent(
                context: Context,
                pluginDetailsComponent: PluginDetailsComponent
        ): Intent {
            val intent = Intent(context, CameraExtraSettingsActivity::class.java)

            val pluginComponentSensor = pluginDetailsComponent.getDeviceWithStaticData()

            // The cast selects the Parcelable overload of putExtra, which matches the
            // getParcelable call in onCreate under the same key.
            intent.putExtra("DEVICE_COMPONENT_KEY", pluginComponentSensor as Parcelable)

            return intent
        }
    }
}
