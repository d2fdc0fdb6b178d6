/*
 * Shows a titled message in the error dialog layout, with one button that dismisses it.
 * newInstance puts both strings into arguments, and onViewCreated copies them to the views, so
 * they survive re-creation.
 */
package com.prilenia.uipro.settings.network.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilenia.databinding.ErrorDialogBinding
import com.prilenia.injection.BaseDialogFragment

class TitledMessageDialog : BaseDialogFragment() {

    private lateinit var binding : ErrorDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ErrorDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString(IN_TITLE)
        val message = arguments?.getString(IN_MESSAGE)
        // The title goes into messageView and the message into descriptionView.
        binding.messageView.text = title
        binding.descriptionView.text = message
        binding.positiveButton.setOnClickListener { dismiss() }
    }

    companion object {
        private const val IN_TITLE = "IN_TITLE"
        private const val IN_MESSAGE = "IN_MESSAGE"
        fun newInstance(title: String?, message: String?) =
            TitledMessageDialog().apply {
                // Either string may be null and is stored as such, so getString then returns null
                // for it.
                arguments = Bundle().apply {
                    putString(IN_TITLE, title)
                    putString(IN_MESSAGE, message)
                }
            }
    }
}
