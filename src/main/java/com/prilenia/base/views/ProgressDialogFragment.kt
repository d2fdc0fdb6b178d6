/*
 * Non-cancelable progress dialog with an optional title and message. newInstance stores both
 * strings in the arguments bundle, and onViewCreated looks up the two TextViews and binds the
 * stored strings. bindMessages can be called again to change the text, but only after
 * onViewCreated. Before that the lateinit views are unset and access throws.
 */
package com.prilenia.base.views

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lordemex.android.R

class ProgressDialogFragment : DialogFragment() {

    lateinit var messageTextView: TextView
    lateinit var titleTextView: TextView

    /**
     * Skips the call when the fragment is not attached or hidden; state loss is
     * allowed because a progress dialog has nothing to restore.
     */
    fun dismissIfShowing() {
        if (isAdded && !isDetached && !isHidden) {
            dismissAllowingStateLoss()
        }
    }

    fun bindMessages(titleString: String?, messageString: String?) {
        // A null or empty string sets the matching TextView to GONE so it takes no space.
        // Otherwise the view is made visible.
        titleTextView.visibility = if (TextUtils.isEmpty(titleString)) View.GONE else View.VISIBLE
        messageTextView.visibility = if (TextUtils.isEmpty(messageString)) View.GONE else View.VISIBLE
        titleTextView.text = titleString
        messageTextView.text = messageString
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not close the dialog; only an explicit dismiss does.
        isCancelable = false
        messageTextView = view.findViewById(R.id.tv_message)
        titleTextView = view.findViewById(R.id.tv_title)

        // A fragment built without newInstance has null arguments, so both strings are null and
        // both views are hidden.
        val titleString = arguments?.get(TITLE_FIELDS_KEY) as String? //title
        val messageString = arguments?.get(MESSAGE_FIELDS_KEY) as String? //message
        bindMessages(titleString, messageString)
    }

    companion object {
        /**
         * These keys are private, so only newInstance writes them and only onViewCreated reads
         * them.
         */
        private const val TITLE_FIELDS_KEY = "TitleFields"
        private const val MESSAGE_FIELDS_KEY = "MessageFields"

        @JvmStatic
        fun newInstance(titleString: String?, messageString: String?): ProgressDialogFragment {
            val fragment = ProgressDialogFragment()
            val bundle = Bundle()
            bundle.putString(TITLE_FIELDS_KEY, titleString)
            bundle.putString(MESSAGE_FIELDS_KEY, messageString)
            fragment.arguments = bundle
            return fragment
        }
    }
}
