/*
 * Lists the simple action event types for the scene editor and filters them by hub connection,
 * controller kind and boolean resources. Each filter removes from a fresh copy of the enum entries
 * in declaration order. The result is rebuilt from the current context resources on every call.
 */
package com.prilenia.uipro.scenes.editor.event.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.prilenia.ui8.dashboard.actions.ControllerUtils
import com.lordemex.android.R
import com.lordemex.data.application.Injection

typealias SimpleActionViewData = EventViewData<SimpleActionEventType>

enum class SimpleActionEventType(
    @DrawableRes override val icon: Int,
    override val title: Int,
    @StringRes override val description: Int,
    override val isCloudEvent: Boolean = false,
) : EventType {
    // This is the only cloud-flagged entry, so it is the only one kept without a hub connection.
    DEVICE(
        R.drawable.trigger_device_static,
        R.string.ui7_device,
        R.string.ui8_action_device_description,
        isCloudEvent = true,
    ),
    HOUSE_MODE(
        R.drawable.ic_mymode_home,
        R.string.ui7_house_mode,
        R.string.ui8_action_house_mode_change_description,
    ),
    HTTP_REQUEST(
        R.drawable.ic_http_request,
        R.string.ui8_http_request,
        R.string.ui8_http_request_description,
    ),
    LUA_SCRIPT(
        R.drawable.ic_lua_script,
        R.string.ui8_lua_script,
        R.string.ui8_lua_script_description,
    ),
    ;

    companion object {
        fun values(isNoHubConnection: Boolean): List<SimpleActionEventType> {
            return values().toMutableList().apply {
                if (isNoHubConnection) removeAll { !it.isCloudEvent }
                // remove does nothing when the entry is already gone, so this check and the
                // showLuaScripts check can both run. With no hub connection the list is already
                // just DEVICE, and neither check changes it.
                if (ControllerUtils.isRtosController()) remove(LUA_SCRIPT)
                if (!Injection.provideContext().resources.getBoolean(R.bool.showLuaScripts)) {
                    remove(LUA_SCRIPT)
                }
                // HTTP_REQUEST is shown only while the showHttpRequestsInScenes resource is true.
                if (!Injection.provideContext().resources.getBoolean(R.bool.showHttpRequestsInScenes)) {
                    remove(HTTP_REQUEST)
                }
            }
        }
    }
}
