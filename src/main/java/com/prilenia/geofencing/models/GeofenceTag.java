/*
 * Pairs a GeoTag with its id as a string, for example id 42 gives "42"; the tag must be non-null.
 */
package com.prilenia.geofencing.models;

import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;

public class GeofenceTag {
  public final GeoTag geoTag;
  public final String tagId;

  public GeofenceTag(GeoTag geoTag) {
    this.geoTag = geoTag;
    tagId = String.valueOf(geoTag.id);
  }
}
