/*
 * Shows a description as a title above a text field and reports the field's text as the selected
 * name. Each text change stores the new text and forwards it to a NameChangeListener found at
 * attach time. getInjector later returns the last stored text. The description comes from the
 * arguments bundle built by create. It is read in onViewCreated, after onCreateView has inflated
 * the binding.
 */
package com.prilenia.uipro.scenes.details.name

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilenia.databinding.SelectNameFragmentBinding
import com.prilenia.injection.api.BaseSelectionFragment

class NameInputFragment: BaseSelectionFragment<String>() {

    /**
     * Called with the full current text on every edit, including an empty string when the field is
     * cleared.
     */
    interface NameChangeListener {
        fun onNameChanged(name: String?)
    }

    private lateinit var binding: SelectNameFragmentBinding
    /**
     * Set only in onTextChanged, so getInjector fails with an uninitialized lateinit access until
     * the field has been edited at least once.
     */
    private lateinit var selectedName: String
    private lateinit var description: String

    private var listener: NameChangeListener? = null

    private fun initViews() {
        binding.titleText.setText(description)
        binding.nameEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.apply {
                    selectedName = toString()
                    listener?.onNameChanged(selectedName)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }

    override fun getInjector(): String = selectedName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is checked first, then the target fragment, then the parent fragment.
        // When none of them implements the interface, edits are still stored but not reported.
        listener = when {
            context is NameChangeListener -> context
            targetFragment is NameChangeListener -> targetFragment as NameChangeListener
            parentFragment is NameChangeListener -> parentFragment as NameChangeListener
            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SelectNameFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be read before initViews, which puts it into the title text.
        description = arguments?.getString(IN_DESCRIPTION) ?: throw IllegalArgumentException("Selected name description argument is required")
        initViews()
    }

    companion object Factory {

        private const val IN_DESCRIPTION = "IN_DESCRIPTION"

        fun create(description: String): NameInputFragment {
            return NameInputFragment().apply {
                arguments = Bundle().apply {
                    putString(IN_DESCRIPTION, description)
                }
            }
        }
    }

}
