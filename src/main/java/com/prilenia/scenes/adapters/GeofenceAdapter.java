/*
 * Adapts a list of GeoTag to a list, showing each one through a SelectGeofenceItemLayout row.
 * There is only one row type, so any recycled view can be reused.
 */
package com.prilenia.scenes.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prilenia.scenes.views.SelectGeofenceItemLayout;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;

import java.util.ArrayList;
import java.util.List;

public class GeofenceAdapter extends BaseAdapter {

    private List<GeoTag> geotags;
    private LayoutInflater inflater;

	public GeofenceAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
	    this.geotags = new ArrayList<>(0);
    }

	/**
	 * Only the reference is replaced, with no notification, and a null list makes getCount throw.
	 */
	public void setGeoTags(List<GeoTag> items) {
	    this.geotags = items;
	}

	@Override
	public int getCount() {
		return geotags.size();
	}

	@Override
	public Object getItem(int position) {
		return geotags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return geotags.get(position).id;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Casting null yields null, which triggers inflation below. A non-null recycled view is
		// one this adapter created earlier.
		SelectGeofenceItemLayout layout = (SelectGeofenceItemLayout)view;
		if (layout == null) {
			// The root of select_geofence_item must be a SelectGeofenceItemLayout, otherwise this
			// cast throws ClassCastException.
			layout = (SelectGeofenceItemLayout)inflater.inflate(R.layout.select_geofence_item, parent, false);
		}

		GeoTag geoTag = geotags.get(position);
		layout.setupValues(geoTag);

		return layout;
	}
}
