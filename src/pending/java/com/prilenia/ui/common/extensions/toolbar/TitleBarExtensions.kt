package com.prilenia.ui.common.extensions.toolbar

import android.view.View
import androidx.annotation.StringRes
import com.prilenia.databinding.ScheduleBackTitleBarBinding
import com.prilenia.databinding.ToolbarBinding

/**
 * Shows [titleRes] as the bar's title; a tap on the back icon calls [onNavigationClick]; the
 * divider under the bar shows only when [showDivider] is true.
 */
fun ScheduleBackTitleBarBinding.setupToolbar(@StringRes titleRes: Int, onNavigationClick: () -> Unit, showDivider: Boolean = false) {
    setupToolbar(root.context.getString(titleRes), onNavigationClick, showDivider)
}

/**
 * Shows [title] as the bar's title; a tap on the back icon calls [onNavigationClick]; the
 * divider under the bar shows only when [showDivider] is true.
 */
fun ScheduleBackTitleBarBinding.setupToolbar(title: String?, onNavigationClick: () -> Unit, showDivider: Boolean = false) {
    titleText.text = title
    icon.setOnClickListener { onNavigationClick() }
    divider.visibility = if (showDivider) View.VISIBLE else View.GONE
}

/** Shows [titleRes] as the toolbar title; its navigation button calls [onNavigationClick]. */
fun ToolbarBinding.setupBackTitleBar(@StringRes titleRes: Int, onNavigationClick: () -> Unit) {
    toolbar.setTitle(titleRes)
    toolbar.setNavigationOnClickListener { onNavigationClick() }
}
