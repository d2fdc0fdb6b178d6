/*
 * Lets the user assign a scene or a preset mode to each button of a scene controller device, and
 * stores the result in the device's SceneShortcuts variable. onLoad fills the preset and scene
 * choice lists. It then reads ButtonMapping, NumButtons and SceneShortcuts from the device's
 * SceneController1 state, builds shortcutGroups from them and hands the groups to the view. The
 * view's dialog reports each choice to shortcutListener as an entry such as "3=12-0", and the
 * listener updates the matching action, refreshes its group in the view and saves. Saving rebuilds
 * the comma-separated shortcut string from every action and sends it with
 * ControllerVariableSetter.
 */
package com.prilenia.devices.activities.sceneControllerActions

import android.text.TextUtils
import com.prilenia.callbacks.OnStringSelectedListener
import com.prilenia.presenter.BasePresenter
import com.prilenia.common.roomitems.ChoiceItem
import com.lordemex.android.R
import com.lordemex.data.application.Injection
import com.lordemex.domain.controller.ControllerVariableSetter
import com.lordemex.domain.scene.usecase.HttpSceneLoader
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import java.util.regex.Pattern

class SceneControllerPresenter(view: SceneControllerActionsView, private val deviceWithStaticData: DeviceWithStaticData) : BasePresenter<SceneControllerActionsView>(view), SceneControllerContract {

    /**
     * Groups keyed by buttonId, which is the number taken from the matching ButtonMapping entry;
     * each group holds the actions that map to it, in NumButtons order.
     */
    private val shortcutGroups: MutableList<ShortcutGroup> = ArrayList()
    /**
     * Both choice lists stay null until onLoad fills them; actionLabel reads them, so they must be
     * loaded before the device state is applied.
     */
    private var sceneOptions: ArrayList<ChoiceItem>? = null
    private var presetOptions: ArrayList<ChoiceItem>? = null
    /**
     * Set by parseButtonMapping to the number of NumButtons entries after any leading count entry
     * is dropped.
     */
    private var shortcutCount: Int = 0
    private var shortcutsPerGroup = 1
    /**
     * Receives entries in the same "<index>=<scene>-<mode>" form that getActionLabel writes.
     */
    private val shortcutListener = object : OnStringSelectedListener {
        override fun onSelected(it: String) {
            // For "3=12-0" this gives button 3; for "12=5-0" it gives 12.
            val buttonNumber = parseLeadingNumber(it, "=")
            val actionId = findActionId(buttonNumber) ?: return
            val group = shortcutGroups.find { it.buttonId == actionId }
            if (group != null) {
                val shortcut = group.actionsList.find { it.actionIndex == buttonNumber }
                if (shortcut != null) {
                    val actionSplit = splitActionValue(it)

                    // A leading "0" means no scene, so the second part is a preset mode ("3=0-2"
                    // gives mode 2, disabled); otherwise the first part is a scene id ("3=12-0"
                    // gives scene 12, enabled).
                    if (actionSplit[0] == "0") {
                        shortcut.value = Integer.parseInt(actionSplit[1])
                        shortcut.isEnabled = false
                    } else {
                        shortcut.value = Integer.parseInt(actionSplit[0])
                        shortcut.isEnabled = true
                    }

                    shortcut.label = actionLabel(shortcut)

                    view.submitButtonActions(group)
                }
            }
            // Runs whenever a group id was found, even if no group or action matched, and always
            // sends the full string for every action.
            saveActions()
        }
    }

    override fun onLoad() {
        // Options are loaded first because loadDeviceState labels actions by looking their values
        // up in these lists.
        loadPresetOptions()
        loadSceneOptions()
        loadDeviceState()
        // Only the first group's actions are shown at start.
        presenterView.addButtons(shortcutGroups)
        if (shortcutGroups.size > 0) {
            presenterView.submitButtonActions(shortcutGroups[0])
        }
    }

    override fun onActionClick(mappedActionString: String) {
        // Blank input and the literal text "null" (in any case) are ignored, so no dialog opens.
        if (!TextUtils.isEmpty(mappedActionString) && !mappedActionString.equals("null", ignoreCase = true)) {
            presenterView.showSceneShortcutDialog(mappedActionString)
        }
    }

    /**
     * Encodes one action as a shortcut entry: index 3, enabled, value 12 gives "3=12-0"; index 3,
     * disabled, value 2 gives "3=0-2". splitActionValue and the parsing above read this form back.
     */
    override fun getActionLabel(sceneControllerAction: SceneControllerAction): String {
        val rb = StringBuilder()
        rb.append(sceneControllerAction.actionIndex)
        rb.append("=")
        if (sceneControllerAction.isEnabled) {
            rb.append(sceneControllerAction.value)
            rb.append("-0")
        } else {
            rb.append("0-")
            rb.append(sceneControllerAction.value)
        }

        return rb.toString()
    }

    override fun getDeviceChoices(): ArrayList<ChoiceItem>? {
        return presetOptions
    }

    override fun getSceneChoices(): ArrayList<ChoiceItem>? {
        return sceneOptions
    }

    override fun getOptionSelectedListener(): OnStringSelectedListener {
        return shortcutListener
    }


    private fun loadPresetOptions() {
        val context = Injection.provideContext()
        presetOptions = java.util.ArrayList(0)
        // Key "0" is the no-action choice; actionLabel treats that key as having no assignment.
        addOption("0", context.getString(R.string.ui7_scene_controller_no_action), presetOptions)
        addOption("1", context.getString(R.string.ui7_preset_mode_at_home), presetOptions)
        addOption("2", context.getString(R.string.ui7_preset_mode_away), presetOptions)
        addOption("3", context.getString(R.string.ui7_preset_mode_night), presetOptions)
        addOption("4", context.getString(R.string.ui7_preset_mode_vacation), presetOptions)

    }

    /**
     * When the target collection is null, the item is dropped.
     */
    private fun addOption(key: String, label: String, choiceItems: MutableCollection<ChoiceItem>?) {
        val item = ChoiceItem()
        item.key = key
        item.label = label
        choiceItems?.add(item)
    }

    private fun loadDeviceState() {
        // All three variables come from this one service; when the service or a variable is
        // absent, the value is null.
        val serviceMap = deviceWithStaticData.device.states["urn:micasaverde-com:serviceId:SceneController1"]
        val buttonMapping = serviceMap?.get("ButtonMapping")?.value
        val numButtons = serviceMap?.get("NumButtons")?.value
        // An absent SceneShortcuts becomes "", which makes applyShortcuts label every action as
        // having no action.
        val shortcuts = serviceMap?.get("SceneShortcuts")?.value ?: ""
        parseButtonMapping(buttonMapping, numButtons)
        // Using 1 when there are no groups keeps the division from dividing by zero.
        val groupCount = if (shortcutGroups.size > 0) shortcutGroups.size else 1
        shortcutsPerGroup = shortcutCount / groupCount
        applyShortcuts(shortcuts)
    }

    // Splits the "<scene>-<mode>" part that follows '=' in a shortcut entry.
    private fun splitActionValue(shortcut: String): Array<String> {
        return shortcut.substring(shortcut.indexOf("=") + 1).split("-").toTypedArray()
    }

    private fun actionLabel(action: SceneControllerAction?): String {
        if (action == null) {
            return ""
        }
        // Enabled actions hold a scene id and are looked up among scenes; disabled ones hold a
        // preset key and are looked up among presets.
        val option = findOption(action.value.toString(), if (action.isEnabled) sceneOptions else presetOptions)
        val context = Injection.provideContext()
        // A value that isn't found, or that maps to key "0", gets the no-action label.
        return if (option != null && option.key != "0") {
            if (action.isEnabled) {
                String.format("%s %s", context.getString(R.string.ui7_scene_controller_active_scene), option.label)
            } else {
                String.format("%s %s", context.getString(R.string.ui7_scene_controller_active_mode), option.label)
            }
        } else {
            context.getString(R.string.ui7_scene_controller_no_action)
        }
    }

    // Returns the group id of the last action found with the given button number.
    private fun findActionId(buttonNumber: Int): Int? {
        var groupId: Int? = null
        for (group in shortcutGroups) {
            val action = group.actionsList.find { it.actionIndex == buttonNumber }
            if (action != null) {
                groupId = action.action
            }
        }
        return groupId
    }

    // Parses the number held in the first two characters, ignoring the separator.
    private fun parseLeadingNumber(value: String, separator: String): Int {
        // Only two characters are read, so a number of three or more digits is cut short, and a
        // value shorter than two characters makes substring throw.
        return Integer.parseInt(value.substring(0, 2).replace(separator, ""))
    }

    private fun findOption(key: String, options: Iterable<ChoiceItem>?): ChoiceItem? {
        return options?.find { it.key == key }
    }

    private fun loadSceneOptions() {
        sceneOptions = java.util.ArrayList(0)
        // The list is reset before the load, so when the loader returns null it stays empty and
        // scene values fall back to the no-action label.
        val scenes = HttpSceneLoader.getScenes() ?: return
        for (scene in scenes) {
            addOption(scene.id, scene.name, sceneOptions)
        }
    }

    private fun parseButtonMapping(buttonMapping: String?, numButtons: String?) {
        if (TextUtils.isEmpty(buttonMapping))
            return
        // NumButtons is split into a mutable list so that a leading count entry can be removed.
        val buttons = numButtons?.split(",")?.toMutableList() ?: ArrayList()
        val mappings = buttonMapping?.split(",") ?: ArrayList()
        if (mappings.isNotEmpty() && buttons.size > 0) {
            // A purely numeric first entry is the button count, not a button.
            if (!TextUtils.isEmpty(buttons[0]) && NUMBER_PATTERN.matcher(buttons[0]).matches()) {
                buttons.removeAt(0)
            }
            shortcutCount = buttons.size
            for (i in buttons.indices) {
                val button = buttons[i]
                // With "-" removed, a button entry starting with "7-" gives 7, and one starting
                // with "12" gives 12.
                val groupNumber = parseLeadingNumber(button, "-")
                var number: Int? = null

                // A mapping matches when its last two characters, minus "-", equal the button's
                // number: "2-07" gives 7 and "4-8" gives 8. Its leading number ("2-07" gives 2)
                // becomes the group id.
                val action = mappings.find { it.substring(it.length - 2).replace("-", "").toInt() == groupNumber }
                if (action != null) {
                    number = parseLeadingNumber(action, "-")
                }

                if (button.contains("=") && button.contains("button") && number != null) {
                    // The key runs from just after "=" through the end of "button":
                    // "5=left_button_x" gives "left_button".
                    val translationKey = button.substring(button.indexOf("=") + 1, button.indexOf("button") + 6)
                    val shortcut = SceneControllerAction(groupNumber)
                    shortcut.action = number
                    // Where the view has no string resource for the key, the raw key is used as
                    // the label.
                    val labelResId = presenterView.getStringResourceId(translationKey)
                    val label = if (labelResId != 0) Injection.provideContext().getString(labelResId) else translationKey
                    shortcut.name = label.replace("_BUTTON_NUMBER_", shortcut.action.toString())
                    // Buttons that share a mapping number join the same group; the first such
                    // button creates the group.
                    val group = shortcutGroups.find { it.buttonId == shortcut.action }
                    if (group == null) {
                        shortcutGroups.add(ShortcutGroup(shortcut.action, mutableListOf(shortcut)))
                    } else {
                        group.actionsList.add(shortcut)
                    }
                }
            }
        }
    }

    fun saveDeviceVariable(deviceNum: String?, serviceId: String?, variable: String, value: String?) {
        showProgressBar(true)
        // The progress bar is shown until the save finishes and is hidden on either outcome; a
        // failure has no other effect here.
        ControllerVariableSetter(variable, value, serviceId, deviceNum).execute().subscribe({
            onSaveSuccess(it)
        }, {
            onSaveFailure(it)
        })
    }

    /**
     * The device is addressed by its idPK, and the whole SceneShortcuts value is replaced on each
     * save.
     */
    override fun saveActions() = saveDeviceVariable(deviceWithStaticData.device.idPK, "urn:micasaverde-com:serviceId:SceneController1", "SceneShortcuts", buildShortcutString())

    private fun onSaveSuccess(response: Void?) {
        showProgressBar(false)
    }

    private fun onSaveFailure(e: Throwable) {
        showProgressBar(false)
    }

    /**
     * Gives entries in group order, then action order, e.g. "1=12-0,2=0-3".
     */
    private fun buildShortcutString(): String {
        val shortcutStringBuilder = StringBuilder()
        for (group in shortcutGroups) {
            for (action in group.actionsList) {
                shortcutStringBuilder.append(getActionLabel(action))
                shortcutStringBuilder.append(",")
            }
        }
        // Drops the comma left after the last entry.
        shortcutStringBuilder.deleteCharAt(shortcutStringBuilder.length - 1)
        return shortcutStringBuilder.toString()
    }

    /**
     * Reads the stored string in the form that buildShortcutString writes and applies it to the
     * actions parsed from ButtonMapping, so it must run after parseButtonMapping.
     */
    private fun applyShortcuts(shortcuts: String) {
        if (shortcuts.isNotEmpty()) {
            for (shortcut in shortcuts.split(",")) {
                val buttonNumber = parseLeadingNumber(shortcut, "=")
                val actionSpec = splitActionValue(shortcut)
                // An entry whose button is not mapped is skipped; the remaining entries are still
                // applied.
                val groupId = findActionId(buttonNumber) ?: continue
                val group = shortcutGroups.find { it.buttonId == groupId } ?: continue
                val action = group.actionsList.find { it.actionIndex == buttonNumber } ?: continue
                // Same decoding as in shortcutListener, but the disabled case leaves isEnabled as
                // it was.
                if (actionSpec[0] == "0") {
                    action.value = Integer.parseInt(actionSpec[1])
                } else {
                    action.value = Integer.parseInt(actionSpec[0])
                    action.isEnabled = true
                }
                action.label = actionLabel(action)
                val index = group.actionsList.indexOfFirst { it.actionIndex == buttonNumber }
                if (index >= 0) {
                    group.actionsList[index] = action
                }
            }
            return
        }
        // Reached only when no shortcuts are stored.
        for (group in shortcutGroups) {
            for (action in group.actionsList) {
                action.label = Injection.provideContext().getString(R.string.ui7_scene_controller_no_action)
            }
        }
    }

    companion object {
        /**
         * Used with matches(), so the whole entry must be digits: "4" matches, but "4-x" does not.
         */
        private val NUMBER_PATTERN = Pattern.compile("[0-9]+")
    }
}
