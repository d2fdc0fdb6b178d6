/*
 * Hosts VoiceAssistantsInfoFragment in a single-frame layout and sets the screen title from the
 * boolean extra passed to createIntent. True gives the voice-command title, while false or a
 * missing extra gives the device-info title. The same flag goes to the fragment, which picks the
 * matching text.
 */
package com.prilenia.ui8.voiceassistants.voiceassistantinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.prilenia.presenter.PresenterLifecycle
import com.prilenia.ui8.baseviews.BaseActivity
import com.lordemex.android.R

class VoiceAssistantsInfoActivity : BaseActivity<PresenterLifecycle>() {

    companion object {
        fun createIntent(context: Context?, howToUse: Boolean): Intent = Intent(context, VoiceAssistantsInfoActivity::class.java).apply {
            putExtra("HOW_TO_USE_KEY", howToUse)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.single_frame_activity_ui8)
        title = if (intent.getBooleanExtra("HOW_TO_USE_KEY", false)) {
            getString(R.string.ui8_about_voice_command)
        } else {
            getString(R.string.ui8_device_info)
        }
        replaceFragment(VoiceAssistantsInfoFragment.newInstance(intent.getBooleanExtra("HOW_TO_USE_KEY", false)), "VOICE_ASSISTANTS_INFO_FRAGMENT_TAG")
    }

    /**
     * Returns no presenter, because the screen only shows the fragment.
     */
    override fun createPresenter(): PresenterLifecycle? = null

}
