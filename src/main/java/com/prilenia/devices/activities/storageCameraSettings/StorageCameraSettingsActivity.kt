/*
 * Hosts the storage camera settings screen in a single-frame layout. createIntent packs an image
 * resource id and a parcelable device into the intent, onCreate reads them back to set the title,
 * and it hands both to StorageCameraSettingsFragment, which holds the screen's logic. The activity
 * itself has no presenter.
 */
package com.prilenia.devices.activities.storageCameraSettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.prilenia.presenter.PresenterLifecycle
import com.prilenia.ui8.baseviews.BaseActivity
import com.lordemex.android.R
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

class StorageCameraSettingsActivity : BaseActivity<PresenterLifecycle>() {

    companion object {

        fun createIntent(
            context: Context,
            imageResource: Int,
            deviceWithStaticData: DeviceWithStaticData?,
        ): Intent = Intent(context, StorageCameraSettingsActivity::class.java).apply {
            putExtra("IMAGE_RESOURCE_KEY", imageResource)
            putExtra("DEVICE_KEY", deviceWithStaticData as Parcelable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val device: DeviceWithStaticData? =
            intent?.extras?.getParcelable("DEVICE_KEY")
        // Falls back to the generic storage card title when the device or its name is missing.
        title = device?.device?.name ?: getString(R.string.ui7_storage_card_title)
        setContentView(R.layout.single_frame_activity_ui8)

        val imageResource: Int? =
            intent?.extras?.getInt("IMAGE_RESOURCE_KEY")
        // After recreation the framework restores the existing fragment, so adding a new one here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(
                StorageCameraSettingsFragment.newInstance(imageResource, device),
                "TAG_FRAGMENT_STORAGE_CAMERA",
            )
        }
    }

    override fun createPresenter(): PresenterLifecycle? = null
}
