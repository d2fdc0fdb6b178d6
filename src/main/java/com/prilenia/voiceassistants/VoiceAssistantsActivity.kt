/*
 * Hosts the voice assistant list fragment alongside the side menu. onCreate sets the layout before
 * initViews, because initViews looks up the fragment by id in that layout. The activity registers
 * itself as the info button listener, so taps open the voice assistants info screen. Each resume
 * re-checks the "more" menu item.
 */
package com.prilenia.voiceassistants

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.prilenia.activities.BaseActivity
import com.prilenia.menu.fragments.MenuFragment
import com.prilenia.ui8.voiceassistants.voiceassistantinfo.VoiceAssistantsInfoActivity
import com.lordemex.android.R

class VoiceAssistantsActivity : BaseActivity(), BaseActivity.OnInfoButtonClickListener {

    private var voiceAssistantFragment: VoiceAssistantsFragment? = null

    companion object {
        fun createIntent(context: Context?) = Intent(context, VoiceAssistantsActivity::class.java)
    }

    override fun getMenuFragment(): MenuFragment? =
        supportFragmentManager.findFragmentById(R.id.menuFragment) as MenuFragment?

    override fun initViews() {
        super.initViews()
        // The result is null if the layout holds no fragment of this type under that id.
        voiceAssistantFragment = supportFragmentManager.findFragmentById(R.id.voiceAssistantFragment) as VoiceAssistantsFragment?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_assistants)
        initViews()
        setTitle(R.string.ui8_voice_assistants)
    }

    override fun onInfoButtonClick(view: View) {
        startActivity(VoiceAssistantsInfoActivity.createIntent(this, false))
    }

    override val infoButtonClickListener: OnInfoButtonClickListener?
        get() = this

    override fun getSelectedMenuIndex(): Int = 29

    override fun onResume() {
        super.onResume()
        setMoreItemChecked()
    }

}
