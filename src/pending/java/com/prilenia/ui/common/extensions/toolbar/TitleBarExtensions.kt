package com.prilenia.ui.common.extensions.toolbar

import android.view.View
import androidx.annotation.StringRes
import com.prilenia.databinding.ScheduleBackTitleBarBinding
import com.prilenia.databinding.ToolbarBinding

/** Shows [titleRes] as the bar's title; a tap on the back icon calls [onNavigationClick]. */
fun ScheduleBackTitleBarBinding.setupToolbar(@StringRes titleRes: Int, onNavigationClick: () -> Unit) {
    setupToolbar(root.context.getString(titleRes), onNavigationClick)
}

/** As above; [showDivider] shows the line under the bar, otherwise it is hidden. */
fun ScheduleBackTitleBarBinding.setupToolbar(@StringRes titleRes: Int, onNavigationClick: () -> Unit, showDivider: Boolean) {
    setupToolbar(titleRes, onNavigationClick)
    divider.visibility = if (showDivider) View.VISIBLE else View.GONE
}

/** Shows [title] as the bar's title; a tap on the back icon calls [onNavigationClick]. */
fun ScheduleBackTitleBarBinding.setupToolbar(title: String?, onNavigationClick: () -> Unit) {
    titleText.text = title
    icon.setOnClickListener { onNavigationClick() }
}

/** Shows [titleRes] as the toolbar title; its navigation button calls [onNavigationClick]. */
fun ToolbarBinding.setupBackTitleBar(@StringRes titleRes: Int, onNavigationClick: () -> Unit) {
    toolbar.setTitle(titleRes)
    toolbar.setNavigationOnClickListener { onNavigationClick() }
}
