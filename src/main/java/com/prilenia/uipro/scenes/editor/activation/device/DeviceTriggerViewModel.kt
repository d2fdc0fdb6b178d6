/*
 * Drives the screen where a user picks one event of a device as a scene trigger, optionally
 * editing an existing trigger. initialize() must run first: it stores the device and the edited
 * trigger's template, first argument and negation, then builds the event rows at once or after
 * fetching the device when its static data has no events. Each row gets its label, choices,
 * comparisons and value range from the event's argument and live device state. saveTrigger()
 * validates the selected row, turns it into a Trigger, rejects duplicates of other scene triggers
 * and publishes the result through triggerEvent.
 */
package com.prilenia.uipro.scenes.editor.activation.device

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.prilenia.core.viewmodel.HtmlUtils
import com.prilenia.core.AppUtils
import com.prilenia.devicegroups.DeviceDataParser
import com.prilenia.common.roomitems.ChoiceItem
import com.prilenia.scene.constants.TriggerConstants
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.uipro.common.views.ControlSwitch
import com.prilenia.uipro.scenes.details.data.DeviceTriggerData
import com.prilenia.uipro.scenes.editor.activation.device.model.SceneDeviceEventData
import com.prilenia.uipro.scenes.editor.activation.device.model.SceneDeviceEventViewData
import com.prilenia.util.NumberUtils
import com.prilenia.viewmodel.SingleLiveEvent
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.isNotNull
import com.lordemex.data.service.mios.models.Text
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Argument
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.sameWith
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.AllowedArgumentValue
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.AtomTriggerType
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.EventArgument
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.StaticDataEvent
import com.lordemex.data.service.mios.models.utils.DeviceConstants
import com.lordemex.data.service.mios.ws.atom_device.ButtonState
import com.lordemex.domain.repositories.base.DeviceRepository
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import com.lordemex.domain.util.applyIoMainObservable

class DeviceTriggerViewModel(
    application: Application,
    private val deviceRepository: DeviceRepository
) : BaseViewModel(application),
    ControlSwitch.OnCheckedChangeListener {

    /**
     * Set by initialize() and replaced by loadDevice(); any method reading it before initialize()
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var device: DeviceWithStaticData
    /**
     * Event id of the trigger being edited, kept only when that trigger targets this device;
     * setupItems() uses it to pre-select the matching event row.
     */
    private var template: String? = null
    /**
     * First argument of the edited trigger; supplies the pre-filled comparison, chosen value and
     * numeric input.
     */
    private var triggerArgument: Argument? = null
    /**
     * Other triggers of the scene, with the edited one removed, so that saving an unchanged
     * trigger is not reported as a duplicate.
     */
    private var existingTriggers = mutableListOf<Trigger>()
    /**
     * Read only when buildTrigger() runs, so the switch state at save time is what the trigger
     * gets.
     */
    private var negated: Boolean = false
    val deviceName = MutableLiveData<String>()
    val roomName = MutableLiveData<String>()
    val itemCallback = ItemCallback()
    val eventItems = MutableLiveData<List<SceneDeviceEventViewData>>()
    val diffCallback = ItemCallback()
    /**
     * Fires once with the validated trigger; nothing is emitted on validation failure or
     * duplicates.
     */
    val triggerEvent = SingleLiveEvent<Trigger>()

    override fun onCheckedChanged(isChecked: Boolean) {
        negated = isChecked
    }

    /**
     * Order matters: template, triggerArgument and existingTriggers must be set before
     * setupItems() reads them. A null trigger leaves template and argument null and keeps every
     * existing trigger.
     */
    fun initialize(deviceTriggerData: DeviceTriggerData) {
        device = deviceTriggerData.device
        with(deviceTriggerData.trigger) {
            // The duplicate removal and negation below still apply when the trigger belongs to
            // another device; only the pre-selection is skipped.
            if (device.device.id == this?.deviceId) {
                this@DeviceTriggerViewModel.template = this?.template
                triggerArgument = this?.arguments?.firstOrNull()
            }
            existingTriggers = deviceTriggerData.existingTriggers.toMutableList()
            if (this != null) {
                existingTriggers.removeAll { it.sameWith(this) }
                this@DeviceTriggerViewModel.negated = this.isNegated
            }
        }

        // postValue delivers asynchronously, while eventItems is later set synchronously with
        // value.
        deviceName.postValue(device.device.name)
        roomName.postValue(
            device.room?.name ?: getString(R.string.general_ucase_no_room))
        // Without events in the static data there is nothing to list, so the full device is
        // fetched and setupItems() runs from the callback.
        if (device.staticDataItem?.eventsList.isNullOrEmpty()) {
            loadDevice(device.device.id)
        } else {
            setupItems()
        }
    }

    /**
     * Without a selected row the call returns silently. validateItem invokes its callback
     * synchronously, so the trigger is emitted or the error shown within this call.
     */
    fun saveTrigger() {
        val selectedItem = findSelectedItem() ?: return
        validateItem(selectedItem) {
            if (it.isSuccess) {
                it.getOrNull()?.let {
                    val trigger = buildTrigger(it)
                    when {
                        // Duplicate only when some existing trigger is sameWith the new one and
                        // the first such trigger's arguments are all contained in the new ones.
                        // Example: existing [A] vs new [A, B] is a duplicate; existing [A, B] vs
                        // new [A] is not; null existing arguments never count.
                        existingTriggers.any { existing -> existing.sameWith(trigger) } && existingTriggers.find { t -> t.sameWith(trigger) }?.arguments?.all { arg -> trigger.arguments?.contains(arg) == true } == true -> {
                            showError(R.string.ui7_scene_trigger_exists)
                        }
                        else -> {
                            triggerEvent.value = trigger
                        }
                    }
                } ?: showError(getString(R.string.kUnexpectedErrorHappend))
            } else {
                // On failure the message is the text built by getRangeError or validateRangeInput.
                showError(it.exceptionOrNull()?.message)
            }
        }


    }

    /**
     * Copies the view data onto a Trigger and stamps the current negation.
     */
    private fun buildTrigger(data: SceneDeviceEventData): Trigger {
        return Trigger(
            data.deviceId,
            data.eventName,
            template = data.template,
            arguments = data.arguments).apply {
            this.text = data.labelText
            this.deviceName = data.deviceName
            this.atomSceneType = data.atomTriggerType
            this.atomTriggers = data.atomSceneFields?.toMutableList()
            this.armedState = data.armedState
            this.isNegated = this@DeviceTriggerViewModel.negated
        }
    }

    /**
     * Only arguments of data type "i4" are range-checked; every other event converts straight to
     * trigger data.
     */
    private fun validateItem(
        item: SceneDeviceEventViewData,
        onValidated: (value: Result<SceneDeviceEventData>) -> Unit
    ) {
        val argument = item.event.eventArgument
        if (argument != null && argument.dataType == "i4") {
            val input = item.inputValue ?: ""
            // Bounds the argument cannot supply as integers fall back to the ends of
            // PercentRanges.getClosedRange().
            val minVal = NumberUtils.parseInt(argument.minValue, PercentRanges.getClosedRange().first)
            val maxVal =
                NumberUtils.parseInt(argument.maxValue, PercentRanges.getClosedRange().last)
            // A plain integer is checked against the declared bounds; anything else must be a
            // "low|high" range.
            val errorMessage = when (NumberUtils.isInteger(input)) {
                true -> {
                    getRangeError(input.toInt(), argument, minVal, maxVal)
                }
                else -> {
                    validateRangeInput(input, minVal, maxVal)
                }
            }
            // An empty message is the success signal of both checkers.
            if (errorMessage.isEmpty()) {
                onValidated(Result.success(toTriggerData(item)))
            } else {
                onValidated(Result.failure(Throwable(errorMessage)))
            }
        } else {
            onValidated(Result.success(toTriggerData(item)))
        }
    }

    /**
     * The loading flag is cleared on both success and error. A null device leaves the rows unbuilt
     * and only shows an error.
     */
    private fun loadDevice(deviceId: String) {
        setIsLoading(true)
        safeSubscribe(deviceRepository.getDeviceById(deviceId).applyIoMainObservable(),
            {
                setIsLoading(false)
                if (it == null) {
                    showError(R.string.kUnexpectedErrorHappend)
                } else {
                    device = it
                    setupItems()
                }
            }, {
                setIsLoading(false)
                showError(R.string.kUnexpectedErrorHappend)
            })
    }

    /**
     * Passed into every row as its click callback; clears the row currently found as selected,
     * then selects the given one.
     */
    private fun selectItem(item: SceneDeviceEventViewData) {
        findSelectedItem()?.updateSelection(false)
        item.updateSelection(true)
    }

    private fun setupItems() {
        // Devices with this service state get no flags, and an empty flag set makes
        // isEventAvailable accept every event.
        val deviceFlags =
            if (device.device.states.containsKey("urn:micasaverde-com:serviceId:VeraConnectWWN1"))
                emptySet()
            else
                AppUtils.getCommands(device.device)
        val selectedEvent = findEvent(device.staticDataItem, template)
        val argument = findEventArgument(template, selectedEvent)
        // Only a numeric argument value pre-fills the range input; non-numeric values are dropped
        // here.
        val selectedArgumentValue = triggerArgument?.value?.takeIf { NumberUtils.isInteger(it) }
        // A non-empty argument value is looked up as a key among the selected event argument's
        // allowed values; the match pre-selects a choice.
        val value = if (triggerArgument?.value.isNullOrEmpty()) null else {
            val allowedArgumentValue = findAllowedArgumentValue(argument, triggerArgument?.value)
            allowedArgumentValue
        }
        // Only the row whose event equals selectedEvent receives the comparison, choice and value;
        // null static data gives an empty list.
        eventItems.value = device.staticDataItem?.eventsList?.filter { e -> isEventAvailable(e, deviceFlags) }?.map { event ->
            createItem(
                event,
                event == selectedEvent,
                triggerArgument?.comparison,
                value,
                selectedArgumentValue
            )
        } ?: emptyList()
        // Without a pre-selected match the first row is selected, so saveTrigger() has a target
        // whenever the list is non-empty.
        findSelectedItem() ?: run {
            eventItems.value?.firstOrNull()?.let {
                selectItem(it)
            }
        }
    }

    /**
     * Example: requiresCommand "X" with flags {"Y"} hides the event; an empty requiresCommand or
     * empty flags shows it.
     */
    private fun isEventAvailable(
        event: StaticDataEvent,
        flags: Collection<String>
    ): Boolean {
        return if (event.requiresCommand.isNullOrEmpty() || flags.isEmpty()) {
            true
        } else {
            flags.contains(event.requiresCommand ?: "")
        }
    }

    private fun findEvent(
        data: StaticDataItem?,
        template: String?
    ): StaticDataEvent? {
        return data?.eventsList?.find {
            it.id == template
        }
    }

    private fun findEventArgument(
        template: String?,
        selectedEvent: StaticDataEvent?
    ): EventArgument? {
        // Matches by the edited trigger's argument id.
        return selectedEvent?.argumentList?.find {
            it.id == triggerArgument?.id
        }
    }

    private fun findAllowedArgumentValue(
        argument: EventArgument?,
        value: String?
    ): AllowedArgumentValue? {
        return argument?.allowedArgumentValues?.find {
            it.key == value
        }
    }

    /**
     * Every row gets its choices and a default range, but only the selected row gets the
     * pre-filled comparison, choice and numeric value.
     */
    private fun createItem(
        event: StaticDataEvent,
        isSelected: Boolean,
        triggerValue: String?,
        allowedValue: AllowedArgumentValue?,
        selectedArgumentValue: String?
    ): SceneDeviceEventViewData {
        val argument = event.eventArgument
        val inputValues = getArgumentPairs(argument, device)
        val selectedArgument =
            if (isSelected) inputValues.find { it.key == allowedValue?.toValuePair()?.key } else null
        val comparison = if (isSelected) triggerValue else null
        val selectedValue = if (isSelected) selectedArgumentValue else null
        val range = getValueRange(selectedValue, argument, device)
        return SceneDeviceEventViewData(
            event,
            buildLabel(event, device),
            getComparisonValues(argument),
            getPrefix(argument),
            getSuffix(argument),
            inputValues,
            comparison,
            selectedArgument,
            range.first,
            range.second,
            isSelected,
            ::selectItem
        )
    }

    /**
     * Inserts the device name and button number into the localized label, then decodes HTML
     * entities when an "&" appears.
     */
    private fun buildLabel(
        event: StaticDataEvent,
        item: DeviceWithStaticData
    ): String {
        return unescapeText(event.label.getLocalizedText().let { labelText ->
            labelText.replace("_DEVICE_NAME_", item.device.name) }
            .replace("_BUTTON_NUMBER_", findButtonNumber(event, item)))
    }

    /**
     * Takes the first item-type atom trigger that has a value, finds the device item with that id
     * holding a ButtonState, and returns its button number, or "" at any missing step.
     */
    private fun findButtonNumber(
        event: StaticDataEvent,
        item: DeviceWithStaticData
    ): String {
        val buttonId = event.atomTriggers?.firstOrNull { it.isItem() && it.value.isNotNull() }?.value
            ?: return ""
        val data = (item.items?.firstOrNull { it._id == buttonId && it.value is ButtonState }?.value as? ButtonState)
        return data?.buttonNumber?.toString() ?: ""
    }

    private fun getPrefix(argument: EventArgument?): String {
        return argument?.prefix.getLocalizedText()
    }

    private fun getSuffix(argument: EventArgument?): String {
        return argument?.suffix.getLocalizedText()
    }

    /**
     * Comparisons are comma separated and shown only when there are at least two. Example: "<,>"
     * gives ["<", ">"], while a single "=" gives an empty list.
     */
    private fun getComparisonValues(argument: EventArgument?): List<String> {
        return (argument ?: return listOf())
            .comparison
            .takeIf {
                !it.isNullOrEmpty()
            }?.let {
                return@let it.split(",").takeIf { it.size > 1 }
            } ?: listOf()
    }

    /**
     * Returns the (low, high) pair shown in the input fields. Example: "10|20" gives ("10", "20");
     * a value with "&" is decoded whole as low with an empty high; a plain value is paired with
     * getMaxValueString.
     */
    private fun getValueRange(
        selectedArgumentValue: String?,
        argument: EventArgument?,
        item: DeviceWithStaticData
    ): Pair<String, String> {
        return (argument ?: return Pair("", "")).let {
            val value = selectedArgumentValue ?: getMinValueString(it)
            val maxValue = getMaxValueString(it, item)
            return when {
                value.contains("&") -> Pair(HtmlUtils.fromHtml(value).toString(), "")
                value.contains("|") -> {
                    val split = value.split("|")
                    Pair(
                        HtmlUtils.fromHtml(split.getOrNull(0) ?: "").toString(),
                        HtmlUtils.fromHtml(split.getOrNull(1) ?: "").toString()
                    )
                }
                else -> Pair(value, maxValue)
            }
        }
    }

    /**
     * Devices with items get no upper bound; dimmable lights use the argument's maxValue, or 100
     * when it is missing or not a number.
     */
    private fun getMaxValueString(
        argument: EventArgument?,
        item: DeviceWithStaticData
    ): String {
        return when {
            item.hasItems() -> ""
            item.device.deviceType == "urn:schemas-upnp-org:device:DimmableLight:1" -> when (argument) {
                null -> 100.toString()
                else -> NumberUtils.parseInt(argument.maxValue, 100).toString()
            }
            else -> ""
        }
    }

    /**
     * Example: minValue "-20" becomes "0", "5" stays "5", and an unparsable value gives "0".
     */
    private fun getMinValueString(argument: EventArgument): String {
        val value = NumberUtils.parseInt(argument.minValue, 0)
        return when (value < 0) {
            true -> "0"
            else -> value.toString()
        }
    }

    private fun DeviceWithStaticData.hasItems(): Boolean = items != null

    private fun getArgumentPairs(
        argument: EventArgument?,
        item: DeviceWithStaticData
    ): List<ChoiceItem> =
        getAllowedValues(argument, item).map { it.toValuePair() }

    /**
     * Texts with the PIN code placeholder show the raw value, which getPinCodeValues fills with a
     * "number - user" label; other texts show the localized text with the device name inserted.
     */
    private fun AllowedArgumentValue.toValuePair(): ChoiceItem {
        val localizedText = this.text.getLocalizedText()
        return ChoiceItem(
            this.key,
            when (isPinCodePlaceholder(localizedText)) {
                true -> value
                else -> localizedText.replace("_DEVICE_NAME_", device.device.name)
            }
        )
    }

    private fun isPinCodePlaceholder(text: String?): Boolean {
        return text?.contains("PIN Code #_ARGUMENT_VALUE_") == true
    }

    /**
     * Three argument names get choices built from the device's live state; every other argument
     * uses its static allowed values.
     */
    private fun getAllowedValues(
        argument: EventArgument?,
        item: DeviceWithStaticData
    ): List<AllowedArgumentValue> {
        return (argument ?: return listOf()).let {
            when (it.name) {
                "LastHuePreset" -> getHuePresetValues(item)
                "sl_UserCode" -> getPinCodeValues(item, it.humanFriendlyText)
                "DetectedPerson" -> getPersonValues(item)
                else -> it.allowedArgumentValues
            }
        }
    }

    /**
     * Only cameras with that state produce choices; persons without a username are skipped, and
     * the person id is both key and value.
     */
    private fun getPersonValues(item: DeviceWithStaticData): List<AllowedArgumentValue> {
        if (item.device.categoryNum != DeviceConstants.DEVICE_CATEGORY_CAMERA) {
            return emptyList()
        }
        item.device.states["urn:orangelabs-com:NetatmoCamera:Informations1"] ?: return emptyList()
        return DeviceDataParser.parsePersons(item.device)
            .filter { it.username.isNotNull() }
            .map {
                val personId = it.personId
                AllowedArgumentValue(personId, personId, Text(personId, it.username))
            }
    }

    /**
     * Only Hue devices with that state produce choices, one per bridge scene, keyed by its id.
     */
    private fun getHuePresetValues(item: DeviceWithStaticData): List<AllowedArgumentValue> {
        if (item.device.categoryNum != DeviceConstants.DEVICE_CATEGORY_PHILIPS_HUE) {
            return emptyList()
        }
        item.device.states["urn:micasaverde-com:serviceId:PhilipsHue1"] ?: return emptyList()
        return DeviceDataParser.parseBridgeScenes(item.device)
            .map {
                val groupId = it.id
                AllowedArgumentValue(groupId, groupId, Text(groupId, it.name))
            }
    }

    /**
     * Each row shares the argument's humanFriendlyText, so toValuePair and getSelectedValue treat
     * it as a PIN code choice when that text holds the placeholder.
     */
    private fun getPinCodeValues(
        item: DeviceWithStaticData,
        text: Text
    ): List<AllowedArgumentValue> {
        val deviceState = item.device.takeIf { it.categoryNum == DeviceConstants.DEVICE_CATEGORY_DOOR_LOCK }
            ?.let { it.states["urn:micasaverde-com:serviceId:DoorLock1"] }
            ?: return emptyList()
        val pinCode =
            (deviceState["PinCode"] ?: return emptyList()).value.split("\t")
        return mutableListOf<AllowedArgumentValue>()
            .apply {
                val defaultValue = getString(R.string.star_symbol)
                val displayName = getString(R.string.ui7_general_ucase_any)
                // The first choice is the star wildcard labelled as "any".
                this += AllowedArgumentValue(defaultValue, displayName, text)
                this += pinCode.map { it.split(",") }
                    .filter { it.size > 5 }
                    .map {
                        val number = it[0]
                        val userName = it[5].substring(0, it[5].length - 1)
                        AllowedArgumentValue(number,
                            String.format(
                                "%s%s - %s",
                                getString(R.string.number),
                                number,
                                userName
                            ), text)
                    }
            }
    }

    /**
     * A BatteryLevel outside PercentRanges.getOpenRange() gets its own message first. Otherwise
     * only bounds the argument declares as integers are checked. Example: minValue "0" with no
     * maxValue rejects -3 and accepts 500.
     */
    private fun getRangeError(
        input: Int,
        argument: EventArgument,
        minVal: Int,
        maxVal: Int
    ): String {
        val hasMin = NumberUtils.isInteger(argument.minValue)
        val hasMax = NumberUtils.isInteger(argument.maxValue)
        return if (argument.name == "BatteryLevel" && (input !in PercentRanges.getOpenRange())) {
            getString(R.string.ui7_value_battery_level)
        } else when {
            hasMin && hasMax -> if (minVal > input || input > maxVal) {
                getString(R.string.ui7_scenes_invalid_event_arguments)
            } else {
                ""
            }
            hasMin -> if (minVal > input) {
                getString(R.string.ui7_scenes_invalid_event_arguments)
            } else {
                ""
            }
            hasMax -> if (input > maxVal) {
                getString(R.string.ui7_scenes_invalid_event_arguments)
            } else {
                ""
            }
            else -> ""
        }
    }

    /**
     * Example with bounds 0 to 100: "10|20" passes, while "10|200" or "a|5" gives the
     * invalid-input message naming "0 - 100". An unparsable part becomes -1 and therefore fails
     * whenever -1 is out of range.
     */
    private fun validateRangeInput(input: String, minVal: Int, maxVal: Int): String {
        return if (input.contains("|")) {
            val split = input.split("|")
            val first = split.getOrNull(0)?.toIntOrNull() ?: -1
            val second = split.getOrNull(1)?.toIntOrNull() ?: -1
            if (first == -1 || second == -1 || first !in minVal..maxVal || second !in minVal..maxVal) {
                return String.format(
                    "%s%n%s %s - %s",
                    getString(R.string.ui7_invalid_input),
                    getString(R.string.ui7_scenes_enter_numeric_value_in_range),
                    minVal,
                    maxVal
                )
            } else {
                ""
            }
        } else {
            // Non-integer input without a "|" separator is always rejected.
            getString(R.string.ui7_scenes_invalid_event_arguments)
        }
    }

    /**
     * A missing atom scene type defaults to IS_ITEM_STATE.
     */
    private fun toTriggerData(item: SceneDeviceEventViewData): SceneDeviceEventData {
        val (event, text) = item.event to buildItemText(item)
        val deviceId = device.device.id
        val deviceName = device.device.name
        return SceneDeviceEventData(text,
            deviceId,
            deviceName,
            event.id,
            event.atomSceneType ?: AtomTriggerType.IS_ITEM_STATE,
            event.isArmedState,
            event.atomTriggers,
            event.label,
            buildArguments(item))
    }

    /**
     * An event yields at most one argument; with no comparison chosen the comparison is an empty
     * string.
     */
    private fun buildArguments(item: SceneDeviceEventViewData): List<Argument> {
        val eventArgument = item.event.eventArgument ?: return listOf()
        return listOf(
            Argument(eventArgument.id, getValueString(item), item.selectedComparison ?: "").apply {
                this.sceneField = eventArgument.sceneField
            })
    }

    /**
     * A chosen choice wins over typed input; typed input is combined with the maximum field.
     */
    private fun getValueString(item: SceneDeviceEventViewData): String {
        val argument = item.event.eventArgument
        val selectedArgument = item.selectedArgument
        val inputValue = item.inputValue
        val maxInputValue = item.maxInputValue
        return when {
            null != selectedArgument -> getSelectedValue(argument, selectedArgument)
            null != inputValue -> joinPattern(inputValue, maxInputValue)
            else -> ""
        }
    }

    /**
     * For PIN code choices the key (the code number) is stored, not the display label that fills
     * value.
     */
    private fun getSelectedValue(argument: EventArgument?, choice: ChoiceItem?): String {
        val value = argument?.allowedArgumentValues?.find { it.key == choice?.key }
        return if (value?.value != null && isPinCodePlaceholder(value.text?.text)) {
            value.key ?: ""
        } else {
            value?.value ?: ""
        }
    }

    /**
     * Example: input " 10 " and max "20" give "10|20"; an empty max gives "10".
     */
    private fun joinPattern(inputValue: String?, maxInputValue: String?): String {
        return if (maxInputValue.isNullOrEmpty()) {
            inputValue?.trim() ?: ""
        } else {
            "${inputValue?.trim() ?: ""}|${maxInputValue.trim()}"
        }
    }

    /**
     * Builds the trigger's display text. Visible input gives "event input suffix", otherwise the
     * chosen value's text is appended to the event name, falling back to humanFriendlyText and
     * then the bare event name. Placeholders are filled and HTML decoded last.
     */
    private fun buildItemText(item: SceneDeviceEventViewData): String {
        val argument = item.event.eventArgument
        val value = getAllowedValues(argument, device).find {
            it.key == item.selectedArgument?.key
        }
        val input = item.inputValue ?: ""
        var text = argument?.humanFriendlyText?.text ?: ""
        val langText = value?.text.getLocalizedText()
        when {
            item.inputVisible.get() -> text = "${item.eventName} $input ${argument?.suffix.getLocalizedText()}"
            else -> {
                if (langText.isNotEmpty()) {
                    text = "${item.eventName} $langText"
                } else if (text.isEmpty()) {
                    text = item.eventName
                }
            }
        }
        return HtmlUtils.fromHtml(text.replace("_DEVICE_NAME_", device.device.name)
            .replace(TriggerConstants.ARGUMENT_VALUE_KEY.toString(), item.inputValue ?: ""))
            .toString()
    }

    /**
     * A language tag resolves a resource string, passing the raw text along; without a tag or for
     * a null receiver the raw text, or "", is returned.
     */
    private fun Text?.getLocalizedText(): String {
        var text = this?.text ?: ""
        val tag = this?.langTag
        if (tag != null && tag.isNotEmpty()) {
            text = AppUtils.getResourceString(appContext, tag, text)
        }
        return text
    }

    private fun unescapeText(text: String): String {
        return if (text.contains("&")) HtmlUtils.fromHtml(text).toString() else text
    }

    /**
     * Returns the first selected row; selectItem keeps normally only one selected.
     */
    private fun findSelectedItem(): SceneDeviceEventViewData? {
        return eventItems.value?.find { it.isSelected }
    }

    /**
     * Rows are the same when they wrap an equal event, and unchanged when the whole view data is
     * equal.
     */
    class ItemCallback : DiffUtil.ItemCallback<SceneDeviceEventViewData>() {
        override fun areContentsTheSame(
            oldItem: SceneDeviceEventViewData,
            newItem: SceneDeviceEventViewData
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: SceneDeviceEventViewData,
            newItem: SceneDeviceEventViewData
        ): Boolean {
            return oldItem.event == newItem.event
        }
    }
}
