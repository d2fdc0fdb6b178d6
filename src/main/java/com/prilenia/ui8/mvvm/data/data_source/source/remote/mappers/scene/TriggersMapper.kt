/*
 * Converts a list of hub "when" blocks into the HTTP scene model. Device state checks become
 * Trigger objects, schedule checks become SceneTimer lists, and and/or blocks become TriggerGroup
 * objects. toSceneData is the entry point: it picks the top-level operator, then sends each block
 * to buildTriggerGroup or mapTrigger. mapTrigger unwraps one NOT level and passes the inner block
 * to mapSimpleTrigger, which calls buildDeviceTrigger or buildTimers and copies the negation flag
 * onto the result. buildTriggerGroup maps its children through mapTriggers; a child that is itself
 * an and/or block reaches buildTimers, gets null, and adds nothing.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene

import android.content.Context
import com.prilenia.core.DataCoreManager
import com.prilenia.scene.trigger.ScheduleType
import com.prilenia.uipro.scenes.editor.activation.schedule.summary.describe
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.isNull
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgs
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgsMap
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.WhenTrigger
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.BlockType
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.RelationBlockType
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.TriggerGroup
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField
import com.lordemex.domain.useCases.scene.models.HttpSceneData
import java.util.LinkedList
import java.util.Locale

/**
 * Holds only the context used by describe and the formatter, and keeps no per-call state, so the
 * same instance can map one scene after another.
 */
class TriggersMapper(
    private val context: Context,
    private val timeMapping: SceneTimeFormatter,
) {

    /**
     * Method names treated as device state checks. isStateTrigger matches them exactly, so case
     * matters, unlike isNotTrigger.
     */
    private val stateMethodNames: List<String> = listOf(
        HubScenesArgsMap.IS_ITEM_STATE.methodName,
        HubScenesArgsMap.IS_BUTTON_STATE.methodName,
        HubScenesArgsMap.COMPARE_NUMBERS.methodName,
        HubScenesArgsMap.IS_USER_LOCK_OPERATION.methodName,
        HubScenesArgsMap.HAS_AT_LEAST_ONE_DICTIONARY_VALUE.methodName
    )
    /**
     * Logical block methods. buildTimers returns null for these, so a logical block never turns
     * into a timer.
     */
    private val logicalMethodNames: List<String> = listOf(
        HubScenesArgsMap.OR.methodName,
        HubScenesArgsMap.AND.methodName,
        HubScenesArgsMap.NOT.methodName
    )

    /**
     * Result of mapping one block. mapSimpleTrigger sets at most one field: trigger for state
     * checks, timers for schedules. Either can still be null when the lookup or the method is not
     * recognised.
     */
    data class SimpleTrigger(
        val timers: List<SceneTimer>? = null,
        val trigger: Trigger? = null
    )

    /**
     * Days take precedence over weekdays: a block with both set maps to MONTHLY, and one with
     * neither maps to DAILY.
     */
    private fun mapDateType(time: HubScenesArgs.BaseDateTime): ScheduleType =
        when {
            time.days != null -> ScheduleType.MONTHLY
            time.weekdays != null -> ScheduleType.WEEKLY
            else -> ScheduleType.DAILY
        }

    private fun isLogicalTrigger(trigger: WhenTrigger): Boolean {
        return logicalMethodNames.contains(trigger.blockOptions.method.name)
    }

    private fun isStateTrigger(trigger: WhenTrigger): Boolean {
        return stateMethodNames.contains(trigger.blockOptions.method.name)
    }

    private fun isNotTrigger(trigger: WhenTrigger): Boolean {
        // Matches NOT case-insensitively, so "not" and "NOT" both count.
        return BlockType.NOT.type.equals(trigger.blockOptions.method.name, true)
    }

    private fun isAndOrTrigger(trigger: WhenTrigger): Boolean {
        // Lowercases the method name with the default locale and compares it with the AND and OR
        // block types.
        return trigger.blockOptions.method.name.lowercase(Locale.getDefault()) == BlockType.AND.type ||
                trigger.blockOptions.method.name.lowercase(Locale.getDefault()) == BlockType.OR.type
    }

    private fun buildDateTimers(
        list: List<SceneField>?,
        date: HubScenesArgs.IsDate
    ): LinkedList<SceneTimer> {
        val result = LinkedList<SceneTimer>()

        // The list of times sits in the field whose name equals date.time. If that field is
        // missing or its value is not a list, times is null and an empty list is returned.
        val timesField = list?.firstOrNull { it.name == date.time }
        val times = timesField?.value as? List<String>

        val scheduleType = mapDateType(date)

        val weekdaysValue = timeMapping.formatWeekdays(list, date)
        val daysValue = timeMapping.formatDays(list, date)

        // Makes one timer per time string, and all of them share the schedule type and the day
        // strings. For example, two times ["08:00", "20:00"] give two timers.
        times?.forEach { time ->
            SceneTimer(
                time = timeMapping.normalizeTime(time),
                type = scheduleType.code,
                daysOfWeek = weekdaysValue,
                daysOfMonth = daysValue,
                enabled = 1
            )
                .apply {
                    // describe runs after the constructor has set every field, so the generated
                    // name reflects this timer's schedule.
                    name = describe(context)
                }
                .also { result.add(it) }
        }

        return result
    }

    private fun buildIntervalTimers(
        list: List<SceneField>?,
        interval: HubScenesArgs.IsInterval
    ): List<SceneTimer> {
        val scheduleType = ScheduleType.INTERVAL

        // The interval value comes from the field named by interval.interval. A missing field
        // gives a null interval, while a non-string value makes the String? cast throw.
        val value = list?.firstOrNull { it.name == interval.interval }
        val intervalTimer =
            SceneTimer(type = scheduleType.code, interval = value?.value as String?, enabled = 1)
                .apply {
                    name = describe(context)
                }
        return listOf(intervalTimer)
    }

    private fun buildOnceTimers(
        list: List<SceneField>?,
        once: HubScenesArgs.isOnce
    ): List<SceneTimer> {
        // A null field list leaves onceValue null, so the timer gets no absolute time.
        val onceValue = list?.let { timeMapping.toOnceDateTime(it, once) }
        // The same computed value is stored as both absoluteTime and time.
        val onceTimer = SceneTimer(
            type = ScheduleType.ONCE.code,
            absoluteTime = onceValue,
            time = onceValue,
            enabled = 1
        ).apply {
            name = describe(context)
        }

        return listOf(onceTimer)
    }

    private fun mapTrigger(
        trigger: WhenTrigger,
        devices: List<EzloDevice>
    ): SimpleTrigger? {
        // Only one NOT level is unwrapped. If the first field's value is not a WhenTrigger, child
        // is null and mapSimpleTrigger returns null.
        return if (isNotTrigger(trigger)) {
            val child = trigger.fields?.firstOrNull()?.value as? WhenTrigger
            mapSimpleTrigger(child, devices, negated = true)
        } else {
            mapSimpleTrigger(trigger, devices, negated = false)
        }
    }

    private fun mapSimpleTrigger(
        trigger: WhenTrigger?,
        devices: List<EzloDevice>,
        negated: Boolean
    ): SimpleTrigger? {
        if (trigger == null) return null

        // State checks produce a device trigger and schedule checks produce timers. In both cases
        // the negation flag from mapTrigger is copied onto each produced object.
        return if (isStateTrigger(trigger)) {
            val deviceTrigger = buildDeviceTrigger(trigger, devices)?.apply {
                this.isNegated = negated
            }
            SimpleTrigger(trigger = deviceTrigger)
        } else {
            // Every timer is kept, so a date trigger with several times keeps one timer per time.
            val timers = buildTimers(trigger)?.onEach {
                it.isNegated = negated
            }
            SimpleTrigger(timers = timers)
        }
    }

    private fun buildSunTimers(
        list: List<SceneField>?,
        sunState: HubScenesArgs.IsSunState
    ): List<SceneTimer> {
        // Sun timers use the same days/weekdays rule as date timers and always produce exactly one
        // timer.
        val scheduleType = mapDateType(sunState).code
        val weekdaysValue = timeMapping.formatWeekdays(list, sunState)
        val daysValue = timeMapping.formatDays(list, sunState)
        val sunTime = timeMapping.formatSunTime(list, sunState)
        return SceneTimer(
            type = scheduleType,
            daysOfWeek = weekdaysValue,
            daysOfMonth = daysValue,
            time = sunTime,
            enabled = 1
        ).also {
            it.name=it.describe(context)
        }.let { listOf(it) }
    }

    private fun buildTimers(
        trigger: WhenTrigger
    ): List<SceneTimer>? {
        // Guard so that state and logical blocks never reach the unchecked args casts below.
        if (isStateTrigger(trigger) || isLogicalTrigger(trigger)) return null

        val method = trigger.blockOptions.method.name

        return when {
            // Method names are compared exactly. Each branch casts args to the matching type, and
            // a mismatched args object throws ClassCastException. Any other method falls to null.
            method == HubScenesArgsMap.IS_INTERVAL.methodName -> buildIntervalTimers(
                trigger.fields,
                trigger.blockOptions.method.args as HubScenesArgs.IsInterval
            )
            method == HubScenesArgsMap.IS_ONCE.methodName -> buildOnceTimers(
                trigger.fields,
                trigger.blockOptions.method.args as HubScenesArgs.isOnce
            )
            method == HubScenesArgsMap.IS_DATE.methodName -> buildDateTimers(
                trigger.fields,
                trigger.blockOptions.method.args as HubScenesArgs.IsDate
            )
            method == HubScenesArgsMap.IS_SUN_STATE.methodName -> buildSunTimers(
                trigger.fields,
                trigger.blockOptions.method.args as HubScenesArgs.IsSunState
            )
            else -> null
        }
    }

    private fun buildDeviceTrigger(
        trigger: WhenTrigger,
        devices: List<EzloDevice>
    ): Trigger? {
        if (!isStateTrigger(trigger)) return null

        // The item id comes from the field named "item". The owning device is the first device in
        // the list that has an item with that id.
        val item = trigger.fields?.firstOrNull { it.name == "item" }?.value as String?
        val device = devices.firstOrNull { o ->
            o.items.any { i -> i._id == item }
        }
        val ownerDeviceId = device?._id
        // The device is fetched again from DataCoreManager by id. Its items and its name, not the
        // copy from the passed list, are used from here on.
        val deviceId = ownerDeviceId?.let { DataCoreManager.getEzloDeviceById(it) }
        val deviceItems = deviceId?.items
        // Picks the first item whose id equals the value of any field, not only the "item" field.
        val deviceItem = deviceItems?.firstOrNull { i ->
            trigger.fields?.any { it.value == i._id } == true
        }

        val unit = NmaTriggerMapper
            .getUnitSymbol(deviceItem)

        val armedField = trigger.fields?.firstOrNull { it.name == "armed" }
        // armed defaults to false when the field is missing or null.
        val armed = armedField?.value as Boolean? ?: false

        // Any missing blockId, fields, owner id or matched item returns null, dropping the
        // trigger. The unit and armed values computed above are then unused.
        val blockId = trigger.blockId ?: return null
        val fields = trigger.fields ?: return null
        if (ownerDeviceId == null || deviceItem == null) return null

        val label = NmaTriggerMapper
            .buildTriggerLabel(trigger, unit, deviceItems)
            ?.text ?: ""
        val eventId = NmaTriggerMapper.buildEventId(
            blockId = blockId,
            item = deviceItem
        ) ?: ""

        val sceneTrigger = Trigger(
            deviceId = ownerDeviceId,
            name = label,
            template = eventId
        )
        sceneTrigger.arguments = NmaTriggerMapper.toArguments(trigger, deviceItems)
        sceneTrigger.armedState = armed
        sceneTrigger.atomSceneType = NmaTriggerMapper
            .toAtomTriggerType(trigger.blockOptions.method.name)
        // Keeps a mutable copy of the raw block fields on the trigger.
        sceneTrigger.atomTriggers = fields.toMutableList()
        sceneTrigger.text = trigger.label
        // a found item implies the device lookup succeeded
        sceneTrigger.deviceName = deviceId!!.name
        return sceneTrigger
    }

    private fun buildTriggerGroup(
        trigger: WhenTrigger,
        devices: List<EzloDevice>
    ): TriggerGroup {
        // Only OR, after lowercasing, gives an OR relation. Every other method name, including
        // unknown ones, becomes AND.
        val relationBlockType =
            if (trigger.blockOptions.method.name.lowercase(Locale.getDefault()) == BlockType.OR.type) {
                RelationBlockType.OR
            } else {
                RelationBlockType.AND
            }

        // all children
        val children = trigger.fields?.firstOrNull()?.value as? List<WhenTrigger>

        // map each child trigger
        val groupTriggers = mapTriggers(children, devices)
        val simpleTrigers = ArrayList<Trigger>()
        val timers = ArrayList<SceneTimer>()

        // separate triggers and timers
        groupTriggers?.forEach { trigger ->
            trigger.trigger?.let(simpleTrigers::add)
            // Inside this loop, trigger names the mapped child and shadows the block parameter.
            // Device triggers and timers from all children are flattened into two lists.
            trigger.timers?.let(timers::addAll)
        }

        // A null blockName becomes an empty group name.
        return TriggerGroup(
            name = trigger.blockName ?: "",
            relation = relationBlockType,
            triggers = simpleTrigers,
            timers = timers
        )
    }

    private fun mapTriggers(
        triggers: List<WhenTrigger>?,
        devices: List<EzloDevice>
    ): ArrayList<SimpleTrigger>? {
        // Children that map to null are dropped, and a null child list gives null.
        return triggers?.mapNotNull { mapTrigger(it, devices) }?.let(::ArrayList)
    }

    fun toSceneData(
        whenTriggers: List<WhenTrigger>,
        devices: List<EzloDevice>,
    ): HttpSceneData {
        // Declared var because an unnamed top-level and/or block replaces it with that block's
        // children.
        var triggers: List<WhenTrigger>? = whenTriggers
        val builder = HttpScene.Builder()
        val timers = ArrayList<SceneTimer>()
        val simpleTriggers = ArrayList<Trigger>()
        val triggerGroups = ArrayList<TriggerGroup>()

        // Empty input returns HttpSceneData built with nothing set, so there is no scene and no
        // groups.
        if (whenTriggers.isEmpty()) return HttpSceneData.Builder()
            .build()

        // an unnamed top-level and/or group is unwrapped into its children
        val firstTrigger = whenTriggers[0]
        // Unwrapping happens only when the first block is an unnamed and/or. The list is then
        // replaced by its children, so any later top-level blocks are not mapped. The operator
        // comes from RelationBlockType.get and falls back to AND.
        if (isAndOrTrigger(firstTrigger) && firstTrigger.blockName.isNull()) {
            val relationBlockType =
                RelationBlockType.get(
                    firstTrigger.blockOptions.method.name
                ) ?: RelationBlockType.AND
            // If the first field is not an ArrayList of blocks, triggers becomes null and nothing
            // is mapped.
            triggers = firstTrigger.fields?.firstOrNull()?.value as? ArrayList<WhenTrigger>
            builder.setTriggersOperator(relationBlockType.type)
        } else {
            // Separate top-level blocks are combined with OR.
            builder.setTriggersOperator(RelationBlockType.OR.type)
        }


        triggers?.forEach { trigger ->
            when {
                isAndOrTrigger(trigger) -> {
                    // direct and/or triggers
                    buildTriggerGroup(trigger, devices)
                        .also(triggerGroups::add)
                }

                // A NOT around an and/or block becomes a negated copy of that group. Any other NOT
                // goes through mapTrigger, which unwraps it again and sets the negation on the
                // inner result.
                isNotTrigger(trigger) -> {
                    // not triggers that wrap groups or simple triggers
                    val child = trigger.fields?.firstOrNull()?.value as? WhenTrigger

                    if (child != null && isAndOrTrigger(child)) {
                        buildTriggerGroup(child, devices)
                            .copy(isNegated = true)
                            .also(triggerGroups::add)
                    } else {
                        mapTrigger(trigger, devices)?.apply {
                            this.trigger?.let(simpleTriggers::add)
                            this.timers?.let(timers::addAll)
                        }
                    }
                }

                else -> {
                    mapTrigger(trigger, devices)?.apply {
                        this.trigger?.let(simpleTriggers::add)
                        this.timers?.let(timers::addAll)
                    }
                }
            }
        }

        // Ungrouped timers and device triggers go on the scene, while groups are stored next to it
        // on HttpSceneData.
        builder.setTimers(timers)
            .setTriggers(simpleTriggers)

        return HttpSceneData.Builder()
            .setTriggerGroups(triggerGroups)
            .setScene(builder.build())
            .build()
    }
}
