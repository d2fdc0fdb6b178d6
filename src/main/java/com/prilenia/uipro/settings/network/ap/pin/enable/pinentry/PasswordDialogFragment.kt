/*
 * A dialog screen built on BaseRoomFragment that wraps a PasswordContentFragment and passes the
 * entered password to a DialogListener. onCreateView reads title, description and hint from
 * arguments and builds the content fragment before calling the base implementation. Save starts
 * disabled in onViewCreated. Each edit the content fragment reports then switches Save on or off
 * according to NameValidator. On close, the content's current text goes to onPasswordEntered, and
 * a dismissal of the dialog is passed on to the listener's onDismiss.
 */
package com.prilenia.uipro.settings.network.ap.pin.enable.pinentry

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilenia.injection.api.BaseRoomFragment
import com.prilenia.injection.api.BaseRoomFragment.ToolbarMode
import com.prilenia.injection.api.BaseSelectionFragment
import com.lordemex.android.R
import com.lordemex.shared.utils.NameValidator

class PasswordDialogFragment :
    BaseRoomFragment(),
    PasswordContentFragment.PasswordContentListener
{
    // onPasswordEntered fires from onCloseRequested with the content text, and onDismiss fires
    // whenever the dialog is dismissed.
    interface DialogListener {
        fun onPasswordEntered(password : String)
        fun onDismiss()
    }

    companion object {
        private const val IN_TITLE = "IN_TITLE"
        private const val IN_DESCRIPTION = "IN_DESCRIPTION"
        private const val IN_HINT = "IN_HINT"

        /**
         * onCreateView requires title and description and throws if either is absent; hint may be
         * null.
         */
        fun newInstance(title: String, description: String, hint : String?): PasswordDialogFragment {
            return PasswordDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(IN_TITLE, title)
                    putString(IN_DESCRIPTION, description)
                    putString(IN_HINT, hint)
                }
            }
        }
    }

    // contentFragment is lateinit, so calling this before onCreateView assigns it throws
    // UninitializedPropertyAccessException.
    override fun getContentFragment(): BaseSelectionFragment<*> {
        return contentFragment
    }

    override val toolbarMode: ToolbarMode
        get() = toolbarType

    // After onCreateView the title is never null, since a missing one throws; the string resource
    // is used only if this runs before then.
    override fun getTitleText(): String {
        return title ?: getString(R.string.ui7_join_to)
    }

    // A null password or one NameValidator rejects disables Save, so the button follows the
    // validity of the latest text.
    override fun onPasswordChanged(password: String?) {
        if (password != null && NameValidator.isValid(password)) {
            setSaveEnabled(true)
        } else {
            setSaveEnabled(false)
        }
    }

    override fun onCloseRequested() {
        super.onCloseRequested()
        // If the user never typed, getInjector returns the content's initial empty string.
        listener?.onPasswordEntered(contentFragment.getInjector())
    }

    private lateinit var contentFragment : BaseSelectionFragment<String>
    private var title: String? = null
    private var listener: DialogListener? = null
    private val toolbarType = ToolbarMode.TOOLBAR

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Same lookup order as the content fragment: host context, then target fragment, then
        // parent fragment.
        listener = (this.context as? DialogListener
            ?: targetFragment as? DialogListener
            ?: parentFragment as? DialogListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        title = arguments?.getString(IN_TITLE)
            ?: throw IllegalArgumentException("Selected name description argument is required")
        val description = arguments?.getString(IN_DESCRIPTION)
            ?: throw IllegalArgumentException("Selected name description argument is required")
        val hint = arguments?.getString(IN_HINT)
        // Built before the base onCreateView runs, so getContentFragment already has a value if
        // the base class asks for it; a fresh instance is made on every view creation.
        contentFragment = PasswordContentFragment.newInstance(description, hint)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Save starts off because the content fragment reports nothing until the first edit.
        setSaveEnabled(false)
    }
}
