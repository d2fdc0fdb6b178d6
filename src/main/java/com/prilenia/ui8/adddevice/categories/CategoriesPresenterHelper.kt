/*
 * Builds the list items for the add-device screen: device categories, one generic device entry per
 * supported protocol, section headers, and starter-kit devices, each with an icon URL. A firmware
 * flag picks the source at every step. On new firmware, generic devices are built locally and the
 * image base URL comes from DeviceWizardUrlHelper. Otherwise generic devices are looked up in the
 * HTTP wizard data and the base URL is requested from the controller. Categories are built
 * synchronously from already-loaded wizard data, while starter-kit devices arrive as an Rx
 * Observable that pairs the device list with the image base URL. The object keeps no state and
 * reads the context and controller through Injection at call time.
 */
package com.prilenia.ui8.adddevice.categories

import com.prilenia.ui8.adddevice.categories.items.CategoryHeaderItem
import com.prilenia.ui8.adddevice.categories.items.CategoryItem
import com.prilenia.ui8.adddevice.categories.items.DeviceCategoryItem
import com.prilenia.ui8.adddevice.categories.items.KitDeviceCategoryItem
import com.prilenia.ui8.adddevice.categories.items.StarterKitItem
import com.lordemex.android.R
import com.lordemex.data.application.Injection
import com.lordemex.data.models.devices.DeviceProtocol
import com.lordemex.data.service.mios.http.controller.wizarddata.DeviceWizardUrlHelper
import com.lordemex.data.service.mios.models.Text
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.DeviceWizardCategory
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.HttpWizardData
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKitDevice
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKitList
import com.lordemex.domain.setup.OemStarterKitsSource
import rx.Observable

object CategoriesPresenterHelper {

    /**
     * Positional format templates: %1$s is the image base URL and %2$s is an icon file name or
     * kit-device id, so the same base can be reused across several paths.
     */
    private const val CATEGORY_IMAGE_PATH = "%1\$s/skins/default/img/wizard/setup_wizard_device_icons/%2\$s"
    private const val CATEGORY_IMAGE_PATH_ATOM = "%1\$s/setup_wizard_device_icons/%2\$s"
    private const val STARTER_KIT_DEVICE_IMAGE_PATH = "%1\$s/wizard_resources/wizard_icons/wizard_icon_%2\$s.png"

    /**
     * Produces the category section. A null wizardData gives an empty list, and generic protocol
     * entries whose builder returns null are dropped. The result is ordered by detail, with the
     * generic entries either appended after the sort or merged into it depending on
     * isGraberFlavor.
     */
    @JvmStatic
    fun createCategoriesList(baseImageUrl: String,
                             wizardData: HttpWizardData?,
                             isUnitOnNewFirmware: Boolean,
                             protocols: List<DeviceProtocol>,
                             isGraberFlavor: Boolean): List<DeviceCategoryItem> {
        if (wizardData == null) {
            return mutableListOf()
        }
        val controllerDevices = mutableListOf<KitDeviceCategoryItem>()
        protocols.forEach {
            // Protocols other than Z-Wave and ZigBee yield null from both builders and add
            // nothing.
            val item = if (isUnitOnNewFirmware) buildGenericAtomDevice(it, baseImageUrl) else buildGenericItem(wizardData, baseImageUrl, it)
            item?.also { controllerDevices.add(item) }
        }

        val skipDevCategories = wizardData.kitDevices.filter { it.name != null && (!it.name.langTag.equals("kitdevice_1", true) || !it.name.langTag.equals("kitdevice_2", true)) }
        // A category is kept only when it passes isCategoryAllowed and at least one kit device in
        // skipDevCategories references it, so empty categories never show.
        val categories = wizardData.categories.filter { isCategoryAllowed(it) && hasDevices(it, skipDevCategories)}.map { buildCategoryItem(baseImageUrl, it, isUnitOnNewFirmware) }
        val result = mutableListOf<DeviceCategoryItem>()
        val resources = Injection.provideContext().resources
        // The controller entry with id "3" appears only on new firmware and only when the
        // hasLearningMode resource flag is true; after the sort it has no fixed position.
        if (isUnitOnNewFirmware && resources.getBoolean(R.bool.hasLearningMode))
            result.add(DeviceCategoryItem("DEVICE_WIZARD_CATEGORY_CONTROLLER", "3", "DEVICE_WIZARD_CATEGORY_CONTROLLER", resources.getString(DeviceCategoryItem.getTitleRes("DEVICE_WIZARD_CATEGORY_CONTROLLER"))))
        result.addAll(categories)
        if (isGraberFlavor) {
            // In this branch only categories are sorted, so generic protocol entries stay at the
            // end, in the order of the protocols list.
            result.sortWith(Comparator { categoryItem, categoryItem2 -> categoryItem.detail.compareTo(categoryItem2.detail) })
            result.addAll(controllerDevices)
        } else {
            // Generic protocol items are added before sorting, so they are interleaved with the
            // categories by detail (the category title).
            result.addAll(controllerDevices)
            result.sortWith(Comparator { categoryItem, categoryItem2 -> categoryItem.detail.compareTo(categoryItem2.detail) })
        }
        return result
    }

    @JvmStatic
    fun createCategoryHeader(isExpanded: Boolean): CategoryHeaderItem {
        return CategoryHeaderItem(CategoryHeaderItem.CategoryKind.CATEGORIES, isExpanded)
    }

    /**
     * The starter-kit header is always created expanded, unlike the categories header, whose state
     * is passed in.
     */
    @JvmStatic
    fun createStaterKitHeader(): CategoryHeaderItem {
       return CategoryHeaderItem(CategoryHeaderItem.CategoryKind.STATER_KIT, true)
    }

    @JvmStatic
    fun getCategoryImageUrl(firmwareLanguage: String,
                            oemName: String,
                            isUnitOnNewFirmware: Boolean,
                            environment: String,
                            wizardVersion: Int): Observable<String> {
        // If there is no controller or connection service, this falls back to an Observable of an
        // empty base URL, so the combineLatest callers still receive a value to combine.
        return if (isUnitOnNewFirmware) Observable.just(DeviceWizardUrlHelper.getImageBaseUrl(environment, oemName, wizardVersion)) else Injection.provideController()?.controllerConnectionService?.executeControllerRequest<String> { it.getWizardPictureBaseUrl(firmwareLanguage) } ?: Observable.just("")
    }

    @JvmStatic
    fun getStarterKitDevices(firmwareLanguage: String,
                             oemName: String,
                             isUnitOnNewFirmware: Boolean,
                             environment: String,
                             wizardVersion: Int): Observable<List<CategoryItem>> {
        // The controller is nullable here, and a missing controller does not take the RTOS early
        // return.
        val controller = Injection.provideController()
        // RTOS controllers offer no starter kits
        if (controller?.controller?.isRTOS == true) return Observable.just(listOf())
        return if (isUnitOnNewFirmware) {
            // combineLatest emits nothing until both the device list and the base URL have
            // emitted, then rebuilds the item list whenever either one changes.
            Observable.combineLatest(
                    OemStarterKitsSource(oemName, environment, wizardVersion).execute().onErrorReturn { StarterKitList(emptyList()) }.map { if (!it?.kits.isNullOrEmpty()) it.kits?.get(0)?.devices else emptyList() } ?: Observable.just(emptyList()),
                    getCategoryImageUrl(firmwareLanguage, oemName, isUnitOnNewFirmware, environment, wizardVersion)
            ) {
                allExtraDevices: List<StarterKitDevice>, baseImageUrl: String -> createStarterKitItemList(allExtraDevices, baseImageUrl)
            }
        } else {
            Observable.combineLatest(
                    Observable.combineLatest(
                            Injection.provideController()?.userDataProvider?.starterKits?.map { it.flatMap { kit -> kit.devices } } ?: Observable.just(emptyList()),
                            Injection.provideController()?.userDataProvider?.extraDevices ?: Observable.just(emptyList())
                    ) { devicesFromStarterKits: List<StarterKitDevice>, extraDevices: List<StarterKitDevice> -> devicesFromStarterKits + extraDevices },
                    getCategoryImageUrl(firmwareLanguage, oemName, isUnitOnNewFirmware, environment, wizardVersion)
            ) {
                allExtraDevices: List<StarterKitDevice>, baseImageUrl: String -> createStarterKitItemList(allExtraDevices, baseImageUrl)
            }
        }
    }

    private fun createStarterKitItemList(allExtraDevices: Iterable<StarterKitDevice>, baseImageUrl: String): List<CategoryItem> {
        return allExtraDevices.map { createStaticKitItem(it, baseImageUrl) }
    }

    private fun createStaticKitItem(starterKitDevice: StarterKitDevice, baseImageUrl: String): CategoryItem {
        val url = composeStarterKitDeviceUrl(baseImageUrl, starterKitDevice)
        return StarterKitItem(starterKitDevice, url)
    }

    /**
     * Built locally with no image URL, unlike the ZigBee entry below, which gets an atom-path
     * icon.
     */
    private fun buildAtomGenericZWaveDevice() = KitDeviceCategoryItem(
            "1",
            "120",
            "",
            "Generic Z-Wave device",
            KitDevice("1", null, null, Text("kitdevice_1", "Generic Z-Wave device"), "120", "1", null, null)
    )

    private fun buildAtomGenericZigbeeDevice(baseImageUrl: String) = KitDeviceCategoryItem(
            "kitdevice_2",
            "120",
            composeCategoryImageUrl(true, baseImageUrl, "kitdevice_2"),
            "Generic ZigBee device",
            KitDevice("2", null, null, Text("kitdevice_2", "Generic ZigBee device"), "120", "2", null, null)
    )

    /**
     * The title comes from a string resource chosen by categoryCode, and the icon path template
     * depends on the firmware flag.
     */
    private fun buildCategoryItem(baseImageUrl: String, category: DeviceWizardCategory, isUnitOnNewFirmware: Boolean): DeviceCategoryItem {
        val resources = Injection.provideContext().resources
        return DeviceCategoryItem(
                category.categoryCode,
                category.categoryId,
                composeCategoryImageUrl(isUnitOnNewFirmware, baseImageUrl, category.categoryCode),
                resources.getString(DeviceCategoryItem.getTitleRes(category.categoryCode))
        )
    }

    private fun buildGenericAtomDevice(deviceProtocol: DeviceProtocol, baseImageUrl: String): KitDeviceCategoryItem? {
        return when (deviceProtocol) {
            DeviceProtocol.Z_Wave -> buildAtomGenericZWaveDevice()
            DeviceProtocol.ZigBee -> buildAtomGenericZigbeeDevice(baseImageUrl)
            else -> null
        }
    }

    private fun buildGenericItem(wizardData: HttpWizardData, baseImageUrl: String, deviceProtocol: DeviceProtocol): KitDeviceCategoryItem? {
        return when (deviceProtocol) {
            DeviceProtocol.Z_Wave -> {
                // Kotlin's nullable String.equals gives false for a null langTag, so a match
                // guarantees a non-null name and the name!! below cannot throw. If nothing
                // matches, the protocol is skipped.
                val kitDevice = wizardData.kitDevices.firstOrNull { it?.name?.langTag.equals("kitdevice_1", true)} ?: return null
                KitDeviceCategoryItem(
                        kitDevice.pkKitDevice ?: "",
                        kitDevice.pkDeviceWizardCategory,
                        composeCategoryImageUrl(false, baseImageUrl, "kitdevice_1"),
                        kitDevice.name!!.text,
                        kitDevice
                )
            }
            DeviceProtocol.ZigBee -> {
                val kitDevice = wizardData.kitDevices.firstOrNull { it?.name?.langTag.equals("kitdevice_2", true)} ?: return null
                KitDeviceCategoryItem(
                        kitDevice.pkKitDevice ?: "",
                        kitDevice.pkDeviceWizardCategory,
                        composeCategoryImageUrl(false, baseImageUrl, "kitdevice_2"),
                        kitDevice.name!!.text,
                        kitDevice
                )
            }

            else -> null
        }
    }

    private fun hasDevices(category: DeviceWizardCategory, kitDevices: List<KitDevice>): Boolean {
        // Category ids are compared case-insensitively. Devices in category "140" count even
        // without a device file, while all other devices need a non-null deviceFile.
        return kitDevices.any { it.pkDeviceWizardCategory?.equals(category.categoryId, true) == true && (it.pkDeviceWizardCategory == "140" || it.deviceFile != null)}
    }

    private fun isCategoryAllowed(category: DeviceWizardCategory): Boolean {
        // This comparison is exact and case-sensitive, so only this one category code is excluded.
        return category.categoryCode != "DEVICE_WIZARD_VIDEO_DEVICES"
    }

    /**
     * Example with base B and an icon file name N: new firmware gives
     * "B/setup_wizard_device_icons/N", older firmware gives
     * "B/skins/default/img/wizard/setup_wizard_device_icons/N".
     */
    private fun composeCategoryImageUrl(isUnitOnNewFirmware: Boolean, baseImageUrl: String, categoryCode: String): String {
        val imageName = DeviceCategoryItem.getIconFileName(categoryCode)
        return if (isUnitOnNewFirmware) String.format(CATEGORY_IMAGE_PATH_ATOM, baseImageUrl, imageName) else String.format(CATEGORY_IMAGE_PATH, baseImageUrl, imageName)
    }

    /**
     * Uses the device's primary key as the icon name, for example base B and pkKitDevice "12" give
     * "B/wizard_resources/wizard_icons/wizard_icon_12.png".
     */
    private fun composeStarterKitDeviceUrl(baseImageUrl: String, starterKitDevice: StarterKitDevice) =
            String.format(STARTER_KIT_DEVICE_IMAGE_PATH, baseImageUrl, starterKitDevice.pkKitDevice)

}
