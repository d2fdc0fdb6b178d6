/*
 * Makes a bottom sheet dialog open fully expanded and stay that way.
 */
package com.prilenia.ui.extensions

import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lordemex.android.R

/**
 * Set the bottomsheetFragment to always open on the expanded state
 */
fun Dialog.expandOnShow() {
    // The lookup runs when the dialog is shown; the cast and the !! throw unless the dialog is a
    // BottomSheetDialog that contains design_bottom_sheet.
    setOnShowListener { dialogInterface ->
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Every state change is answered by setting expanded again, so a drag or collapse
                // springs back.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }
}
