/*
 * A password-entry panel that shows a description and an optional hint above a text field, and
 * reports every edit of that field. Arguments packed by newInstance are read back in
 * onViewCreated, and only then does initViews copy them into the labels and attach a text watcher.
 * Each edit is stored in selectedName and also forwarded to a listener. onAttach looks for that
 * listener on the host context, then the target fragment, then the parent fragment. getInjector
 * hands the stored text to whoever holds this fragment.
 */
package com.prilenia.uipro.settings.network.ap.pin.enable.pinentry

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilenia.databinding.SelectPinCodeFragmentBinding
import com.prilenia.injection.api.BaseSelectionFragment

class PasswordContentFragment : BaseSelectionFragment<String>() {
    companion object {
        private const val IN_DESCRIPTION = "IN_DESCRIPTION"
        private const val IN_HINT = "IN_HINT"

        /**
         * The keys written here are read back in onViewCreated, so instances created without this
         * method fail there for lack of a description.
         */
        fun newInstance(description: String, hint : String?): PasswordContentFragment {
            return PasswordContentFragment().apply { arguments = Bundle().apply {
                putString(IN_DESCRIPTION, description)
                putString(IN_HINT, hint)
            } }
        }
    }

    interface PasswordContentListener {
        fun onPasswordChanged(password: String?)
    }

    private lateinit var binding : SelectPinCodeFragmentBinding
    /**
     * Stays null when no host implements the interface; edits are then only stored, not reported.
     */
    private var listener: PasswordContentListener? = null
    /**
     * Empty until the first text change, so getInjector before any typing returns an empty string.
     */
    private var selectedName : String = ""
    private lateinit var description : String
    private var hint : String? = null

    override fun getInjector(): String {
        return selectedName
    }

    private fun initViews() {
        binding.descriptionText.text = description
        binding.hintText.text = hint
        binding.etPassword.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Receives the field's whole current contents, not just the change; typing "ab" stores
            // "a" and then "ab", reporting each.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    selectedName = it.toString()
                    listener?.onPasswordChanged(selectedName)
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding has to be assigned here, because onViewCreated calls initViews, which reads
        // it.
        binding = SelectPinCodeFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The first candidate that implements the interface wins, in the order context, target
        // fragment, parent fragment.
        listener = (this.context as? PasswordContentListener
            ?: targetFragment as? PasswordContentListener
            ?: parentFragment as? PasswordContentListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing description throws here, before any view is filled in.
        description = arguments?.getString(IN_DESCRIPTION)
            ?: throw IllegalArgumentException("Selected name description argument is required")
        hint = arguments?.getString(IN_HINT)

        initViews()
    }
}
