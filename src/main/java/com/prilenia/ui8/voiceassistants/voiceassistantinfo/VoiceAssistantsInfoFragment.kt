/*
 * Shows one fixed text in fragment_voice_assistants_info, chosen by the howToUse flag that
 * newInstance stores in the arguments. True shows the how-to-use voice command text; otherwise it
 * shows the voice assistants info text. No view model is used, and the flag is read each time the
 * view is created.
 */
package com.prilenia.ui8.voiceassistants.voiceassistantinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prilenia.presenter.PresenterLifecycle
import com.prilenia.ui.toolbar.ToolbarFragment
import com.lordemex.android.R

class VoiceAssistantsInfoFragment : ToolbarFragment<PresenterLifecycle>() {

    companion object {
        fun newInstance(howToUse: Boolean) = VoiceAssistantsInfoFragment().apply {
            arguments = Bundle().apply {
                // initViews reads the flag back under this same key.
                putBoolean("HOW_TO_USE_TAG", howToUse)
            }
        }
    }

    override fun createViewModel(): PresenterLifecycle? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_voice_assistants_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    fun initViews() {
        val textView = view?.findViewById<TextView>(R.id.voiceAssistantInfoTextView)
        // Missing arguments and a false flag both lead to the voice assistants info text.
        if (arguments?.getBoolean("HOW_TO_USE_TAG", false) == true) {
            textView?.setText(R.string.ui8_how_to_use_voice_command)
        } else {
            textView?.setText(R.string.ui8_voice_assistants_info)
        }
    }
}
