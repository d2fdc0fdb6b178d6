/*
 * Shows the user's scenes as dashboard items and lets each item run its scene, report a click or
 * drop itself from the selection. Scenes load as soon as the view model is built. Each item gets
 * callbacks back into this class: running a scene flags the item while the repository call is in
 * flight, and a click goes out through sceneClickedEvent. The ids selected when the last load
 * finished are kept, so refreshSelection can apply them again later.
 */
package com.prilenia.uipro.dashboard.sections.scenes

import android.app.Application
import androidx.recyclerview.widget.DiffUtil
import com.prilenia.core.viewmodel.CollectionUtils
import com.prilenia.devicegroups.DeviceLabels
import com.prilenia.uipro.dashboard.sections.DashboardSectionViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.lordemex.android.R
import com.lordemex.domain.repositories.base.SceneRepository
import com.lordemex.domain.useCases.scene.models.HttpSceneData
import com.lordemex.domain.util.AppRxSchedulers
import com.prilenia.util.Logger

class DashboardScenesSection(
    application: Application,
    rxSchedulers: AppRxSchedulers,
    private val sceneRepository: SceneRepository
) : DashboardSectionViewModel<DashboardSceneViewData>(application, rxSchedulers) {

    override fun getEmptyTitle(): String =
        getString(R.string.ui7_no_scenes)

    override fun getDefaultTitle(): String =
        getString(R.string.uipro_dashboard_no_scenes_selected)

    /**
     * Items count as the same when their scene ids match, and their contents are compared through
     * CollectionUtils.areEqual.
     */
    val diffCallback = DiffCallback()

    val sceneClickedEvent = SingleLiveEvent<DashboardSceneViewData.ClickedScene>()

    /**
     * Copy of selectedIds taken at the end of each successful load; refreshSelection passes it
     * back to updateItems.
     */
    private val selectedSceneIds = mutableListOf<String>()

    init {
        loadScenes()
    }

    /**
     * Turns any repository error into an empty list, so a failed load goes through the same path
     * as having no scenes.
     */
    private fun emptyListOnError(error: Throwable): List<HttpSceneData> =
        emptyList()

    private fun removeSceneFromSelection(sceneId: String) {
        // For example, with selectedIds ["a","b"] and sceneId "a", ["b"] is passed on; a null
        // selectedIds passes null.
        val ids = selectedIds?.filterNot { it == sceneId }
        updateItems(ids)
    }

    private fun runScene(sceneId: String) {
        // The flag is set before subscribing and cleared in both the success and failure handlers,
        // so it only stays set while the call is pending.
        setSceneRunning(sceneId, isRunning = true)
        val completable = sceneRepository.runScene(sceneId)
            .observeOn(rxSchedulers.main)
        safeSubscribe(
            completable,
            {
                setSceneRunning(sceneId, isRunning = false)
                Logger.log("Scene run success")
            },
            {
                setSceneRunning(sceneId, isRunning = false)
                Logger.log("Scene run failure: ${it.message}")
            }
        )
    }

    private fun setSceneRunning(sceneId: String, isRunning: Boolean) {
        // Does nothing when no items are loaded yet or no item has this scene id; the running
        // state is stored in the item's selected field.
        val items = itemsLiveData.value ?: return
        val scene = items.firstOrNull { it.sceneData.scene.id == sceneId } ?: return
        scene.selected?.set(isRunning)
    }

    fun loadScenes() {
        val scenes = sceneRepository.getSceneDataList()
            .onErrorReturn { emptyListOnError(it) }
            .observeOn(rxSchedulers.main)

        // Scenes with an empty id are skipped, since ids are used for diffing, running and
        // selection.
        safeSubscribe(scenes, { result ->
            val items = result.filter { it.scene.id.isNotEmpty() }
                .map { sceneData ->
                    DashboardSceneViewData(
                        sceneData,
                        DeviceLabels.INSTANCE.getRoomName(appContext, sceneData.room),
                        { it: HttpSceneData -> runScene(it.scene.id) },
                        { it: DashboardSceneViewData.ClickedScene -> sceneClickedEvent.postValue(it) },
                        { it: HttpSceneData -> removeSceneFromSelection(it.scene.id) },
                        null
                    )
                }
                .toMutableList()
            setAllItems(items)
            updateItems()

            // Runs after setAllItems and updateItems, so it copies whatever selectedIds holds
            // after this load.
            selectedSceneIds.clear()
            selectedIds?.let { selectedSceneIds.addAll(it) }
        })

    }

    fun refreshSelection() {
        updateItems(selectedSceneIds)
    }

    class DiffCallback : DiffUtil.ItemCallback<DashboardSceneViewData>() {
        override fun areItemsTheSame(
            oldItem: DashboardSceneViewData,
            newItem: DashboardSceneViewData
        ): Boolean = oldItem.sceneData.scene.id == newItem.sceneData.scene.id

        override fun areContentsTheSame(
            oldItem: DashboardSceneViewData,
            newItem: DashboardSceneViewData
        ): Boolean =
            CollectionUtils.areEqual(oldItem, newItem)
    }
}
