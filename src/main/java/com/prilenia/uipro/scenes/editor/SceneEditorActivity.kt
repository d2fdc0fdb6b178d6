/*
 * Builds a navigation graph in code for the scene editor screens and chooses its start destination
 * from an int extra. Companion factories pair each start value with one argument key, so a caller
 * picks the first screen by the factory it calls. Hosted screens share state through the public
 * fields, and onActivityResult routes results of activities started from here to whichever
 * listener field is set at that time.
 */
package com.prilenia.uipro.scenes.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.common.roomitems.ListComponent
import com.prilenia.scene.listener.DeviceListener
import com.prilenia.uipro.scenes.details.data.Activations
import com.prilenia.uipro.scenes.details.data.DeviceActionData
import com.prilenia.uipro.scenes.details.data.DeviceTriggerData
import com.prilenia.uipro.scenes.details.data.HouseModeActionData
import com.prilenia.uipro.scenes.details.data.HttpRequestActionData
import com.prilenia.uipro.scenes.details.data.LuaScriptActionData
import com.prilenia.uipro.scenes.details.data.SelectUsersData
import com.prilenia.uipro.scenes.details.data.TimerTriggerData
import com.prilenia.uipro.scenes.details.data.TriggerGroupActivationData
import com.prilenia.uipro.scenes.editor.action.device.SceneDeviceActionFragment
import com.prilenia.uipro.scenes.editor.action.device.broadlinkcode.SceneSelectBroadlinkCodeFragment
import com.prilenia.uipro.scenes.editor.action.housemode.SceneHouseModeActionFragment
import com.prilenia.uipro.scenes.editor.action.httprequest.SceneHttpRequestActionFragment
import com.prilenia.uipro.scenes.editor.action.httprequest.authentication.SceneHttpRequestAuthenticationFragment
import com.prilenia.uipro.scenes.editor.action.httprequest.header.SceneHttpRequestHeaderFragment
import com.prilenia.uipro.scenes.editor.action.httprequest.method.SceneHttpRequestMethodFragment
import com.prilenia.uipro.scenes.editor.action.luascript.SceneLuaScriptActionFragment
import com.prilenia.uipro.scenes.editor.activation.device.SceneActivationFragment
import com.prilenia.uipro.scenes.editor.activation.group.SceneActivationGroupFragment
import com.prilenia.uipro.scenes.editor.activation.schedule.ScheduleFragment
import com.prilenia.uipro.scenes.editor.devices.SceneDeviceSelectionFragment
import com.prilenia.uipro.scenes.editor.event.SceneEventTypeSelectionFragment
import com.prilenia.uipro.scenes.editor.event.data.SelectionType
import com.prilenia.uipro.scenes.editor.users.SelectUsersFragment
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger
import kotlin.reflect.KClass

/**
 * Hosts the scene editor screens (event type, devices, triggers, schedule, groups, actions, users)
 * in one navigation graph. The intent picks the first screen and its arguments; each screen ends
 * the activity with its result, which the caller reads by extra key.
 */
class SceneEditorActivity : InjectableActivity() {

    /**
     * Set in onCreate before the graph is built; reading it earlier throws, since it is lateinit.
     */
    lateinit var navHostFragment: NavHostFragment

    /** The group screen hosted here; the triggers and timers it asks for come back to it. */
    var activationGroupListener: SceneActivationGroupFragment.TriggerSelectionListener? = null

    /** The device action screen hosted here; it reloads its data when a screen it opened returns. */
    var listener: DeviceListener? = null

    /** The device action being edited, shared by the device action and code screens. */
    var deviceAction: DeviceActionData? = null

    /** The action rows of the device action screen, kept while it opens other screens. */
    var deviceActivations: MutableList<ListComponent> = ArrayList()

    /** Actions chosen on the code screen, read back by the device action screen. */
    val httpActions: MutableList<HttpActionData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container id is the one the host fragment is looked up and placed under below.
        setContentView(FrameLayout(this).apply { id = R.id.nav_host_fragment })

        // After a configuration change the fragment manager has already restored the host under
        // this id, so it is reused rather than adding a second one; commitNow makes a fresh host
        // ready before its navController is read, and as primary navigation fragment it takes the
        // back press.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        val navController = navHostFragment.navController
        // The graph is rebuilt on every creation; the bundle extra becomes the start screen's
        // arguments, and a missing bundle gives it none.
        navController.setGraph(
            buildGraph(navController, intent.getIntExtra(EXTRA_START, START_EVENT_TYPE)),
            intent.getBundleExtra(EXTRA_ARGS)
        )
    }

    /**
     * Request codes as the scene screens use them: 1001 a new activation, 1002 an edited trigger
     * or timer. Any other result tells the device action screen to reload its data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so a screen left with back changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        // Read into a local once; when no group screen is set, trigger and timer results are
        // dropped.
        val groupListener = activationGroupListener
        // Any other request code with an OK result, such as 1003, asks the device action screen to
        // reload, whether or not data came back.
        when (requestCode) {
            REQUEST_NEW_ACTIVATION -> {
                // A result may hold a trigger, a timer or both; each one found is passed on as an
                // addition.
                data?.getParcelableExtra<Trigger>(RESULT_TRIGGER)?.let { groupListener?.onTriggerAdded(it) }
                data?.getParcelableExtra<SceneTimer>(RESULT_TIMER)?.let { groupListener?.onTimerAdded(it) }
            }
            REQUEST_EDITED_TRIGGER -> {
                // Same keys as 1001, but delivered as edits of an existing trigger or timer.
                data?.getParcelableExtra<Trigger>(RESULT_TRIGGER)?.let { groupListener?.onTriggerEdited(it) }
                data?.getParcelableExtra<SceneTimer>(RESULT_TIMER)?.let { groupListener?.onTimerEdited(it) }
            }
            else -> listener?.refreshDataSource()
        }
    }

    /**
     * Declares no arguments or deep links on the destinations, so the start screen gets the intent
     * bundle as is and every route between screens is one of the actions put below.
     */
    private fun buildGraph(navController: NavController, start: Int): NavGraph {
        val provider = navController.navigatorProvider
        val fragments = provider.getNavigator(FragmentNavigator::class.java)
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java))

        // Builds and adds a fragment destination for one screen class and returns its id for the
        // wiring below.
        fun destination(fragment: KClass<out Fragment>): Int {
            val destination = fragments.createDestination()
            // Ids stay the same from run to run, so a restored back stack finds its screens again.
            destination.id = fragment.java.name.hashCode()
            // The class name is what the fragment navigator instantiates when navigating to this
            // destination.
            destination.className = fragment.java.name
            graph.addDestination(destination)
            return destination.id
        }

        // Nothing below navigates to eventType or users; they are reached only as start
        // destinations.
        val eventType = destination(SceneEventTypeSelectionFragment::class)
        val devices = destination(SceneDeviceSelectionFragment::class)
        val deviceTrigger = destination(SceneActivationFragment::class)
        val schedule = destination(ScheduleFragment::class)
        val group = destination(SceneActivationGroupFragment::class)
        val users = destination(SelectUsersFragment::class)
        val deviceActions = destination(SceneDeviceActionFragment::class)
        val codes = destination(SceneSelectBroadlinkCodeFragment::class)
        val houseMode = destination(SceneHouseModeActionFragment::class)
        val luaScript = destination(SceneLuaScriptActionFragment::class)
        val httpRequest = destination(SceneHttpRequestActionFragment::class)
        val httpAuthentication = destination(SceneHttpRequestAuthenticationFragment::class)
        val httpHeader = destination(SceneHttpRequestHeaderFragment::class)
        val httpMethod = destination(SceneHttpRequestMethodFragment::class)

        // Actions are put on the graph rather than on a destination, so any hosted screen can use
        // any of them whatever its name says; a plain action pushes the target over the current
        // screen.
        fun action(actionId: Int, to: Int) = graph.putAction(actionId, NavAction(to))

        // Going back to a screen that is already open replaces it, so it shows the new arguments.
        fun backTo(actionId: Int, to: Int) =
            graph.putAction(actionId, NavAction(to, NavOptions.Builder().setPopUpTo(to, true).build()))

        // Screens navigate by these resource ids; NavController throws for an id that is not put
        // here.
        action(R.id.event_type_to_devices, devices)
        action(R.id.event_type_to_lua_script_action, luaScript)
        action(R.id.event_type_to_http_request_action, httpRequest)
        action(R.id.event_type_to_house_mode_actions, houseMode)
        action(R.id.event_type_to_activation_group, group)
        action(R.id.event_type_to_schedule_activation, schedule)
        action(R.id.devices_to_actions, deviceActions)
        action(R.id.devices_to_activations, deviceTrigger)
        action(R.id.devices_to_select_code, codes)
        // For a stack of device actions then codes, this pops both and pushes one new device
        // actions screen, so back then goes where it would from the first device actions screen.
        backTo(R.id.from_codes_to_device_actions, deviceActions)
        action(R.id.http_request_to_http_authentication, httpAuthentication)
        action(R.id.http_request_to_http_header, httpHeader)
        action(R.id.http_request_to_http_method, httpMethod)
        // Each HTTP request sub-screen returns this way: from request then method, the stack ends
        // as a single new request screen.
        backTo(R.id.from_authentication_to_http_request, httpRequest)
        backTo(R.id.from_header_to_http_request, httpRequest)
        backTo(R.id.from_method_to_http_request, httpRequest)

        // getIntExtra returns 0 when the extra is missing, so with no start value, or an unknown
        // one such as 9, the event type list opens.
        graph.startDestination = when (start) {
            START_DEVICE_TRIGGER -> deviceTrigger
            START_TIMER_TRIGGER -> schedule
            START_SELECT_USERS -> users
            START_TRIGGER_GROUP -> group
            START_DEVICE_ACTION -> deviceActions
            START_HOUSE_MODE_ACTION -> houseMode
            START_LUA_SCRIPT_ACTION -> luaScript
            START_HTTP_REQUEST_ACTION -> httpRequest
            else -> eventType
        }
        return graph
    }

    companion object {
        /**
         * Extra keys shared by editorIntent and onCreate.
         */
        private const val EXTRA_START = "SCENE_EDITOR_START"
        private const val EXTRA_ARGS = "SCENE_EDITOR_ARGS"

        /**
         * Start values travel as an int extra and must match the cases in buildGraph.
         */
        private const val START_EVENT_TYPE = 0
        private const val START_DEVICE_TRIGGER = 1
        private const val START_TIMER_TRIGGER = 2
        private const val START_SELECT_USERS = 3
        private const val START_TRIGGER_GROUP = 4
        private const val START_DEVICE_ACTION = 5
        private const val START_HOUSE_MODE_ACTION = 6
        private const val START_LUA_SCRIPT_ACTION = 7
        private const val START_HTTP_REQUEST_ACTION = 8

        /**
         * The same codes and result keys SceneDetailsActivity uses for these results.
         */
        private const val REQUEST_NEW_ACTIVATION = 1001
        private const val REQUEST_EDITED_TRIGGER = 1002
        private const val RESULT_TRIGGER = "ACTIVATION_TRIGGER_RESULT"
        private const val RESULT_TIMER = "ACTIVATION_TIMER_RESULT"

        /**
         * Every factory goes through here, so the start value and argument bundle always travel
         * together.
         */
        private fun editorIntent(context: Context?, start: Int, args: Bundle): Intent =
            Intent(context, SceneEditorActivity::class.java)
                .putExtra(EXTRA_START, start)
                .putExtra(EXTRA_ARGS, args)

        /** Opens the event type list, to add activations or actions to a scene or to a group. */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context?,
            selectionType: SelectionType,
            activations: Activations? = null,
            actions: Array<out HttpSceneAction?>? = null,
            fromGroup: Boolean = false
        ): Intent = editorIntent(context, START_EVENT_TYPE, Bundle().apply {
            // The keys are the argument names the event type screen gets; null activations or
            // actions are stored as null entries.
            putSerializable("selectionType", selectionType)
            putParcelable("activations", activations)
            putParcelableArray("actions", actions)
            putBoolean("isInGroupFlow", fromGroup)
        })

        /**
         * Each factory below pairs one start value with one argument key holding the caller's
         * data; createDeviceActionIntent, for example, sends start 5, which buildGraph maps to the
         * device action screen, with the data under deviceActionData.
         */
        @JvmStatic
        fun createDeviceTriggerIntent(context: Context?, data: DeviceTriggerData): Intent =
            editorIntent(context, START_DEVICE_TRIGGER, Bundle().apply { putParcelable("deviceTriggerData", data) })

        @JvmStatic
        fun createTimerTriggerIntent(context: Context?, data: TimerTriggerData): Intent =
            editorIntent(context, START_TIMER_TRIGGER, Bundle().apply { putParcelable("timerTriggerData", data) })

        @JvmStatic
        fun createSelectUsersIntent(context: Context?, data: SelectUsersData): Intent =
            editorIntent(context, START_SELECT_USERS, Bundle().apply { putParcelable("selectUsersData", data) })

        @JvmStatic
        fun createTriggerGroupActivationIntent(context: Context?, data: TriggerGroupActivationData): Intent =
            editorIntent(context, START_TRIGGER_GROUP, Bundle().apply { putParcelable("triggerGroupActivationData", data) })

        @JvmStatic
        fun createDeviceActionIntent(context: Context?, data: DeviceActionData): Intent =
            editorIntent(context, START_DEVICE_ACTION, Bundle().apply { putParcelable("deviceActionData", data) })

        @JvmStatic
        fun createHouseModeActionIntent(context: Context?, data: HouseModeActionData): Intent =
            editorIntent(context, START_HOUSE_MODE_ACTION, Bundle().apply { putParcelable("houseModeActionData", data) })

        @JvmStatic
        fun createLuaScriptActionIntent(context: Context?, data: LuaScriptActionData): Intent =
            editorIntent(context, START_LUA_SCRIPT_ACTION, Bundle().apply { putParcelable("luaScriptActionData", data) })

        @JvmStatic
        fun createHttpRequestActionIntent(context: Context?, data: HttpRequestActionData): Intent =
            editorIntent(context, START_HTTP_REQUEST_ACTION, Bundle().apply { putParcelable("httpRequestActionData", data) })
    }
}
