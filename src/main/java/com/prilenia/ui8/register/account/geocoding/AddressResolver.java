/*
 * Turns coordinates and Places results into AppAddress values through the platform Geocoder, with
 * the Places details service as a last resort for a postal code. reverseGeocode picks one Address
 * from up to five Geocoder candidates, and toAppAddress maps its fields. resolvePlace then
 * overlays the place's own address text and decides whether a postal code lookup is needed. That
 * lookup tries the city field, then a query built from other fields, then the place details,
 * stopping at the first non-empty result. Geocoder lookups run only when the stream is subscribed
 * and on the subscribing thread, since no scheduler is applied here.
 */
package com.prilenia.ui8.register.account.geocoding;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;
import com.lordemex.android.R;
import com.lordemex.data.service.google.PlaceDetails;
import com.lordemex.domain.place.PlaceDetailsUseCase;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.exceptions.Exceptions;

public final class AddressResolver {
    /**
     * Country text that, together with an empty line1, marks an address as incomplete and triggers
     * the postal code lookup in resolvePlace.
     */
    public static String DEFAULT_COUNTRY = "United States";

    /**
     * Keeps every field of appAddress except city and country: country takes the whole place text
     * and city its first segment, so "Springfield, IL, USA" gives city "Springfield".
     */
    private static AppAddress copyWithLocality(AppAddress appAddress, String addressAdapter) {
        // The part before the first comma, or the whole text when it has none
        int commaIndex = addressAdapter.indexOf(",");
        String city = commaIndex < 0 ? addressAdapter : addressAdapter.substring(0, commaIndex);
        return new AppAddress.AppAddressBuilder()
                .setLine1(appAddress.line1)
                .setLine2(appAddress.line2)
                .setState(appAddress.state)
                .setPostalCode(appAddress.postalCode)
                .setLatLng(appAddress.latLng)
                .setCity(city)
                .setCountry(addressAdapter)
                .build();
    }

    /**
     * Skips null or empty parts and adds ", " only when the builder already has text, so "A", then
     * "", then "B" gives "A, B"; returns the same builder for chaining.
     */
    private static StringBuilder appendPart(StringBuilder sb, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(part);
        }
        return sb;
    }

    private static String formatAddressLines(Address address) {
        StringBuilder sb = new StringBuilder();
        // Runs from index 0 through getMaxAddressLineIndex inclusive, so an Address without lines,
        // where that index is -1, yields an empty string.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            sb.append(address.getAddressLine(i));
            sb.append(", ");
        }
        // trim removes only the final space, so lines "A" and "B" give "A, B," ending in a comma.
        return sb.toString().trim();
    }

    /**
     * Joins street name and number as "Main St, 12", uses either one alone when the other is
     * empty, and returns defaultValue when the result is empty or blank.
     */
    private static String buildStreetLine(String thoroughfare, String subThoroughfare, String defaultValue) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(thoroughfare)) {
            sb.append(thoroughfare);
        }
        if (!TextUtils.isEmpty(subThoroughfare)) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(subThoroughfare);
        }
        if (sb.toString().trim().length() <= 0) {
            return defaultValue;
        }
        return sb.toString().trim();
    }

    public static Observable<Address> reverseGeocode(double latitude, double longitude, Geocoder geocoder) {
        if (Geocoder.isPresent()) {
            // Asks for up to five candidates; an IOException from the Geocoder reaches subscribers
            // as onError through fromCallable, and a null list maps to a null Address.
            return Observable.fromCallable(() -> geocoder.getFromLocation(latitude, longitude, 5)).map(addresses -> pickBestAddress(addresses));
        }
        // Without a Geocoder backend the stream emits one null item instead of failing, so callers
        // must accept null.
        return Observable.just(null);
    }

    public static Observable<AppAddress> reverseGeocodeAddress(double latitude, double longitude, Geocoder geocoder) {
        // Null addresses pass through as null items rather than being filtered out.
        return reverseGeocode(latitude, longitude, geocoder).map(address -> address == null ? null : toAppAddress(address));
    }

    public static Observable<AppAddress> resolvePlace(Place place, Geocoder geoCoder, Context context) {
        // A place without coordinates cannot be reverse geocoded, so a single null is emitted.
        if (place == null || place.getLatLng() == null) {
            return Observable.just(null);
        }

        return reverseGeocode(place.getLatLng().latitude, place.getLatLng().longitude, geoCoder)
                .map(address -> address == null ? null : toAppAddress(address))
                .flatMap(initialAddress -> {
                    // With no geocoded address or no place text there is nothing to merge, so the
                    // geocoded result, possibly null, is emitted unchanged.
                    if (initialAddress == null || place.getAddress() == null) {
                        return Observable.just(initialAddress);
                    }
                    AppAddress appAddress = copyWithLocality(initialAddress, place.getAddress());
                    // Through toAppAddress, line1 holds the postal code and line2 the country
                    // name. Only an empty postal code together with DEFAULT_COUNTRY goes on to the
                    // extra lookup, so line2 "France" returns at once.
                    if (!TextUtils.isEmpty(appAddress.line1) || !TextUtils.equals(appAddress.line2, DEFAULT_COUNTRY)) {
                        return Observable.just(appAddress);
                    }

                    return resolvePostalCode(appAddress, place, geoCoder, context)
                            .map(postalCode -> new AppAddress.AppAddressBuilder(appAddress).setLine1(postalCode).build());
                });
    }

    /**
     * Maps fields in this layout: postal code to line1, country name to line2, admin area to
     * state, locality to postalCode, street line to city, and the joined address lines to country.
     */
    private static AppAddress toAppAddress(Address address) {
        String formatAddressLines = formatAddressLines(address);
        return new AppAddress.AppAddressBuilder()
                .setLine1(address.getPostalCode())
                .setLine2(address.getCountryName())
                .setState(address.getAdminArea())
                .setPostalCode(address.getLocality())
                .setLatLng(new LatLng(address.getLatitude(), address.getLongitude()))
                .setCity(buildStreetLine(address.getThoroughfare(), address.getSubThoroughfare(), formatAddressLines))
                .setCountry(formatAddressLines)
                .build();
    }

    /**
     * Three fallbacks run in order, each only when the previous step gave an empty postal code:
     * forward geocoding of the city field, forward geocoding of buildSearchQuery, then line1 of
     * the Places details address.
     */
    private static Observable<String> resolvePostalCode(AppAddress appAddress, final Place place,
                                                        final Geocoder geoCoder, final Context context) {
        return Observable.fromCallable(() -> {
            String addressKey = getAddressKey(appAddress);
            if (addressKey != null) {
                return geocodePostalCode(addressKey, geoCoder);
            }
            return null;
        }).map(postalCode -> {
            if (TextUtils.isEmpty(postalCode)) {
                try {
                    return geocodePostalCode(buildSearchQuery(appAddress), geoCoder);
                } catch (IOException e) {
                    e.printStackTrace();
                    // map cannot throw checked exceptions, so the IOException is wrapped as
                    // unchecked and ends the stream with onError.
                    throw Exceptions.propagate(e);
                }
            }
            return postalCode;
        }).flatMap(postalCode -> {
            if (TextUtils.isEmpty(postalCode)) {
                // Emits whatever line1 the details address holds, which may itself be empty.
                return fetchPlaceAddress(place.getId(), context).map(address -> address.line1);
            }
            return Observable.just(postalCode);
        });
    }

    private static Observable<AppAddress> fetchPlaceAddress(String id, Context context) {
        // A place without an id cannot be looked up, so a single null is emitted.
        if (id == null) {
            return Observable.just(null);
        }
        // The web key is read from string resources, so context must be able to resolve them.
        String googleWebKey = context.getString(R.string.googlemaps_web_key);
        return new PlaceDetailsUseCase(id, googleWebKey).execute().map(placeDetails -> {
            String postalCode = findAddressComponent(placeDetails, "postal_code");
            String country = findAddressComponent(placeDetails, "country");
            String formattedAddress = findAddressComponent(placeDetails, "formatted_address");
            String adminArea = findAddressComponent(placeDetails, "administrative_area_level_1");
            String subAdminArea = findAddressComponent(placeDetails, "administrative_area_level_2");
            // When the response has neither route nor street number, the street line falls back to
            // formattedAddress.
            String streetLine = buildStreetLine(findAddressComponent(placeDetails, "route"), findAddressComponent(placeDetails, "street_number"), formattedAddress);
            PlaceDetails.Location location = placeDetails.geometry.location;
            // Coordinates stay null when the response carries no location.
            LatLng latLng = location == null ? null : new LatLng(location.latitude, location.longitude);
            return new AppAddress(postalCode, country, streetLine, adminArea, subAdminArea, formattedAddress, latLng);
        });
    }

    // The first complete address, otherwise the first one of the list
    private static Address pickBestAddress(List<Address> list) {
        // A null list gives null, and an empty list skips the loop and also returns null.
        if (list == null) {
            return null;
        }
        int size = list.size();
        Address address = null;
        for (int i = 0; i < size; i++) {
            Address candidate = list.get(i);
            if (isUsableAddress(candidate)) {
                address = candidate;
                break;
            }
            // Keeps the first candidate as a fallback; a null entry leaves the fallback unset, so
            // when no entry is usable the first non-null one is returned.
            if (address == null) {
                address = candidate;
            }
        }
        return address;
    }

    private static String buildSearchQuery(AppAddress appAddress) {
        // Joins postalCode, state and line2 with ", ", so "Springfield", "IL", "United States"
        // gives "Springfield, IL, United States"; empty state or line2 values are skipped.
        return appendPart(appendPart(new StringBuilder().append(appAddress.postalCode), appAddress.state), appAddress.line2).toString();
    }

    private static String findAddressComponent(PlaceDetails placeDetails, String type) {
        for (PlaceDetails.AddressComponent addressComponent : placeDetails.result.addressComponents) {
            if (addressComponent.types.contains(type)) {
                return addressComponent.longName;
            }
        }
        return null;
    }

    private static String geocodePostalCode(String name, Geocoder geocoder) throws IOException {
        // Requests only the first forward geocoding match; an IOException goes to the caller, and
        // a null or empty list gives null.
        List<Address> fromLocationName = geocoder.getFromLocationName(name, 1);
        if (fromLocationName == null || fromLocationName.size() <= 0) {
            return null;
        }
        return fromLocationName.get(0).getPostalCode();
    }

    private static String getAddressKey(AppAddress appAddress) {
        // After copyWithLocality, the city slot holds the place text before its first comma, and
        // that text is forward geocoded first.
        return appAddress.city;
    }

    public static boolean isAddressEmpty(AppAddress appAddress) {
        return appAddress == null || isAddressIncomplete(appAddress.line1, appAddress.line2, appAddress.city);
    }

    private static boolean isAddressIncomplete(CharSequence line1, CharSequence line2, CharSequence line3) {
        // && binds tighter than ||, so the address is incomplete when line2 or line3 is empty, or
        // when line2 equals DEFAULT_COUNTRY and line1 is empty; line2 "France" with an empty line1
        // and a non-empty line3 counts as complete.
        return TextUtils.equals(line2, DEFAULT_COUNTRY) && TextUtils.isEmpty(line1) || TextUtils.isEmpty(line2) || TextUtils.isEmpty(line3);
    }

    private static boolean isUsableAddress(Address address) {
        // Applies the same test to raw Geocoder output, with postal code, country name and feature
        // name in the three positions.
        return address != null && !isAddressIncomplete(address.getPostalCode(), address.getCountryName(), address.getFeatureName());
    }
}
