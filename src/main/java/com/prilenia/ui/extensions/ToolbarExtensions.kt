package com.prilenia.ui.extensions

import android.view.View
import com.prilenia.databinding.ScheduleBackTitleBarBinding

/**
 * Shows [title] in the title bar (a null title leaves it empty); the back icon is shown when
 * [showNavigation] is set, and a tap on it calls [onNavigationClick].
 */
fun setupToolbar(toolbar: ScheduleBackTitleBarBinding, title: String?, onNavigationClick: () -> Unit, showNavigation: Boolean) {
    toolbar.titleText.text = title
    toolbar.icon.visibility = if (showNavigation) View.VISIBLE else View.GONE
    toolbar.icon.setOnClickListener { onNavigationClick() }
}

/** Like [setupToolbar], with the title text shown in the bar. */
fun setupTitleToolbar(toolbar: ScheduleBackTitleBarBinding, title: String, onNavigationClick: () -> Unit, showNavigation: Boolean) {
    setupToolbar(toolbar, title, onNavigationClick, showNavigation)
    toolbar.titleText.visibility = View.VISIBLE
}
