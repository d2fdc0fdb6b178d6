/*
 * Converts a scene's timers, single triggers and trigger groups into a tree of WhenTrigger blocks
 * for hub scene requests. The public mapToWhenTriggers maps the plain triggers first, then the
 * timers, then each group. Each group runs through the same trigger-and-timer path and is wrapped
 * in a "blocks" node named by its relation type. Negation wraps a node in a NOT block with one
 * child. Timer-specific fields come from the injected SceneTimeFormatter. Unknown timer types
 * throw IllegalArgumentException and unsupported atom trigger types throw
 * NoWhenBranchMatchedException.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene

import com.prilenia.scene.trigger.ScheduleType
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgs
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgsMap
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesMethod
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.WhenBlockOption
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.WhenTrigger
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.BlockType
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.TriggerGroup
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.AtomTriggerType
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField
import java.util.LinkedList
import com.lordemex.data.service.mios.models.Text

/**
 * Converts a scene's [SceneTimer]s and [Trigger]s into the list of
 * [WhenTrigger]s expected by the Hub API. Builds blocks using [HubScenesMethod]
 * and handles negation, atom triggers, and complex trigger groups.
 */
class SceneTriggerMapper(
    private val timeMapping: SceneTimeFormatter
) {
    /**
     * Keeps the given trigger intact as the single "block" field of a NOT method, so negating an
     * already negated node nests two NOT blocks rather than cancelling them.
     */
    private fun negateTrigger(trigger: WhenTrigger) = WhenTrigger(
        blockOptions = WhenBlockOption(
            method = HubScenesMethod(
                name = BlockType.NOT.type,
                args = HubScenesArgs.Block()
            )
        ),
        fields = listOf(
            SceneField(name = "block", value = trigger, type = "block")
        )
    )

    /**
     * The child list becomes the "blocks" field value in the given order, and a label is wrapped
     * in Text only when one is passed, so unlabelled blocks carry a null label.
     */
    private fun buildBlocksTrigger(
        blockType: String,
        triggers: List<WhenTrigger>,
        label: String? = null,
    ): WhenTrigger =
        WhenTrigger(
            blockOptions = WhenBlockOption(
                method = HubScenesMethod(
                    name = blockType,
                    args = HubScenesArgs.Blocks()
                )
            ),
            fields = listOf(
                SceneField(name = "blocks", type = "blocks", value = triggers)
            ),
            label = label?.let { Text(it) }
        )

    /**
     * Returns the trigger's template with the item ID and underscores removed,
     * or the plain template when there is no item trigger.
     */
    private fun describeTrigger(trigger: Trigger): String {
        val template = trigger.template
        // With no item atom trigger, or one whose value is null, the template is returned
        // unchanged, or as an empty string when it is null.
        val itemId = trigger.atomTriggers?.find { it.isItem() }?.value?.toString()
            ?: return template.orEmpty()

        // Every occurrence of the item ID is removed, not just the first, before all underscores
        // are stripped; for example, template "item_42_on" with ID "42" becomes "item__on" and
        // then "itemon".
        return template?.replace(itemId, "")?.replace("_", "").orEmpty()
    }

    private fun createDateTrigger(fromTimer: SceneTimer): WhenTrigger {
        val timeType = fromTimer.type
        // WEEKLY maps to "weekly" and MONTHLY to "monthly", and every other type, DAILY included,
        // falls back to "daily".
        val type = when {
            timeType == ScheduleType.WEEKLY.code -> "weekly"
            timeType == ScheduleType.MONTHLY.code -> "monthly"
            else -> "daily"
        }
        // The weekdays and days arguments are set only for the matching schedule type, naming the
        // field that holds those values; for daily timers both stay null.
        return WhenTrigger(
            blockOptions = WhenBlockOption(
                method = HubScenesMethod(
                    name = HubScenesArgsMap.IS_DATE.methodName,
                    args = HubScenesArgs.IsDate(
                        weekdays = if (timeType == ScheduleType.WEEKLY.code) "weekdays" else null,
                        days = if (timeType == ScheduleType.MONTHLY.code) "days" else null
                    )
                )
            ),
            fields = listOf(
                SceneField(name = "type", type = "string", value = type),
                SceneField(
                    name = "time",
                    type = "24_hours_time_array",
                    value = arrayListOf(fromTimer.time)
                )
            ).toMutableList().apply {
                // Formatter fields are appended after the type and time fields, so the field order
                // is type, time, then whatever timerToFields returns.
                addAll(timeMapping.timerToFields(fromTimer))
            }.toList()
        )
    }

    private fun createButtonStateTrigger(fromTrigger: Trigger): WhenTrigger {
        // The armed argument is "armed" only when armedState is true and null otherwise.
        return WhenTrigger(
            describeTrigger(fromTrigger),
            blockOptions = WhenBlockOption(
                method = HubScenesMethod(
                    AtomTriggerType.IS_BUTTON_STATE.methodName,
                    args = HubScenesArgs.IsItemState(
                        armed = if (fromTrigger.armedState) "armed" else null
                    )
                )
            ),
            fields = collectFields(fromTrigger),
            label = fromTrigger.text
        )
    }

    private fun createCompareNumbersTrigger(fromTrigger: Trigger) =
        WhenTrigger(
            describeTrigger(fromTrigger),
            blockOptions = WhenBlockOption(
                method = HubScenesMethod(
                    AtomTriggerType.COMPARE_NUMBERS.methodName,
                    args = HubScenesArgs.CompareNumbers()
                )
            ),
            fields = collectFields(fromTrigger),
            label = fromTrigger.text
        )

    /**
     * Merges the trigger's atom fields with its argument overrides into the field list that every
     * atom-based create method sends.
     */
    private fun collectFields(fromTrigger: Trigger) : List<SceneField> {
        val allFields = mutableListOf<SceneField>()
        // Atom triggers that are not overridden by an argument
        val atomTriggers = fromTrigger.arguments?.let { arguments ->
            fromTrigger.atomTriggers?.subtract(arguments.mapNotNull { it.sceneField })
        } ?: fromTrigger.atomTriggers
        // The kept atom fields go first, and the overridden ones are added after them; for
        // example, atoms [A, B] with an argument on B valued 5 give [A, B with value 5].
        atomTriggers?.let { allFields.addAll(it) }

        fromTrigger.arguments
            ?.mapNotNull {
                // Arguments without a scene field are skipped, and the rest are copied with the
                // argument's own value replacing the field value.
                it.sceneField?.copy(value = it.value)
            }?.let { allFields.addAll(it) }

        return allFields
    }

    private fun createDictionaryTrigger(fromTrigger: Trigger) =
        WhenTrigger(
            describeTrigger(fromTrigger),
            blockOptions = WhenBlockOption(
                method = HubScenesMethod(
                    AtomTriggerType.HAS_AT_LEAST_ONE_DICTIONARY_VALUE.methodName,
                    args = HubScenesArgs.HasAtLeastOneDictionaryValue()
                )
            ),
            fields = collectFields(fromTrigger),
            label = fromTrigger.text
        )

    /**
     * A null interval is sent as an empty string rather than leaving out the field.
     */
    private fun createIntervalTrigger(fromTimer: SceneTimer): WhenTrigger = WhenTrigger(
        blockOptions = WhenBlockOption(
            method = HubScenesMethod(
                name = "isInterval",
                args = HubScenesArgs.IsInterval()
            )
        ),
        fields = listOf(
            SceneField(
                name = "interval",
                type = "interval",
                value = fromTimer.interval ?: ""
            )
        )
    )

    private fun createUserLockTrigger(fromTrigger: Trigger) = WhenTrigger(
        describeTrigger(fromTrigger),
        blockOptions = WhenBlockOption(
            method = HubScenesMethod(
                name = AtomTriggerType.IS_USER_LOCK_OPERATION.methodName,
                args = HubScenesArgs.IsUserLockOperation()
            )
        ),
        fields = collectFields(fromTrigger),
        label = fromTrigger.text
    )

    private fun createItemStateTrigger(fromTrigger: Trigger) = WhenTrigger(
        describeTrigger(fromTrigger),
        blockOptions = WhenBlockOption(
            method = HubScenesMethod(
                name = AtomTriggerType.IS_ITEM_STATE.methodName,
                args = HubScenesArgs.IsItemState(armed = if (fromTrigger.armedState) "armed" else null)
            )
        ),
        fields = collectFields(fromTrigger),
        label = fromTrigger.text
    )

    /**
     * A null absoluteTime is passed to the formatter as an empty string, and the formatter builds
     * all the date fields.
     */
    private fun createOnceTrigger(fromTimer: SceneTimer): WhenTrigger = WhenTrigger(
        blockOptions = WhenBlockOption(
            method = HubScenesMethod(
                name = "isOnce",
                args = HubScenesArgs.isOnce()
            )
        ),
        fields = timeMapping.createDateFields(fromTimer.absoluteTime.orEmpty()),
    )

    private fun createTimeOfDayTrigger(fromTimer: SceneTimer): WhenTrigger =
        when {
            // A leading 'R' or 'T' in the time string marks a sun-relative time. Any other time,
            // including a null one, is treated as a clock time.
            fromTimer.time?.firstOrNull() == 'R' || fromTimer.time?.firstOrNull() == 'T' -> {
                createSunStateTrigger(fromTimer)
            }

            else -> {
                createDateTrigger(fromTimer)
            }
        }

    private fun createSunStateTrigger(fromTimer: SceneTimer): WhenTrigger {
        // 'R' selects sunrise. Every other time reaching here starts with 'T' and selects sunset.
        val sunState = if (fromTimer.time?.firstOrNull() == 'R') "sunrise" else "sunset"
        // A trailing '-' means before and '+' means after; any other last character means the
        // trigger fires at sunrise or sunset itself, so "R" alone gives intime.
        val operator = when (fromTimer.time?.lastOrNull()) {
            '-' -> "before"
            '+' -> "after"
            else -> "intime"
        }

        val triggerFields = mutableListOf(
            SceneField(name = sunState, type = "string", value = operator)
        )

        // An offset field is added only for before and after. The prefix letter and the sign are
        // cut off, so "T00:30:00+" becomes sunset, after, "00:30:00". Both characters exist here
        // because the first is R or T and the last is a sign.
        if (operator != "intime") {
            fromTimer.time?.let { timer ->
                val timeTrimmed = timer.substring(1, timer.length - 1)
                triggerFields.add(
                    SceneField(name = "time", type = "hms_interval", value = timeTrimmed)
                )
            }
        }

        // Formatter fields come after the sun-state and offset fields.
        triggerFields.addAll(timeMapping.timerToFields(fromTimer))

        return WhenTrigger(
            blockOptions = WhenBlockOption(
                method = HubScenesMethod(
                    name = HubScenesArgsMap.IS_SUN_STATE.methodName,
                    args = HubScenesArgs.IsSunState(
                        sunstate = sunState,
                        time = "time",
                        weekdays = if (fromTimer.type == ScheduleType.WEEKLY.code) "weekdays" else null,
                        days = if (fromTimer.type == ScheduleType.MONTHLY.code) "days" else null
                    )
                )
            ),
            fields = triggerFields
        )
    }

    /**
     * A null timer list gives no triggers instead of failing.
     */
    private fun mapTimers(timers: List<SceneTimer>?): List<WhenTrigger> =
        timers?.map { mapTimer(it) }.orEmpty()

    /**
     * ONCE and INTERVAL get their own blocks, the three calendar types share the time-of-day path,
     * and any other type code throws.
     */
    private fun mapTimer(timer: SceneTimer): WhenTrigger = when {
        timer.type == ScheduleType.ONCE.code -> createOnceTrigger(timer)
        timer.type == ScheduleType.INTERVAL.code -> createIntervalTrigger(timer)
        timer.type == ScheduleType.DAILY.code ||
                timer.type == ScheduleType.WEEKLY.code ||
                timer.type == ScheduleType.MONTHLY.code -> createTimeOfDayTrigger(timer)

        else -> throw IllegalArgumentException("Unknown SceneTimer type: ${timer.type}")
    }

    /**
     * Only the five listed atom types are supported, and each builds its block from the shared
     * describeTrigger and collectFields.
     */
    private fun mapTrigger(trigger: Trigger): WhenTrigger {
        val mapped = when (trigger.atomSceneType) {
            AtomTriggerType.IS_ITEM_STATE -> createItemStateTrigger(trigger)
            AtomTriggerType.IS_BUTTON_STATE -> createButtonStateTrigger(trigger)
            AtomTriggerType.HAS_AT_LEAST_ONE_DICTIONARY_VALUE -> createDictionaryTrigger(trigger)
            AtomTriggerType.COMPARE_NUMBERS -> createCompareNumbersTrigger(trigger)
            AtomTriggerType.IS_USER_LOCK_OPERATION -> createUserLockTrigger(trigger)
            else -> throw NoWhenBranchMatchedException()
        }

        // isNegated is nullable, and only an explicit true wraps the block in NOT.
        return if (trigger.isNegated == true) {
            negateTrigger(mapped)
        } else {
            mapped
        }
    }

    /**
     * Each group becomes one blocks node built from its own triggers and timers. Negation wraps
     * the whole group node, not its children, and a null group list gives an empty result.
     */
    private fun mapTriggerGroups(groups: List<TriggerGroup>?): List<WhenTrigger> =
        groups?.map { group ->
            buildBlocksTrigger(
                blockType = group.relation.type,
                triggers = mapTriggersAndTimers(group.triggers, group.timers),
                label = group.name
            ).let { block ->
                if (group.isNegated) negateTrigger(block) else block
            }
        }.orEmpty()

    /**
     * Mapped triggers come before mapped timers, and a null list on either side adds nothing.
     */
    private fun mapTriggersAndTimers(
        triggers: List<Trigger>?,
        timers: List<SceneTimer>?
    ): List<WhenTrigger> =
        triggers?.map { mapTrigger(it) }.orEmpty() +
                mapTimers(timers)

    /**
     * Entry point. It returns an empty list for no input, the single block itself for exactly one
     * item, and otherwise one blocks node combining every item under relationType.
     */
    fun mapToWhenTriggers(
        timers: List<SceneTimer>?,
        triggers: List<Trigger>?,
        triggerGroups: List<TriggerGroup>?,
        relationType: String
    ): List<WhenTrigger> {
        val allTriggers: MutableList<WhenTrigger> = LinkedList<WhenTrigger>()

        // Plain triggers and timers are added before groups, and this order sets the child order
        // of the outer node.
        allTriggers += mapTriggersAndTimers(triggers, timers)
        allTriggers += mapTriggerGroups(triggerGroups)

        // With one item no outer relation node is built, so relationType only matters when two or
        // more blocks exist; for example, one timer and one group give a single relationType node
        // with two children.
        val ready = if (allTriggers.size > 1) {
            listOf(buildBlocksTrigger(relationType, allTriggers))
        } else {
            allTriggers
        }

        return ready
    }
}
