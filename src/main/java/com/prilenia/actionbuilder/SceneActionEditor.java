/*
 * Supplies a device list presenter with groups built for one scene action. Callers hand in the
 * action and the selected device ids, then reload() passes both to a SceneDeviceListBuilder and
 * stores the groups it returns in groupList.
 */
package com.prilenia.actionbuilder;

import android.content.Context;

import com.prilenia.devicegroups.DeviceListPresenter;
import com.prilenia.models.FilterType;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;

import java.util.Set;

public class SceneActionEditor extends DeviceListPresenter
{
	protected Set<String> selectedIds;
	protected HttpSceneAction action;

	/**
	 * Groups devices by FilterType.TYPE and keeps groups visible even when they are empty.
	 */
	public SceneActionEditor(Context context)
	{
		this.context = context;
		setHideEmptyGroups(false);
		groupMode = FilterType.TYPE;
	}

	/**
	 * Reads action and selectedIds as they stand when it is called, so setAction and
	 * setSelectedIds must run first for their values to count.
	 */
	@Override
	public void reload()
	{
		SceneDeviceListBuilder builder = new SceneDeviceListBuilder(context);
		builder.setSceneAction(action);
		builder.setDeviceIds(selectedIds);

		groupList = builder.buildDeviceGroups(false);
	}

	public void setAction(HttpSceneAction action)
	{
		this.action = action;
	}

	public void setSelectedIds(Set<String> selectedIds)
	{
		this.selectedIds = selectedIds;
	}
}
