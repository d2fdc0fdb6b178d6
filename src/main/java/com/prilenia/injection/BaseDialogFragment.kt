/*
 * Base dialog fragment that sizes its window and passes dismiss events on to a listener. On attach
 * it takes the host context as the dismiss listener, or else the parent fragment. onDismiss relays
 * each dismiss to that listener until onDestroyView clears it. onCreateView sets the window
 * background and applies getDialogWidth and getDialogHeight, which subclasses may override, to the
 * decor view's first child before returning the superclass view.
 */
package com.prilenia.injection

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.prilenia.ui.extensions.ContextExtensionsKt.getScreenWidth
import com.lordemex.android.R

open class BaseDialogFragment: DialogFragment() {
    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            // The host context takes priority over the parent fragment when both implement the
            // listener; if neither does, the field stays null and dismisses are not relayed.
            context is DialogInterface.OnDismissListener -> dismissListener = context
            parentFragment is DialogInterface.OnDismissListener -> dismissListener =
                parentFragment as DialogInterface.OnDismissListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.drawable.dashboard_dialog_background)

        // Sizes the first child of the dialog's decor view
        val decorView = window?.decorView as ViewGroup?
        if ((decorView?.childCount ?: 0) > 0 && decorView != null) {
            decorView.getChildAt(0)?.layoutParams?.let {
                // On a screen 1080 px wide, the default width is (1080 * 0.85).toInt() = 918.
                it.width = getDialogWidth()
                it.height = getDialogHeight()
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /** Returns the dialog width, 85% of the screen width by default */
    open fun getDialogWidth(): Int = (getScreenWidth(context) * 0.85).toInt()

    /**
     * Wrap content by default, so the height follows the dialog's layout.
     */
    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, a later dismiss is not relayed and the fragment no longer holds the host or
        // parent.
        dismissListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }
}
