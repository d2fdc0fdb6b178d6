/*
 * A vertical container that turns a `DashboardConfiguration` into one child view per section and
 * rebuilds a configuration from those views. `setConfiguration` keeps a copy of the configuration
 * and clears the children. For each section it reuses the existing view with the same id or
 * creates one by type, so `sectionViews` then holds exactly the views shown, in configuration
 * order. `getUpdatedConfiguration` reads each view's section and item ids into a fresh copy. The
 * edit-mode and back-click setters forward their flag to every current section view.
 */
package com.prilenia.uipro.dashboard.sections

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.prilenia.uipro.dashboard.sections.camera.CamerasSectionView
import com.prilenia.uipro.dashboard.sections.devices.DeviceSectionView
import com.prilenia.uipro.dashboard.sections.scenes.DashboardSceneFragment
import com.prilenia.uipro.dashboard.utils.SectionType
import com.lordemex.data.service.mios.models.configuration.DashboardConfiguration

class DashboardSectionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context,
        attrs,
        defStyleAttr) {

    /**
     * Its order matches the child order. It is replaced on each `setConfiguration` call.
     */
    private val sectionViews: ArrayList<DashboardSectionView<*, *, *>> by lazy { ArrayList() }
    private var configuration: DashboardConfiguration? = null

    init {
        orientation = VERTICAL
    }

    private fun forEachSectionView(action: (DashboardSectionView<*, *, *>) -> Unit) {
        sectionViews.forEach { action(it) }
    }

    fun setConfiguration(dashboardConfiguration: DashboardConfiguration, isEditModeEnabled: Boolean) {
        // Builds a new list of copied sections, so the stored list is not the caller's list.
        this.configuration = dashboardConfiguration.copy(
                items = dashboardConfiguration.items?.map { dashboardSection ->
                    dashboardSection.copy()
                }?.toMutableList(),
        )
        removeAllViews()
        configuration?.items?.apply {
            sectionViews.run {
                val tempSectionViews: MutableList<DashboardSectionView<*, *, *>> = mutableListOf()

                this@apply.forEach {
                    // Reuse an existing view for the same section, otherwise create one by type
                    val sectionView: DashboardSectionView<*, *, *>? =
                            find { sectionView -> sectionView.dashboardSection.id == it.id }
                                    ?: run {
                                        // An unknown type yields null, so that section gets no
                                        // view and is left out of `getUpdatedConfiguration`.
                                        when (it.type) {
                                            SectionType.SCENE.value -> DashboardSceneFragment(context, null, 0)
                                            SectionType.DEVICE.value -> DeviceSectionView(context, null, 0)
                                            SectionType.CAMERA.value -> CamerasSectionView(context)
                                            else -> null
                                        }?.apply {
                                            // Only newly created views are bound and given the
                                            // edit mode. Reused views keep their earlier section
                                            // and mode, and only `setUpViews` runs again for them.
                                            bindSection(it)
                                            setEditMode(isEditModeEnabled)
                                        }
                                    }

                    sectionView?.apply {
                        setUpViews(it)
                        // Reused views can be added again because `removeAllViews` above detached
                        // them.
                        this@DashboardSectionsView.addView(sectionView)
                        tempSectionViews.add(sectionView)
                    }
                }
                // Views whose ids are no longer configured are dropped. For example, old views A,
                // B, C with new sections B, D leave [B, new D].
                clear()
                addAll(tempSectionViews)
            }
        }
    }

    /**
     * Returns null until `setConfiguration` has run. Each section's items are replaced by the ids
     * its view currently reports.
     */
    fun getUpdatedConfiguration(): DashboardConfiguration? =
            configuration?.copy(
                    items = sectionViews.map {
                        it.dashboardSection.copy(
                                items = it.getItemsIds()?.toMutableList()
                        )
                    }.toMutableList(),
                    backgroundUrl = configuration?.backgroundUrl,
            )

    fun setEditMode(isInEditMode: Boolean) {
        forEachSectionView { it.setEditMode(isInEditMode) }
    }

    fun setIsBackClicked(isBackPressed: Boolean) {
        forEachSectionView { it.setIsBackClicked(isBackPressed) }
    }
}
