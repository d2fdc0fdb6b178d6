/*
 * Shows a single message inside the loading dialog layout. newInstance stores the text in
 * arguments, and onViewCreated reads it back into the message view, so the text survives
 * re-creation of the dialog.
 */
package com.prilenia.uipro.settings.network.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilenia.databinding.LoadingDialogBinding
import com.prilenia.injection.BaseDialogFragment

class MessageDialog : BaseDialogFragment() {

    private lateinit var binding : LoadingDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call's result is discarded, and the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LoadingDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the key is missing or the dialog was built without arguments; a null message
        // leaves the view empty.
        val message = arguments?.getString(IN_MESSAGE)
        binding.messageView.text = message
    }

    companion object {
        private const val IN_MESSAGE = "IN_MESSAGE"
        /**
         * Create a new instance of DialogFragment.
         */
        fun newInstance(message: String? = null) =
            MessageDialog().apply {
                arguments = Bundle().apply {
                    putString(IN_MESSAGE, message)
                }
            }
    }
}
