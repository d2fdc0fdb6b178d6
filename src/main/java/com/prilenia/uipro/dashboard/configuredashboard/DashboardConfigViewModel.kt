/*
 * Backs a dashboard settings screen: it turns a DashboardConfiguration, a unit name and a
 * background path into one flat list of typed rows (titles, lines, a name input, switches, section
 * rows, buttons and an image), published through LiveData. setUIData stores the baseline values
 * and calls setConfiguration, which rebuilds every row. The row view models carry callbacks that
 * write back here: name edits, remove requests, add-section options and the picture picker. The
 * screen reorders, adds and removes section rows. save rebuilds a configuration from the rows and
 * either closes the view or publishes DashboardConfigurationUIData. Until setUIData runs, items
 * holds no list, so most list-based methods return false or null, or do nothing.
 */
package com.prilenia.uipro.dashboard.configuredashboard

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.ui8.dashboard.actions.ControllerUtils
import com.prilenia.ui8.dashboard.actions.RequestIdGenerator
import com.prilenia.uipro.dashboard.configuredashboard.model.ButtonViewModel
import com.prilenia.uipro.dashboard.configuredashboard.model.ConfigureDashboardItem
import com.prilenia.uipro.dashboard.configuredashboard.model.InputViewModel
import com.prilenia.uipro.dashboard.configuredashboard.model.SectionViewModel
import com.prilenia.uipro.dashboard.configuredashboard.model.SwitchViewModel
import com.prilenia.uipro.dashboard.configuredashboard.model.TitleViewModel
import com.prilenia.uipro.dashboard.configuredashboard.items.ImageFiles
import com.prilenia.uipro.dashboard.configuredashboard.items.ItemType
import com.prilenia.uipro.dashboard.utils.SectionType
import com.prilenia.util.FeatureFlags
import com.lordemex.android.R
import com.lordemex.data.accounts.Controller
import com.lordemex.data.service.mios.models.configuration.DashboardConfiguration
import com.lordemex.data.service.mios.models.configuration.DashboardSection
import com.lordemex.domain.util.AppRxSchedulers
import io.reactivex.Single
import java.io.File
import java.util.Collections

/**
 * currentUnit supplies the fallback controller name, and rxSchedulers moves image copying off the
 * main thread.
 */
class DashboardConfigViewModel(
    application: Application,
    private val currentUnit: Controller,
    private val rxSchedulers: AppRxSchedulers
) : BaseViewModel(application) {
    /**
     * Exposed through diffCallback so the screen's list adapter can compare old and new row lists.
     */
    private val itemDiffCallback: DiffUtil.ItemCallback<ConfigureDashboardItem<out Any>> = DashboardItemDiffCallback()
    /**
     * The one list of rows; swapItems changes it in place, while addSection and removeSectionItem
     * replace it with a changed copy.
     */
    private val items: MutableLiveData<MutableList<ConfigureDashboardItem<*>>> = MutableLiveData()
    /**
     * Receives the result of save whenever something differs from the loaded state.
     */
    private val configurationUIData: SingleLiveEvent<DashboardConfigurationUIData?> = SingleLiveEvent()
    private val enablePicturesData: MutableLiveData<Boolean> = MutableLiveData()
    private val possibleSceneDeviceTypesData: MutableLiveData<List<SectionType>> = MutableLiveData()
    private val removeSectionData: MutableLiveData<SectionViewModel?> = MutableLiveData()
    /**
     * Serves both as the fallback in setUIData and as the path that the "use default image" button
     * writes into the image row.
     */
    private val defaultBackgroundURL: String = ImageFiles.getBackgroundUri(getApplication())
    private val imageOptions: Array<String> = arrayOf(getString(R.string.ui8_take_picture),
            getString(R.string.ui8_choose_from_existing))
    /**
     * Set to true by the name input callback and cleared by setUIData; it makes save publish even
     * when the rebuilt configuration equals the stored one.
     */
    private var hasContentChanges: Boolean = false
    /**
     * Starts as the controller's own name; setUIData overrides it.
     */
    private var controllerNameValue: String = getControllerName()
    /**
     * Baseline for the equality checks in save and publishUIData, and the source of backgroundUrl
     * in buildConfiguration.
     */
    private var configuration: DashboardConfiguration? = null
    /**
     * Baseline path that imageChanged compares the image row against; it is also the image row's
     * starting value.
     */
    private var backgroundImage: String? = null

    class DashboardItemDiffCallback : DiffUtil.ItemCallback<ConfigureDashboardItem<out Any>>() {
        override fun areItemsTheSame(
                oldItem: ConfigureDashboardItem<out Any>,
                newItem: ConfigureDashboardItem<out Any>
        ): Boolean {
            // Rows count as the same item when their view models are equal; LINE rows built in one
            // rebuildItems call share one Object, so they match one another here.
            return oldItem.viewData == newItem.viewData
        }

        override fun areContentsTheSame(
                oldItem: ConfigureDashboardItem<out Any>,
                newItem: ConfigureDashboardItem<out Any>
        ): Boolean {
            return oldItem == newItem
        }
    }

    private fun getControllerName(): String {
        val controllerName = currentUnit.controller.name
        // A null or empty name falls back to pKDevice.
        return if (controllerName != null && !controllerName.isEmpty()) controllerName else currentUnit.controller.pKDevice
    }

    fun swapItems(fromPosition: Int, toPosition: Int): Boolean {
        val list = items.value
        if (list != null) {
            // Collections.swap throws IndexOutOfBoundsException when either position is outside
            // the list.
            Collections.swap(list, fromPosition, toPosition)
        } else {
            return false
        }
        return true
        //this will also update the items contained inside the LiveData
    }

    val diffCallback: DiffUtil.ItemCallback<ConfigureDashboardItem<out Any>>
        get() = itemDiffCallback

    val itemsData: LiveData<MutableList<ConfigureDashboardItem<*>>>
        get() = items

    fun getConfigurationUIData(): LiveData<DashboardConfigurationUIData?> {
        return configurationUIData
    }

    val enablePictures: LiveData<Boolean>
        get() = enablePicturesData

    val possibleSceneDeviceTypes: LiveData<List<SectionType>>
        get() = possibleSceneDeviceTypesData

    val removeSection: LiveData<SectionViewModel?>
        get() = removeSectionData

    val popupOptions: Array<String>
        get() = imageOptions

    fun loadImage(uri: Uri) {
        // The copy runs on the database scheduler, and the result is delivered on the main
        // scheduler.
        val imageFile = Single.fromCallable { ImageFiles.copyImageToCache(appContext, uri) }
                .subscribeOn(rxSchedulers.database).observeOn(rxSchedulers.main)
        // A null file gives a null path, which applyImagePath ignores.
        safeSubscribe(imageFile, { file: File? -> this.applyImagePath(file?.absolutePath) })
    }

    fun addSection(name: String, type: String) {
        val newSection = DashboardSection(RequestIdGenerator.generateRequestId(type), name, type)
        // Works on a copy so that the new list can be set as the LiveData value.
        val sectionItems = items.value?.toMutableList() ?: return
        // A new section goes after the last section row, or, if there are none, right after the
        // ADD_SECTION row.
        var indexAdd = sectionItems.indexOfLast { item -> item.type === ItemType.SECTION }
        if (indexAdd == -1) indexAdd = sectionItems.indexOfFirst { item -> item.type === ItemType.ADD_SECTION }
        // At least one row must follow the anchor; for example, with sections at indices 5 to 7 in
        // 13 rows, 7 <= 11 holds and the new row lands at index 8.
        if (indexAdd != -1 && indexAdd <= sectionItems.size - 2) {
            sectionItems.add(indexAdd + 1, createSectionConfigItem(newSection))
            items.value = sectionItems
        }
    }

    fun removeSectionItem(sectionItem: SectionViewModel) {
        val sectionItems = items.value?.toMutableList()
        // Drops every row whose view data equals the given view model.
        sectionItems?.removeAll { item -> item.viewData == sectionItem }
        items.setValue(sectionItems)
    }

    fun save() {
        val config = buildConfiguration()
        // Nothing to send when the rebuilt configuration, the name flag and the image all match
        // the loaded state.
        if (config == configuration && !hasContentChanges && !this.imageChanged()) {
            closeView();
        } else {
            this.publishUIData(config)
        }
    }

    fun setPossibleSceneDeviceTypes(possibleTypes: List<SectionType>?) {
        possibleSceneDeviceTypesData.setValue(possibleTypes)
    }

    fun setSectionToRemove(removeItem: SectionViewModel?) {
        removeSectionData.value = removeItem
    }

    fun isSectionItem(index: Int): Boolean {
        val list = items.value ?: return false
        // index must lie inside the list, or the lookup throws.
        return list[index].type === ItemType.SECTION
    }

    /**
     * Only section rows may be dragged; the test is the same as in isSectionItem.
     */
    fun canMoveItem(index: Int): Boolean {
        val list = items.value ?: return false
        return list[index].type === ItemType.SECTION
    }

    fun setUIData(dashboardConfigurationUIData: DashboardConfigurationUIData) {
        // A null unitName falls back to the controller's name.
        controllerNameValue = dashboardConfigurationUIData.unitName ?: getControllerName()
        // A null background falls back to the default, so backgroundImage is non-null from here
        // on.
        backgroundImage = if (dashboardConfigurationUIData.backgroundImage != null) dashboardConfigurationUIData.backgroundImage else this.defaultBackgroundURL
        setConfiguration(dashboardConfigurationUIData.configuration)
        // Cleared after the rebuild so that the freshly loaded state counts as unchanged.
        hasContentChanges = false
    }

    fun setEnablePictures(state: Boolean) {
        enablePicturesData.value = state
    }

    /**
     * Set the layout configuration
     */
    private fun setConfiguration(config: DashboardConfiguration?) {
        this.configuration = config
        rebuildItems(config)
    }

    private fun applyImagePath(newUri: String?) {
        if (newUri == null) return

        updateImageValue(newUri)
    }

    private fun updateImageValue(newUri: String) {
        val imageItem = getImageItem()
        // The image row keeps its path in title; if there is no IMAGE row, nothing changes.
        imageItem?.title?.set(newUri)
    }

    /**
     * Build a new configuration based on the current UI state
     *
     * @return the new configuration
     */
    private fun buildConfiguration(): DashboardConfiguration {
        // Sections follow the current row order, so swaps carry into the saved order; an edited
        // title that is blank, such as "  ", keeps the section's existing title.
        val sections = items.value
                ?.filter { item -> item.type === ItemType.SECTION }
                ?.map { sectionItem ->
                    val sectionView = sectionItem.viewData as SectionViewModel
                    val title = sectionView.title.get()
                    sectionView.section.copy(title = if (title.isNullOrBlank()) sectionView.section.title else title)
                }

        // backgroundUrl comes from the stored configuration, not from the image row; an image
        // change travels separately as imagePath in publishUIData. A missing switch row yields
        // false.
        return DashboardConfiguration()
                .copy(sections?.toMutableList(), this.configuration?.backgroundUrl,
                        getValueBySwitchType(SwitchViewModel.Kind.COMPACT_HEADER),
                        getValueBySwitchType(SwitchViewModel.Kind.ALERTS)
                )
    }

    private fun createSectionConfigItem(section: DashboardSection): ConfigureDashboardItem<SectionViewModel> {
        // With favorites enabled, a section whose title equals one of the three menu names gets
        // the matching favorite title, set on the passed section object itself.
        if (FeatureFlags.isFavoritesEnabled()) {
            when (section.title) {
                getString(R.string.menu_item_scenes) -> section.title = getString(R.string.ui8_favorite_scenes)
                getString(R.string.menu_item_devices) -> section.title = getString(R.string.ui8_favorite_devices)
                getString(R.string.menu_item_cameras) -> section.title = getString(R.string.ui8_favorite_cameras)
                else -> section.title = section.title
            }

        }
        // The remove callback only publishes the row through removeSection; the row stays until
        // removeSectionItem is called.
        return ConfigureDashboardItem(ItemType.SECTION, SectionViewModel(section) { sectionToRemove: SectionViewModel -> this.setSectionToRemove(sectionToRemove) })
    }

    private fun createTitleItem(title: Int): ConfigureDashboardItem<String> {
        return ConfigureDashboardItem(ItemType.TITLE, getString(title))
    }

    private fun getImageItem(): TitleViewModel? {
        return getItemValue<TitleViewModel>(ItemType.IMAGE)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> getItemValue(itemType: ItemType): T? {
        val list = items.value ?: return null
        val item = list.firstOrNull { it.type === itemType }
        return if (item != null) item.viewData as T else null

    }

    private fun getValueBySwitchType(kind: SwitchViewModel.Kind): Boolean {
        val list = items.value ?: return false
        // Picks the first switch row whose kind matches; without one the value is false.
        val item = list
                .filter { it.type === ItemType.SWITCH }
                .map { it.viewData as SwitchViewModel }
                .firstOrNull { switchItem -> switchItem.type === kind }
        return if (item != null) item.isChecked else false
    }

    private fun rebuildItems(config: DashboardConfiguration?) {
        // A null configuration produces no layout block at all, so there is neither an ADD_SECTION
        // row nor any section rows.
        val sections = if (config != null) config.items else null
        val resources = getResources()
        // One shared marker object serves as the view data for every LINE row.
        val line = Object()
        val list: MutableList<ConfigureDashboardItem<*>> = ArrayList()

        // Name edits update controllerNameValue and mark the content as changed, so save will
        // publish.
        if (resources.getBoolean(R.bool.hasHubNameOnDashboard)) {
            list.add(createTitleItem(R.string.ui8_controller_name))
            list.add(ConfigureDashboardItem(ItemType.INPUT,
                    InputViewModel(controllerNameValue) { newText: String ->
                        controllerNameValue = newText
                        hasContentChanges = true
                    })
            )
        }

        // The header title appears whenever either of the two switches below is shown; its
        // conditions repeat theirs.
        if ((resources.getBoolean(R.bool.hasCompactHeader) && !FeatureFlags.isNewLayoutEnabled()) || resources.getBoolean(R.bool.hasGeneralSystemAlerts)) {
            list.add(createTitleItem(R.string.uipro_dashboard_header))
        }

        if (resources.getBoolean(R.bool.hasCompactHeader) && !FeatureFlags.isNewLayoutEnabled()) {
            list.add(ConfigureDashboardItem(ItemType.LINE, line))
            list.add(ConfigureDashboardItem(ItemType.SWITCH,
                    SwitchViewModel(getString(R.string.uipro_dashboard_compact_header),
                            if (config != null) config.hasCompactHeader else false,
                            SwitchViewModel.Kind.COMPACT_HEADER)))
        }

        if (resources.getBoolean(R.bool.hasGeneralSystemAlerts)) {
            list.add(ConfigureDashboardItem(ItemType.SWITCH,
                    SwitchViewModel(getString(R.string.uipro_dashboard_general_system_alerts),
                            if (config != null) config.hasGeneralSystemAlerts else false,
                            SwitchViewModel.Kind.ALERTS)))
        }

        if (sections != null) {
            list.add(createTitleItem(R.string.ui8_general_ucase_layout))
            list.add(ConfigureDashboardItem(ItemType.LINE, line))

            list.add(ConfigureDashboardItem(ItemType.ADD_SECTION,
                    ButtonViewModel(getString(R.string.uipro_dashboard_add_section)) {
                        // RTOS controllers are offered only SCENE and DEVICE, while other
                        // controllers get every SectionType value.
                        this.setPossibleSceneDeviceTypes(
                                if (ControllerUtils.isRtosController()) listOf(SectionType.SCENE, SectionType.DEVICE) else SectionType.values().toList()) // creates options according to the type of controller
                    }))

            for (section in sections) list.add(createSectionConfigItem(section))
        }

        // The background block ends with the IMAGE row; without it, a single LINE row closes the
        // list.
        if (resources.getBoolean(R.bool.hasDashboardDefaultBackgroundImage)) {
            list.add(createTitleItem(R.string.ui8_background_image))
            list.add(ConfigureDashboardItem(ItemType.LINE, line))

            list.add(ConfigureDashboardItem(ItemType.BUTTON,
                    ButtonViewModel(getString(R.string.ui8_choose_background_image)) {
                        setEnablePictures(true)
                    }))

            list.add(ConfigureDashboardItem(ItemType.BUTTON,
                    ButtonViewModel(getString(R.string.ui8_use_default_image)) {
                        // only switch when the default image is not already shown
                        if (getImageItem()?.title?.get() != defaultBackgroundURL) {
                            updateImageValue(defaultBackgroundURL)
                        }
                    }))

            // Starts at the baseline path, so imageChanged is false until the user picks another
            // image.
            list.add(ConfigureDashboardItem(ItemType.IMAGE, TitleViewModel(backgroundImage)))
        } else {
            list.add(ConfigureDashboardItem(ItemType.LINE, line))
        }
        // Replaces the whole list, so the adapter diffs it against the previous one.
        items.setValue(list)
    }

    private fun imageChanged(): Boolean {
        val imageItem = getImageItem()
        // For example, a baseline of "/a.jpg" with "/b.jpg" in the row counts as changed, while a
        // null row path never does.
        val path = imageItem?.title?.get()
        //don't allow changing the image from null to null
        return path != null && path != backgroundImage
    }

    private fun publishUIData(config: DashboardConfiguration) {
        var config: DashboardConfiguration? = config
        // The configuration is dropped only when it is unchanged and the controller-name resource
        // flag is set.
        if (config == configuration && getResources().getBoolean(R.bool.hasControllerNameOnDashboard))
        //don't send the config if we didn't change it
            config = null
        // imagePath is null unless the image differs from the baseline, and an empty name is sent
        // as null.
        val imagePath = if (this.imageChanged()) getImageItem()
                ?.title
                ?.get()
        else null
        configurationUIData.value = DashboardConfigurationUIData(config, imagePath,
                if (TextUtils.isEmpty(controllerNameValue)) null else controllerNameValue)
    }
}
