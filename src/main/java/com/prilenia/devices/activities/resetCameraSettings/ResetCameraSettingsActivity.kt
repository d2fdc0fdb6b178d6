/*
 * Starts a screen that shows one image and one text resource, with an optional device name as its
 * title. createIntent writes the extras under the keys that onCreate and initTitle read back. On
 * first creation, onCreate places a ResetCameraSettingsFragment built from those two resource ids
 * into the single frame layout.
 */
package com.prilenia.devices.activities.resetCameraSettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.prilenia.presenter.PresenterLifecycle
import com.prilenia.ui8.baseviews.BaseActivity
import com.lordemex.android.R

class ResetCameraSettingsActivity : BaseActivity<PresenterLifecycle>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.single_frame_activity_ui8)
        initTitle()
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // Bundle.getInt returns 0 for a missing key, so the throw fires only when the intent
            // has no extras bundle at all, not when this key is absent.
            val imageId = intent.extras?.getInt(IMAGE_RESOURCE)
                ?: throw IllegalArgumentException("DeviceWithStaticData can't be null")
            val textId = intent.extras?.getInt(TEXT_DESCRIPTION_ID)
                ?: throw IllegalArgumentException("DeviceWithStaticData can't be null")
            replaceFragment(ResetCameraSettingsFragment.newInstance(imageId, textId),
                    TAG_FRAGMENT_RESET_CAMERA)
        }
    }

    fun initTitle() {
        // The name extra is optional in createIntent, so a null deviceName there keeps the
        // default title.
        val deviceName = intent.extras?.getString(DEVICE_NAME)
            ?: return
        title = deviceName
    }

    /**
     * No presenter is used by this screen.
     */
    override fun createPresenter() = null

    companion object {
        private const val IMAGE_RESOURCE = "IMAGE_RESOURCE_KEY"
        private const val TEXT_DESCRIPTION_ID = "TEXT_DESCRIPTION_KEY"
        private const val DEVICE_NAME = "DEVICE_NAME_KEY"
        private const val TAG_FRAGMENT_RESET_CAMERA = "TAG_FRAGMENT_RESET_CAMERA"
        /**
         * The two resource ids are passed on unchecked; they reach the fragment's setImageResource
         * and setText calls.
         */
        fun createIntent(context: Context, deviceName: String?, imageResource: Int, textDescriptionId: Int): Intent {
            return Intent(context, ResetCameraSettingsActivity::class.java).apply {
                // Left out when null, in which case initTitle keeps the default title.
                deviceName?.let { putExtra(DEVICE_NAME, it) }
                putExtra(IMAGE_RESOURCE, imageResource)
                putExtra(TEXT_DESCRIPTION_ID, textDescriptionId)
            }
        }
    }
}
