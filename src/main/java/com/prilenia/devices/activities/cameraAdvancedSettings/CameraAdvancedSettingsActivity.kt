/*
 * Hosts the camera advanced settings fragment for one device. createIntent packs the device id and
 * name as extras, and onCreate reads both back, throwing if either is absent. The name becomes the
 * screen title; only the id is passed on to the fragment.
 */
package com.prilenia.devices.activities.cameraAdvancedSettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.prilenia.activities.BaseActivity
import com.lordemex.android.R

class CameraAdvancedSettingsActivity : BaseActivity() {

    fun setupToolbar(deviceName: String) {
        title = deviceName
        findViewById<View>(R.id.backButton).setOnClickListener {
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_advanced_settings)

        // Both keys must match the ones written in createIntent, or the activity fails on launch
        // with IllegalArgumentException.
        val deviceId = intent.extras?.getString("DEVICE_ID_KEY")
                ?: throw IllegalArgumentException("Device id can't be null")

        val deviceName = intent.extras?.getString("DEVICE_NAME_KEY")
                ?: throw IllegalArgumentException("Device name can't be null")

        setupToolbar(deviceName)

        supportFragmentManager.beginTransaction()
                .add(R.id.containerLayout, CameraAdvancedSettingsFragment.newInstance(deviceId))
                .commit()

        initViews()
    }

    companion object {

        /**
         * Use this to start the screen so that both extras onCreate requires are present.
         */
        fun createIntent(context: Context, deviceId: String, deviceName: String): Intent =
                Intent(context, CameraAdvancedSettingsActivity::class.java)
                        .apply {
                            putExtra("DEVICE_ID_KEY", deviceId)
                            putExtra("DEVICE_NAME_KEY", deviceName)
                        }
    }
}
