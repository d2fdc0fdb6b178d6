/*
 * Makes the whole layout a click target that opens the scene controller actions screen for the
 * bound device. It uses the same slide transition rule as the other device controls.
 */
package com.prilenia.devices.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.prilenia.devices.activities.sceneControllerActions.SceneControllerActionsActivity
import com.prilenia.devices.components.PluginDetailsComponent
import com.lordemex.android.R

class DeviceSceneControllerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private fun openSceneControllerActions(component: PluginDetailsComponent, view: View) {
        // The whole component is handed to the intent builder, not only the device fields.
        context.startActivity(SceneControllerActionsActivity.createIntent(context, component))
        if (!resources.getBoolean(R.bool.hasBottomNavigation))
            (context as? Activity)?.overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
    }

    /**
     * Each call replaces the previous click listener, so the component from the latest call is the
     * one that is used.
     */
    fun setupValues(component: PluginDetailsComponent) {
        setOnClickListener {
            openSceneControllerActions(component, it)
        }
    }
}
