/*
 * Base dialog fragment that applies an AppCompat light alert theme, makes the window background
 * transparent so the layout draws its own background, and dismisses any earlier BaseDialogFragment
 * under the same tag before it shows.
 */
package com.prilenia.ui8.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lordemex.android.R

abstract class BaseDialogFragment : DialogFragment() {

    fun dismissIfAdded() {
        // dismissAllowingStateLoss avoids the exception after state is saved; fragments that are
        // not added, or are detached, are skipped.
        if (isAdded && !isDetached) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Dismissing the earlier dialog with this tag keeps repeated show calls from stacking two
        // dialogs; a fragment of another type under the tag is left alone.
        with(manager.findFragmentByTag(tag)) {
           if (this is BaseDialogFragment) {
               this.dismissIfAdded()
           }
        }

        super.show(manager, tag)
    }
}
