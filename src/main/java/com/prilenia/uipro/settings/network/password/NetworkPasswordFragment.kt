/*
 * Wraps a PasswordContentFragment in the room screen, with title and description taken from the
 * arguments newInstance sets. The content fragment reports each edit through onPasswordChanged,
 * which keeps the text and enables save only for non-empty input. When the screen closes, the last
 * reported password goes to the listener found in onAttach, if any.
 */
package com.prilenia.uipro.settings.network.password

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilenia.injection.api.BaseRoomFragment
import com.prilenia.injection.api.BaseSelectionFragment
import com.prilenia.uipro.settings.network.ap.pin.enable.pinentry.PasswordContentFragment

/**
 * Asks for the password of a network; the title names the network, the description says what to
 * enter. Save stays disabled until something is typed.
 */
class NetworkPasswordFragment : BaseRoomFragment(), PasswordContentFragment.PasswordContentListener {

    interface PasswordListener {
        fun onPasswordSubmitted(password: String)
    }

    private lateinit var contentFragment: PasswordContentFragment
    private var listener: PasswordListener? = null
    private var password: String? = null

    override fun getTitleText(): String = arguments?.getString(IN_TITLE).orEmpty()

    override fun getContentFragment(): BaseSelectionFragment<*> = contentFragment

    override fun onPasswordChanged(password: String?) {
        this.password = password
        // Null or empty text disables save; any typed character enables it.
        setSaveEnabled(!password.isNullOrEmpty())
    }

    override fun onCloseRequested() {
        super.onCloseRequested()
        // Delivered only if a non-null value was reported and a listener was found.
        password?.let { listener?.onPasswordSubmitted(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Same lookup order as the other dialogs: activity, then target fragment, then parent
        // fragment.
        listener = context as? PasswordListener
            ?: targetFragment as? PasswordListener
            ?: parentFragment as? PasswordListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // getContentFragment reads this lateinit field, so it is set here before
        // super.onCreateView; the description becomes the content fragment's prompt.
        contentFragment = PasswordContentFragment.newInstance(arguments?.getString(IN_DESCRIPTION).orEmpty(), null)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Save starts disabled until the first non-empty change.
        setSaveEnabled(false)
    }

    companion object {
        /**
         * Private keys, so the title and description can be set only through newInstance.
         */
        private const val IN_TITLE = "IN_TITLE"
        private const val IN_DESCRIPTION = "IN_DESCRIPTION"

        @JvmStatic
        fun newInstance(title: String, description: String): NetworkPasswordFragment =
            NetworkPasswordFragment().apply {
                arguments = Bundle().apply {
                    putString(IN_TITLE, title)
                    putString(IN_DESCRIPTION, description)
                }
            }
    }
}
