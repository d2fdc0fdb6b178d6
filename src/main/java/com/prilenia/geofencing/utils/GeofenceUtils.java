/*
 * Static helpers for geofence tags: reverse geocoding, a blocking fetch of the current user's
 * tags, map circles styled from a tag's hex color and radius, conversions between meters and feet,
 * and diffs between two id-keyed tag maps. Every unit-dependent helper reads the
 * hasMeterMetricsDisplay resource flag on each call.
 */
package com.prilenia.geofencing.utils;

import android.content.Context;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;
import com.lordemex.data.service.mios.models.utils.UserDataUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.geofence.GetCurrentUserGeofencesUseCase;
import com.lordemex.domain.geofence.util.GeofenceListUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public final class GeofenceUtils
{
    /**
     * Geocoder.getFromLocation is synchronous, so this blocks; it returns an empty string on
     * IOException or when there is no result.
     */
    public static String reverseGeocode(Context context, LatLng loc)
    {
        String addressStr = "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try
        {
            List<Address> addresses = geocoder.getFromLocation(loc.latitude, loc.longitude, 1);
            if (addresses != null && addresses.size() > 0)
            {
                // Concatenation writes 'null' for a missing part, which replace removes: line '12
                // Main St' with no locality gives '12 Main St '.
                addressStr = (addresses.get(0).getAddressLine(0) + " " + addresses.get(0).getLocality()).replace("null", "");
            }
        }
        catch (IOException ignored){}
        return addressStr;
    }

    public static List<GeoTag> getGeoTags()
    {
        // Subscribes on a new thread but blocks the caller until the first emission; if the use
        // case emits nothing, a new empty list is returned.
        return new GetCurrentUserGeofencesUseCase().execute()
                .compose(RxUtils.applyNewThread())
                .toBlocking()
                .firstOrDefault(new ArrayList<>());
    }

    @NonNull
    @SuppressWarnings({"WeakerAccess", "ConstantConditions"})
    public static CircleOptions createCircleOptions(Context context, LatLng location, @Nullable GeoTag geoTag) {
        final double DEFAULT_RADIUS = 250.0;
        double radius = DEFAULT_RADIUS;
        String color;
        // Circle radius is never below 250: a tag radius of 100 becomes 250, while 400 stays 400.
        // A tag with a null color keeps 250 whatever its radius, and an empty color string falls
        // back to the accent color.
        if (geoTag != null && geoTag.color != null) {
            color = geoTag.color.length() > 0 ? geoTag.color : getAccentColorHex(context);
            if (geoTag.radius < DEFAULT_RADIUS) {
                radius = DEFAULT_RADIUS;
            }
            else {
                radius = geoTag.radius;
            }
        }
        else {
            color = getAccentColorHex(context);
        }
        return new CircleOptions().center(location).radius(radius).fillColor(toFillColor(color)).strokeColor(toStrokeColor(color)).strokeWidth(8.0f);
    }

    @NonNull
    public static String getAccentColorHex(Context context)
    {
        // Keeps the last six hex digits, dropping alpha: 0xFF3366CC gives 'ff3366cc', then
        // '3366cc'. A shorter string, from a color with leading zero digits, is returned unpadded
        // and still parses to the same RGB.
        String colorCode = Integer.toHexString(ContextCompat.getColor(context, R.color.client_color));
        int length = colorCode.length();
        if (length > 6)
        {
            colorCode = colorCode.substring(length - 6, length);
        }
        return colorCode;
    }

    public static int feetToDisplayDistance(int feet)
    {
        final double METERS_IN_FEET = 3.28084;
        // With the meter flag the value is returned as is; otherwise it is divided by 3.28084 and
        // truncated, so 1000 gives 304.
        if (Injection.provideContext().getResources().getBoolean(R.bool.hasMeterMetricsDisplay))
        {
            return feet;
        }
        else
        {
            return (int)(((double)feet) / METERS_IN_FEET);
        }
    }

    @Nullable
    static Map<Long, GeoTag> getGeoTagMap(List<UserGeofence> userGeofence) {
        UserGeofence currentUserGeofence = GeofenceListUtils.findUserGeofence(userGeofence, Injection.provideCurrentUserPK());
        if (currentUserGeofence == null) {
            return null;
        } else {
            return UserDataUtils.convertListToMap(currentUserGeofence.geoTags, tag -> tag.id);
        }
    }

    public static GeoTag buildGeoTag(LatLng latLng, boolean isHome) {
        // Only coordinates, notify 1 and isHome are set, so GeofenceNotifier notifies on
        // successful transitions of new tags.
        return new GeoTag.Builder().setLatitude(latLng.latitude).setLongitude(latLng.longitude).setNotify(1).setIsHome(isHome ? 1 : 0).build();
    }

    public static int metersToDisplayDistance(int meters) {
        if (Injection.provideContext().getResources().getBoolean(R.bool.hasMeterMetricsDisplay)) {
            return meters;
        }
        // Feet mode multiplies by 3.28084 and truncates: 250 gives 820.
        return (int) (((double) meters) * 3.28084d);
    }

    @Nullable
    public static LatLng toLatLng(@NonNull GeoTag geoTag) {
        try {
            return new LatLng(geoTag.latitude, geoTag.longitude);
        } catch (NumberFormatException e) {
            Timber.e(e, "could not parse coordinates for geofence " + geoTag.name + " ");
            return null;
        }
    }

    public static int getMaxRadius() {
        if (Injection.provideContext().getResources().getBoolean(R.bool.hasMeterMetricsDisplay)) {
            return 2750;
        }
        return 9200;
    }

    @NonNull
    public static String getDistanceUnitLabel() {
        Context context = Injection.provideContext();
        return context.getString(context.getResources().getBoolean(R.bool.hasMeterMetricsDisplay) ? R.string.meter : R.string.feet);
    }

    /**
     * Together with getMaxRadius, the allowed range is 250 to 2750 with the meter flag and 800 to
     * 9200 without it.
     */
    public static int getMinRadius() {
        if (Injection.provideContext().getResources().getBoolean(R.bool.hasMeterMetricsDisplay)) {
            return 250;
        }
        return 800;
    }

    /**
     * Collects tags of existingTagMap that are missing from newTagMap or unequal to the entry with
     * the same id. A null existing map gives an empty list, and a null new map gives every
     * existing tag. Example: existing {1: A, 2: B}, new {1: A2} with A2 unequal to A gives [A, B].
     */
    public static List<GeoTag> getChangedTags(@Nullable Map<Long, GeoTag> existingTagMap, @Nullable Map<Long, GeoTag> newTagMap) {
        List<GeoTag> changedTags = new ArrayList<>();
        if (existingTagMap == null) {
            return changedTags;
        }
        if (newTagMap == null) {
            changedTags.addAll(existingTagMap.values());
        } else {
            for (GeoTag value : existingTagMap.values()) {
                if (!value.equals(newTagMap.get(value.id))) {
                    changedTags.add(value);
                }
            }
        }
        return changedTags;
    }

    @NonNull
    public static List<GeoTag> getRemovedTags(@Nullable Map<Long, GeoTag> existingTagMap, @Nullable Map<Long, GeoTag> newTagMap) {
        List<GeoTag> removedTags = new ArrayList<>();
        if (newTagMap == null) {
            return removedTags;
        }
        if (existingTagMap == null) {
            removedTags.addAll(newTagMap.values());
        } else {
            for (GeoTag value : newTagMap.values()) {
                if (!existingTagMap.containsKey(value.id)) {
                    removedTags.add(value);
                }
            }
        }
        return removedTags;
    }

    private static int toFillColor(@NonNull String color)
    {
        if (color.contains("#"))
        {
            color = color.replace("#","");
        }
        // Keeps the low 24 bits as RGB under alpha 0x44: '3366cc' gives argb(0x44, 0x33, 0x66,
        // 0xcc). An alpha in an 8-digit string is dropped, and non-hex text throws
        // NumberFormatException.
        int intColor = (int)Long.parseLong(color, 16);
        int r = (intColor >> 16) & 0xFF;
        int g = (intColor >> 8) & 0xFF;
        int b = (intColor) & 0xFF;
        return Color.argb(0x44, r, g, b);
    }

    private static int toStrokeColor(@NonNull String color)
    {
        if (color.contains("#"))
        {
            color = color.replace("#","");
        }
        // Same parsing with alpha 0xFF, so the outline is opaque while the fill stays translucent.
        int intColor = (int)Long.parseLong(color, 16);
        int r = (intColor >> 16) & 0xFF;
        int g = (intColor >> 8) & 0xFF;
        int b = (intColor) & 0xFF;
        return Color.argb(0xFF, r, g, b);
    }
}
