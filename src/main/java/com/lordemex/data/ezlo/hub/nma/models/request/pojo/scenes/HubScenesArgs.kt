/*
 * Defines a sealed family of argument holders for hub scene conditions and actions. Most String
 * properties default to their own property name, so an instance built with no arguments carries
 * those names as its values. Two open bases share fields: ItemArgs supplies item to the item
 * actions, and BaseDateTime supplies nullable time, weekdays and days to the date-time conditions.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

sealed class HubScenesArgs {
    /* CAPABILITY CONDITION, ACTION ARGS */

    open class ItemArgs(val item: String = "item")
        : HubScenesArgs()

    /**
     * ItemArgs() is called with no argument, so item is always "item" here; as a data class,
     * equals, hashCode and copy cover only value, not the inherited item.
     */
    data class SetItemValue(val value: String = "value")
        : ItemArgs()

    /**
     * A plain class with no fields of its own, like DecreaseDimmer, so equality is by reference
     * and item is fixed at "item".
     */
    class IncreaseDimmer
        : ItemArgs()

    class DecreaseDimmer
        : ItemArgs()

    data class SetDeviceArmed(val device: String = "device", val deviceFlag: String = "deviceFlag")
        : HubScenesArgs()

    data class SendCloudAbstractCommand(
            val abstractId: String = "abstract",
            val capability: String = "capability",
            val command: String = "command",
            val parameters: String = "parameters")
        : HubScenesArgs()

    data class RunCustomScriptCommand(val script: String = "script")
        : HubScenesArgs()

    data class SendHttpRequestCommand(
            val url: String = "url",
            val credential: String = "credential",
            val contentType: String = "contentType",
            val content: String = "content",
            val headers: String = "headers",
            val skipSecurity: String = "skipSecurity")
        : HubScenesArgs()

    /* CAPABILITY CONDITION ARGS */

    data class IsHouseModeChangedFrom(val houseMode: String = "houseMode")
        : HubScenesArgs()

    data class IsHouseModeChangedTo(val houseMode: String = "houseMode")
        : HubScenesArgs()

    data class IsHouseModes(val houseModes: String = "houseMode")
        : HubScenesArgs()

    data class SetHouseMode(val houseMode: String = "houseMode")
        : HubScenesArgs()

    /* CONDITION CLAUSE ARGS */

    data class IsInterval(val interval: String = "interval")
        : HubScenesArgs()

    /**
     * The properties are open vars so that IsSunState and IsDate can override them from their own
     * constructors, which brings them into data class equality.
     */
    open class BaseDateTime(open var time: String? = null,
                            open var weekdays: String? = null,
                            open var days: String? = null)
        : HubScenesArgs()

    /**
     * sunstate has no default and must be passed. The superclass is built with nulls, so its
     * backing fields stay null while the overriding properties hold the passed values.
     */
    data class IsSunState(val sunstate: String, override var time: String?,
                          override var weekdays: String?, override var days: String?)
        : BaseDateTime()

    /**
     * Unlike IsSunState, time defaults to "time" here, while weekdays and days default to null.
     */
    data class IsDate(val type: String = "type", override var time: String? = "time",
                      override var weekdays: String? = null, override var days: String? = null)
        : BaseDateTime()

    data class IsItemState(val item: String = "item", val value: String = "value", val armed: String? = null)
        : HubScenesArgs()

    data class CompareNumbers(val item: String = "item", val value: String = "value", val comparator: String? = "comparator")
        : HubScenesArgs()

    data class Blocks(val blocks: String = "blocks")
        : HubScenesArgs()

    data class Block(val block: String = "block")
        : HubScenesArgs()

    data class HasAtLeastOneDictionaryValue(val item: String = "item", val value: String = "value")
        : HubScenesArgs()

    data class IsUserLockOperation(val item: String = "item", val state: String = "state", val user: String? = "user")
        : HubScenesArgs()

    /**
     * Each of the four date parts defaults to its own property name.
     */
    data class isOnce(
            val time: String = "time", val day: String = "day", val month: String = "month", val year: String = "year"
    )
        : HubScenesArgs()
}
