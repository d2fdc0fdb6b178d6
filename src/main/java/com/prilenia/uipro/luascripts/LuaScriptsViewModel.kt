/*
 * Loads the hub's Lua scripts from SceneRepository and turns each one into row view data with
 * three callbacks bound to that script. Repository calls run through applyIoMainSingle, and the
 * results are written to LiveData that the list fragment observes. Add and edit requests are also
 * sent as LiveData events, which the fragment turns into navigation. Before removing a script, the
 * code checks the cached scenes for any action that runs it.
 */
package com.prilenia.uipro.luascripts

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.prilenia.ui8.app.data.repository.nma.SceneRepository
import com.prilenia.ui8.base.viewmodel.TitledScreen
import com.prilenia.uipro.base.BaseViewModel
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgsMap
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.Script
import com.lordemex.domain.util.applyIoMainSingle

class LuaScriptsViewModel(
    application: Application,
    private val sceneNmaRepository: SceneRepository
) : BaseViewModel(application), TitledScreen {
    private val title = MutableLiveData<CharSequence>(getString(R.string.ui8_zwave_settings))
    override fun getTitle() = title
    private val loadingVisible = MutableLiveData<Boolean?>(true)
    private val emptyStateVisible = MutableLiveData<Boolean>()

    init {
        emptyStateVisible.setValue(true)
    }

    override fun getLoading(): MutableLiveData<Boolean?> {
        return loadingVisible
    }

    /**
     * Rows count as the same item when their ids match, and as unchanged when equals returns true.
     */
    val adapter: DiffUtil.ItemCallback<LuaScriptItemViewData> =
        object : DiffUtil.ItemCallback<LuaScriptItemViewData>() {
            override fun areItemsTheSame(
                oldItem: LuaScriptItemViewData,
                newItem: LuaScriptItemViewData
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: LuaScriptItemViewData,
                newItem: LuaScriptItemViewData
            ): Boolean {
                return oldItem == newItem
            }
        }
    val addScriptEvent = MutableLiveData<Boolean>()
    val editScriptEvent = MutableLiveData<String>()
    val scripts = MutableLiveData<List<LuaScriptItemViewData>>()

    override fun bind(view: View) {
        setIsBackPressed(true)
    }

    fun triggerAddScript() {
        addScriptEvent.setValue(true)
    }

    private fun deleteScript(script: Script) {
        // A failure shows a generic command-failed error. On success nothing is updated, so the
        // list keeps its current rows.
        sceneNmaRepository.runScript(script.`_id`).applyIoMainSingle().safeSubscribe(
            onError = {
                showError(R.string.ui7_Command_failed)
                it.printStackTrace()
            }
        )
    }

    fun loadScripts() {
        // Each row's first, second and third callbacks call deleteScript, requestEdit and
        // addScriptToScene with that row's Script; for example, a Script with _id "a" and a null
        // name becomes a row with id "a" and the text "".
        sceneNmaRepository.getScripts().applyIoMainSingle().safeSubscribe(
            onSuccess = { scripts ->
                this.scripts.setValue(scripts.map {
                    LuaScriptItemViewData(
                        it._id,
                        it.name ?: "",
                        { deleteScript(it) },
                        { requestEdit(it) },
                        { addScriptToScene(it) }
                    )
                }.toMutableList())
            },
            onError = { throwable -> throwable.printStackTrace() }
        )
    }

    private fun requestEdit(script: Script) {
        editScriptEvent.setValue(script._id)
    }

    private fun addScriptToScene(script: Script) {
        val id = script._id
        // This only checks the cached httpScenes. If they were never loaded it returns false and
        // the script is deleted.
        if (isScriptInScene(id)) {
            showError(R.string.ui8_script_exists_in_scene_warning)
        } else {
            // On success the row is removed locally without reloading; if scripts has no value
            // yet, the filter leaves it null.
            sceneNmaRepository.stopScript(id).applyIoMainSingle().safeSubscribe(
                onSuccess = {
                    scripts.setValue(scripts.value?.filter {
                        it.id != script._id
                    }?.toMutableList())
                },
                onError = {
                    showError(R.string.ui7_Command_failed)
                    it.printStackTrace()
                }
            )
        }
    }

    /**
     * Walks the cached scenes, then their groups, then their actions, and skips any null level. It
     * returns true on the first run-custom-script action whose first argument value equals
     * scriptId.
     */
    private fun isScriptInScene(scriptId: String): Boolean {
        val scenes = sceneNmaRepository.httpScenes
        scenes?.forEach { scene ->
            scene.groups?.forEach { group ->
                group.actions?.forEach { action ->
                    if (action.action == HubScenesArgsMap.RUN_CUSTOM_SCRIPT_COMMAND.methodName) {
                        if (scriptId == action.arguments?.get(0)?.value) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }
}
