/*
 * Hosts the speech-to-text screen for one device. newIntent packs the device and a scene flag into
 * the intent, and onCreate reads them back, picks the title and puts a SpeechToTextFragment built
 * from the same two values into the single-frame layout. The activity has no presenter of its own,
 * so all the speech work goes through the fragment's presenter.
 */
package com.prilenia.ui8.speechtotext

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.prilenia.presenter.PresenterLifecycle
import com.prilenia.ui8.baseviews.BaseActivity
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice

class SpeechToTextActivity: BaseActivity<PresenterLifecycle>(){

    companion object {
        fun newIntent(context: Context, device: HttpDevice?, isFromSceneActivity: Boolean = false): Intent {
            val intent = Intent(context, SpeechToTextActivity::class.java)
            // The device is stored as an extra under DEVICE_KEY, and onCreate reads it back from
            // the extras under the same key.
            intent.putExtra("DEVICE_KEY", device)
            intent.putExtra("IS_FROM_SCENE_ACTIVITY_KEY", isFromSceneActivity)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.single_frame_activity_ui8)

        // The scene flag only switches the title between adding an action command and sending one,
        // and a missing extra counts as false here.
        if (intent != null && intent.getBooleanExtra("IS_FROM_SCENE_ACTIVITY_KEY", false)) {
            setTitle(R.string.ui8_add_action_command)
        } else {
            setTitle(R.string.ui8_send_action_command)
        }

        val device = intent?.extras?.get("DEVICE_KEY") as HttpDevice
        val isFromSceneActivity = intent.getBooleanExtra("IS_FROM_SCENE_ACTIVITY_KEY", true)

        replaceFragment(SpeechToTextFragment.newInstance(isFromSceneActivity, device), "SPEECH_TO_TEXT_FRAGMENT_TAG")
    }

    override fun createPresenter(): PresenterLifecycle? = null

}
