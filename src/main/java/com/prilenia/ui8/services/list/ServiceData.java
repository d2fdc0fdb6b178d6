/*
 * Carries a services list row across Parcel boundaries. The id is nested as its own Parcelable,
 * the texts travel as strings, and available travels as a value, so its null survives the round
 * trip. Both parcel methods use the same field order, and CREATOR rebuilds rows from it.
 */
package com.prilenia.ui8.services.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.ui8.services.models.DetailsService;

/**
 * One row of the services list before it is mapped to a view item: the service it stands for
 * (id), the texts and icon names of its short description, and whether it is available; null
 * available means no service was preselected, so none is dimmed.
 */
public class ServiceData implements Parcelable {

    public final DetailsService id;
    public final String name;
    public final String shortDetail;
    public final String description;
    public final String icon;
    public final String firstFeature;
    public final String secondFeature;
    public final Boolean available;

    /**
     * Makes a row that names only its service. Every text and available are null.
     */
    public ServiceData(DetailsService id) {
        this(id, null, null, null, null, null, null, null);
    }

    public ServiceData(DetailsService id,
                       String name,
                       String shortDetail,
                       String description,
                       String icon,
                       String firstFeature,
                       String secondFeature,
                       Boolean available) {
        this.id = id;
        this.name = name;
        this.shortDetail = shortDetail;
        this.description = description;
        this.icon = icon;
        this.firstFeature = firstFeature;
        this.secondFeature = secondFeature;
        this.available = available;
    }

    protected ServiceData(Parcel in) {
        // Rebuilds the nested service with DetailsService's class loader. The order must match the
        // writeParcelable call in writeToParcel.
        id = in.readParcelable(DetailsService.class.getClassLoader());
        name = in.readString();
        shortDetail = in.readString();
        description = in.readString();
        icon = in.readString();
        firstFeature = in.readString();
        secondFeature = in.readString();
        // readValue returns the boxed value that writeValue stored, null included. This keeps all
        // three states (true, false and null) that the list relies on.
        available = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<ServiceData> CREATOR = new Creator<ServiceData>() {
        @Override
        public ServiceData createFromParcel(Parcel in) {
            return new ServiceData(in);
        }

        @Override
        public ServiceData[] newArray(int size) {
            return new ServiceData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(id, flags);
        dest.writeString(name);
        dest.writeString(shortDetail);
        dest.writeString(description);
        dest.writeString(icon);
        dest.writeString(firstFeature);
        dest.writeString(secondFeature);
        // Uses writeValue rather than a primitive boolean write so that a null available is kept.
        dest.writeValue(available);
    }
}
