/*
 * Shared contract every scene event enum implements: icon, title and description resource IDs,
 * plus a cloud flag.
 */
package com.prilenia.uipro.scenes.editor.event.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface EventType {
    @get:DrawableRes
    val icon: Int

    val title: Int

    @get:StringRes
    val description: Int

    val isCloudEvent: Boolean
}
