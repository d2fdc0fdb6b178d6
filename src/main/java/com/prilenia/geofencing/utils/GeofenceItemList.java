/*
 * Builds the flat row list for the geofence list screen: an add row, then one row per tag of the
 * fragment, sorted with GeoTagComparator. rebuild clears and refills the same list that getItems
 * returns, so callers holding that list see each rebuild.
 */
package com.prilenia.geofencing.utils;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.ui.list.items.ListItemType;
import com.prilenia.ui.list.items.PageMode;
import com.prilenia.geofencing.fragments.GeofenceSettingsFragment;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeofenceItemList {
    private final Comparator<GeoTag> comparator;
    protected GeofenceSettingsFragment fragment;
    protected ArrayList<ListComponent> items;

    public GeofenceItemList(GeofenceSettingsFragment fragment) {
        this.comparator = GeoTagComparator.INSTANCE;
        this.fragment = fragment;
        this.items = new ArrayList(0);
    }

    // Home geofence first, the other tags in descending name order
    static int compareGeoTags(GeoTag geoTag, GeoTag geoTag2) {
        // Example: home, 'Work' and 'Gym' sort as home first, then Work before Gym; a tag with a
        // null name goes after any named, non-home tag.
        if (geoTag.isHome == 1) {
            return -1;
        }
        if (geoTag2.isHome == 1) {
            return 1;
        }
        String secondName = geoTag2.name;
        if (secondName == null) {
            return -1;
        }
        if (geoTag.name == null) {
            return 1;
        }
        return secondName.compareTo(geoTag.name);
    }

    protected void addHeaderItem() {
        // The add row overrides createItem's kind with GEOFENCE; its id stays 0.
        ListComponent item = createItem();
        item.setType(ListItemType.ITEM_ADD);
        item.setValue(null);
        item.setKind(PageMode.GEOFENCE);
        item.setId(0);
        this.items.add(item);
    }

    protected void addGeofenceItems() {
        if (this.fragment.getGeoTags() != null) {
            // Sorts a copy, leaving the order of the fragment's list untouched.
            List<GeoTag> touchTransitions = new ArrayList<>(this.fragment.getGeoTags());
            Collections.sort(touchTransitions, this.comparator);
            for (GeoTag tag : touchTransitions) {
                ListComponent item = createItem();
                item.setType(ListItemType.ITEM_PRESET_MODES_GEOFENCE);
                item.setValue(tag);
                // Identity check against the last sorted element marks that tag's row invisible;
                // with a single tag, that sole row is the invisible one.
                if (tag == touchTransitions.get(touchTransitions.size() - 1)) {
                    item.setVisible(false);
                }
                this.items.add(item);
            }
        }
    }

    public ArrayList<ListComponent> getItems() {
        return this.items;
    }

    public ListComponent createItem() {
        // Every row starts with no value, id 0 and EDIT_MODES kind; tag rows keep that kind.
        ListComponent item = new ListComponent();
        item.setValue(null);
        item.setId(0);
        item.setKind(PageMode.EDIT_MODES);
        return item;
    }

    public void rebuild() {
        this.items.clear();
        // A null fragment leaves the list empty, without even the add row.
        if (this.fragment != null) {
            addHeaderItem();
            addGeofenceItems();
        }
    }
}
