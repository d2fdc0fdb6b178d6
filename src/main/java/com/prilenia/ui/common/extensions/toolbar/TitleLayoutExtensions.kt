package com.prilenia.ui.common.extensions.toolbar

import androidx.annotation.StringRes
import com.prilenia.databinding.ImageGuidelinesBinding

/**
 * Shows [titleRes] in an included title_layout (back icon and title text); a tap on the back icon
 * calls [onBackPressed].
 */
fun ImageGuidelinesBinding.bindTitle(@StringRes titleRes: Int, onBackPressed: () -> Unit) {
    valueText.setText(titleRes)
    icon.setOnClickListener { onBackPressed() }
}
