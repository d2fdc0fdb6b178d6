/*
 * Builds the list of device groups for a screen. Visible devices from the repository are sorted by
 * category, filtered, put into groups keyed by category and subcategory, and then the groups and
 * the devices in each group are sorted by name. The result lives in deviceTypeGroups, which each
 * build clears and refills under a lock shared by all instances, so a list a caller got earlier
 * changes on the next build. The repository is injected in init, before any build can run.
 */
package com.prilenia.devicegroups

import android.content.Context
import com.prilenia.core.DeviceChecks
import com.prilenia.devices.components.DeviceTypeComponent
import com.prilenia.devices.components.DeviceTypeGroupComponent
import com.prilenia.scenes.activities.ActionsActivity
import com.prilenia.ui8.di.DependencyProvider
import com.lordemex.domain.repositories.base.DeviceRepository
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import com.lordemex.domain.util.isVisible
import java.util.Collections
import javax.inject.Inject

open class DeviceTypeGroupManager(protected var context: Context) {

    @Inject
    lateinit var deviceRepository: DeviceRepository

    var deviceTypeGroups: ArrayList<DeviceTypeGroupComponent> = ArrayList(0)

    private fun haveSameCategory(deviceComponent1: DeviceWithStaticData, deviceComponent2: DeviceWithStaticData): Boolean {
        return deviceComponent1.device.categoryNum == deviceComponent2.device.categoryNum
    }

    /**
     * Follows the same rules as groupKey: category 0 or above 51 becomes "1", and categories 6, 50
     * and 51 get subcategory 0. For example, category 60 with subcategory 3 gives category "1" and
     * subcategory 3. The group name comes from DeviceLabels for that pair.
     */
    private fun createGroup(deviceComponent: DeviceWithStaticData): DeviceTypeGroupComponent {
        var categoryId = deviceComponent.device.categoryNum.toString()
        if (isExtendedCategory(deviceComponent) || isZeroCategory(deviceComponent)) {
            categoryId = 1.toString()
        }
        var subCatId = deviceComponent.device.subcategoryNum
        if (hasCategory(deviceComponent, 6) || hasCategory(deviceComponent, 50) || hasCategory(deviceComponent, 51)) {
            subCatId = 0
        }
        val deviceTypeGroupName = DeviceLabels.INSTANCE.getCategoryName(context, categoryId, subCatId)
        return DeviceTypeGroupComponent(categoryId, subCatId, deviceTypeGroupName)
    }

    /**
     * Category 0 with subcategory 2 keys as (1, 2), the same key as category 1 with subcategory 2,
     * so both share a group. Category 50 keys as (50, 0) whatever its subcategory, so all its
     * devices land in one group.
     */
    private fun groupKey(deviceComponent: DeviceWithStaticData): Pair<Int, Int> {
        return if (isExtendedCategory(deviceComponent) || isZeroCategory(deviceComponent)) {
            Pair(1, deviceComponent.device.subcategoryNum)
        } else if (hasCategory(deviceComponent, 6) || hasCategory(deviceComponent, 50) || hasCategory(deviceComponent, 51)) {
            Pair(deviceComponent.device.categoryNum, 0)
        } else {
            Pair(deviceComponent.device.categoryNum, deviceComponent.device.subcategoryNum)
        }
    }

    private fun hasCategory(deviceComponent: DeviceWithStaticData, categoryId: Int): Boolean {
        return deviceComponent.device.categoryNum == categoryId
    }

    private fun isExtendedCategory(deviceComponent: DeviceWithStaticData): Boolean {
        return deviceComponent.device.categoryNum > 51
    }

    private fun isCategoryOutOfRange(deviceComponent: DeviceWithStaticData): Boolean {
        return deviceComponent.device.categoryNum <= 0 || deviceComponent.device.categoryNum > 51
    }

    private fun isZeroCategory(deviceComponent: DeviceWithStaticData): Boolean {
        return deviceComponent.device.categoryNum == 0
    }

    /**
     * Hides category 6 devices only when the context is not an ActionsActivity and
     * DeviceChecks.isUsing2G() returns true; all other devices are kept.
     */
    private fun shouldHideDevice(deviceComponent: DeviceWithStaticData): Boolean {
        val deviceManagementUI7Activity = context is ActionsActivity
        val hasIRCategory = deviceComponent.device.categoryNum == 6
        return if (!deviceManagementUI7Activity && hasIRCategory && DeviceChecks.isUsing2G()) {
            true
        } else false
    }

    /**
     * Hidden devices are dropped first, so a key whose devices are all hidden gets no group.
     */
    protected fun groupDevices(devicesComponents: ArrayList<DeviceWithStaticData>) {
        val groupComponentHashMap = HashMap<Pair<Int, Int>, DeviceTypeGroupComponent>()
        val filteredDevicesComponents: MutableList<DeviceWithStaticData> = ArrayList()
        for (deviceComponent in devicesComponents) {
            if (shouldHideDevice(deviceComponent)) {
                continue
            }
            filteredDevicesComponents.add(deviceComponent)
        }
        for (filteredDevicesComponent in filteredDevicesComponents) {
            val key = groupKey(filteredDevicesComponent)
            // The first device seen for a key creates the group; every device of a key gives
            // createGroup the same category and subcategory.
            if (!groupComponentHashMap.containsKey(key)) {
                groupComponentHashMap[key] = createGroup(filteredDevicesComponent)
            }
            val group = groupComponentHashMap[key]
            val deviceComponent = DeviceTypeComponent(filteredDevicesComponent)
            if (group != null) {
                group.devicesList?.add(deviceComponent)
            }
        }
        // HashMap values come out in no set order, so the name sort below decides the final group
        // order; a single group is left as is.
        deviceTypeGroups.addAll(groupComponentHashMap.values)
        if (deviceTypeGroups.size > 1) {
            Collections.sort(deviceTypeGroups, GroupNameComparator())
        }
        sortDeviceLists()
    }

    /**
     * The home flag is passed to isVisible to choose which devices count; a null device list gives
     * an empty result.
     */
    open fun buildDeviceGroups(home: Boolean): ArrayList<DeviceTypeGroupComponent> {
        synchronized(lock) {
            deviceTypeGroups.clear()
            val devicesComponents = ArrayList<DeviceWithStaticData>(0)

            deviceRepository.getDeviceList()
                ?.filter { it.isVisible(home) }
                ?.let { devicesComponents.addAll(it) }

            // Sorting before grouping sets the order in which devices enter each group. The later
            // stable name sort keeps that order only among devices with equal names.
            sortDevices(devicesComponents)
            groupDevices(devicesComponents)
            return deviceTypeGroups
        }
    }

    // Descending by category, then by subcategory; out-of-range categories compare as category 1
    protected fun sortDevices(devicesComponents: MutableList<DeviceWithStaticData>) {
        Collections.sort(devicesComponents, Comparator { lhs: DeviceWithStaticData, rhs: DeviceWithStaticData ->
            if (isCategoryOutOfRange(lhs) && isCategoryOutOfRange(rhs)) {
                0
            } else if (isCategoryOutOfRange(lhs)) {
                // With lhs counted as category 1, an rhs of category 5 gives 4, which places lhs
                // after rhs; an rhs of category 1 gives 0, a tie.
                rhs.device.categoryNum - 1
            } else if (isCategoryOutOfRange(rhs)) {
                1 - lhs.device.categoryNum
            } else {
                if (haveSameCategory(lhs, rhs)) {
                    // The reversed subtraction sorts in descending order: if lhs has subcategory 2
                    // and rhs has 7, the result is 5, so the 7 comes first.
                    rhs.device.subcategoryNum - lhs.device.subcategoryNum
                } else {
                    rhs.device.categoryNum - lhs.device.categoryNum
                }
            }
        })
    }

    /**
     * Sorts each group's devices by name, ignoring case. It runs after grouping, which adds
     * devices in category order.
     */
    protected fun sortDeviceLists() {
        for (group in deviceTypeGroups) {
            val devicesList = group.devicesList
            if (devicesList.size > 1) {
                Collections.sort(devicesList, DeviceNameComparator())
            }
        }
    }

    companion object {
        /**
         * Because it is static, builds on every instance of this class and its subclasses run one
         * at a time.
         */
        private val lock = Any()
    }

    init {
        DependencyProvider.instance.appComponent.inject(this)
    }
}
