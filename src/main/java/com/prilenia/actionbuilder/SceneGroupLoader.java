/*
 * Presenter that rebuilds its scene groups on each reload and keeps the result for getSceneGroups,
 * which is empty before the first reload. The grouping mode picks the builder: by-type grouping
 * uses DeviceSectionBuilder, and any other mode uses TriggerGroupLoader, which groups by room.
 * setIncludeHidden only affects the next reload.
 */
package com.prilenia.actionbuilder;

import android.content.Context;

import com.prilenia.fragments.DeviceListController;
import com.prilenia.models.FilterType;
import com.prilenia.devicegroups.DeviceListPresenter;
import com.prilenia.scene.model.SceneGroup;

import java.util.ArrayList;

public class SceneGroupLoader extends DeviceListPresenter {
    protected ArrayList<SceneGroup> sceneGroups = new ArrayList<>(0);
    protected boolean includeHidden;

    public SceneGroupLoader(Context context, DeviceListController controller) {
        super(context, controller);
    }

    @Override
    public void reload() {
        if (groupMode == FilterType.TYPE) {
            DeviceSectionBuilder builder = new DeviceSectionBuilder(context);
            // The flag is passed on as trigger mode. In TriggerGroupLoader, trigger mode starts
            // from the trigger-capable devices and drops those without events or triggers.
            builder.setTriggerMode(includeHidden);
            sceneGroups = builder.loadSections();
        } else {
            TriggerGroupLoader tempLoader = new TriggerGroupLoader(context);
            tempLoader.setTriggerMode(includeHidden);
            sceneGroups = tempLoader.loadSections();
        }
    }

    /**
     * Returns the stored list itself; the next reload replaces the field rather than changing this
     * list.
     */
    public ArrayList<SceneGroup> getSceneGroups() {
        return sceneGroups;
    }

    public void setIncludeHidden(boolean includeHidden) {
        this.includeHidden = includeHidden;
    }
}
