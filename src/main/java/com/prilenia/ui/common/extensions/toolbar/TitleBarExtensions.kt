package com.prilenia.ui.common.extensions.toolbar

import androidx.annotation.StringRes
import com.prilenia.databinding.ScheduleBackTitleBarBinding
import com.prilenia.databinding.ToolbarBinding
import com.prilenia.ui.extensions.setupToolbar as setupTitleBar

/**
 * Shows [titleRes] as the bar's title; a tap on the back icon calls [onNavigationClick]. The back
 * icon shows unless [showNavigation] is false.
 */
fun ScheduleBackTitleBarBinding.setupToolbar(@StringRes titleRes: Int, onNavigationClick: () -> Unit, showNavigation: Boolean = true) {
    setupToolbar(root.context.getString(titleRes), onNavigationClick, showNavigation)
}

/**
 * Shows [title] as the bar's title; a tap on the back icon calls [onNavigationClick]. The back
 * icon shows unless [showNavigation] is false.
 */
fun ScheduleBackTitleBarBinding.setupToolbar(title: String?, onNavigationClick: () -> Unit, showNavigation: Boolean = true) {
    setupTitleBar(this, title, onNavigationClick, showNavigation)
}

/** Shows [titleRes] as the toolbar title; its navigation button calls [onNavigationClick]. */
fun ToolbarBinding.setupBackTitleBar(@StringRes titleRes: Int, onNavigationClick: () -> Unit) {
    toolbar.setTitle(titleRes)
    toolbar.setNavigationOnClickListener { onNavigationClick() }
}
