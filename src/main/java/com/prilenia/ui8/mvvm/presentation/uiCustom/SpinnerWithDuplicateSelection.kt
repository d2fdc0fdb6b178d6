/*
 * A spinner that reports to its own listener on every setSelection(int) call, including
 * re-selecting the current position, which the standard selection callback skips.
 */
package com.prilenia.ui8.mvvm.presentation.uiCustom

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

class SpinnerWithDuplicateSelection : AppCompatSpinner {
    private var mListener: AdapterView.OnItemSelectedListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setSelection(position: Int) {
        super.setSelection(position)
        // The row view may be null when that position has no child view, and the id is always 0.
        mListener?.onItemSelected(this, this.getChildAt(position), position, 0)
    }

    fun setItemSelectListener(listener: AdapterView.OnItemSelectedListener?) {
        mListener = listener
    }
}
