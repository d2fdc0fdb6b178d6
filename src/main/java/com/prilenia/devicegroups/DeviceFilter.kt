/*
 * Filters device type groups by search text and passes the remaining groups to a
 * DeviceTypeGroupsCallback. updateDevices sets the source groups. Each run copies every group,
 * drops devices that match the tokenized query too weakly, then drops groups left empty, and
 * publishResults hands the list on.
 */
package com.prilenia.devicegroups

import android.text.TextUtils
import android.widget.Filter
import com.prilenia.devices.components.DeviceTypeComponent
import com.prilenia.devices.components.DeviceTypeGroupComponent
import com.prilenia.fragments.DeviceTypeGroupsCallback
import com.prilenia.ui8.utils.search.KeywordMatcher
import java.util.Locale

class DeviceFilter(private val searchable: DeviceTypeGroupsCallback) : Filter() {
    private var devices: MutableList<DeviceTypeGroupComponent> = mutableListOf()

    /**
     * Keeps a private copy of the given groups, so later changes to the caller's list do not reach
     * the next filtering run.
     */
    fun updateDevices(devicesGroupList: List<DeviceTypeGroupComponent>) {
        // clear the list
        this.devices.clear()

        // update the list
        devices = devicesGroupList.toMutableList()
    }

    /**
     * The group copies share their device lists with the source until GroupMatcher assigns each
     * copy a new filtered list, so the source groups keep all their devices.
     */
    override fun performFiltering(constraint: CharSequence): FilterResults {
        val notEmptyGroups = mutableListOf<DeviceTypeGroupComponent>()
        // we need to "deep-copy" the Device type group list, this way we mutate a different copy of devices
        for (deviceTypeComp in devices) {
            // creating a brand new copy of the device type component
            val deviceTypeCopy = DeviceTypeGroupComponent(deviceTypeComp.id, deviceTypeComp.subId, deviceTypeComp.name)

            // add the devices list to the component copy
            deviceTypeCopy.devicesList = deviceTypeComp.devicesList
            // add the new deviceTypes component into the list
            notEmptyGroups.add(deviceTypeCopy)
        }

        if(!TextUtils.isEmpty(constraint)) {
            val filterPattern = constraint.toString().lowercase(Locale.getDefault())
            if (filterPattern.isNotEmpty()) {
                val filterTokens = KeywordMatcher.instance.tokenize(filterPattern)

                // GroupMatcher trims each group's devices and reports whether the group ended up
                // empty, so one pass removes empty groups and leaves the others holding only
                // matching devices.
                notEmptyGroups.removeAll(GroupMatcher(filterTokens))
            }
        }

        val results = FilterResults()
        results.values = notEmptyGroups
        return results
    }

    /**
     * An empty list is passed to onGroupsReady when there are no values.
     */
    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        if (results.values == null) {
            searchable.onGroupsReady(ArrayList())
        } else {
            searchable.onGroupsReady(results.values as ArrayList<DeviceTypeGroupComponent>)
        }
    }

    private class GroupMatcher(val filterTokens: List<String>) : (DeviceTypeGroupComponent) -> Boolean {
        override fun invoke(groupComponent: DeviceTypeGroupComponent): Boolean {
            val filteredList = groupComponent.devicesList.toMutableList()
            filteredList.removeAll(DeviceMatcher(filterTokens))
            groupComponent.devicesList = ArrayList(filteredList)
            return filteredList.size == 0
        }

        /**
         * Scores 0.05, 0.5 and 0.0 keep one device and the group, while a group whose devices all
         * score 0.1 or less is removed.
         */
        private class DeviceMatcher(val filterTokens: List<String>) : (DeviceTypeComponent) -> Boolean {
            override fun invoke(component: DeviceTypeComponent): Boolean {
                return KeywordMatcher.instance.scoreDeviceType(filterTokens, component) <= 0.1
            }
        }
    }
}
