/*
 * An immutable title and description pair that can travel through a Parcel. writeToParcel writes
 * the title and then the description. The Parcel constructor reads them back in that same order
 * and throws if either comes back null. CREATOR is what Android uses to rebuild instances and
 * arrays. Equality and hashing use both strings.
 */
package com.prilenia.uipro.smartstart.finish;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DevicesReadyData implements Parcelable {
    private final String title;
    private final String description;

    /**
     * Both values should be non-null, because hashCode calls hashCode on each of them and the
     * Parcel constructor rejects nulls.
     */
    public DevicesReadyData(final String title, final String description) {
        this.title = title;
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order must match the read order in the Parcel constructor. Swapping one side
        // would swap title and description on restore.
        dest.writeString(title);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DevicesReadyData)) {
            return false;
        }
        DevicesReadyData o = (DevicesReadyData) other;
        return Intrinsics.areEqual(this.title, o.title) && Intrinsics.areEqual(this.description, o.description);
    }

    @Override
    public int hashCode() {
        // For example, title "A" (hash 65) and description "B" (hash 66) give 65*31+66 = 2081.
        return (this.title.hashCode() * 31) + this.description.hashCode();
    }

    @Override
    public String toString() {
        return "DevicesReadyData(title=" + this.title + ", description=" + this.description + ')';
    }

    public DevicesReadyData(final Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String title = parcel.readString();
        // A null string read from the parcel throws here, so no half-filled object is ever
        // created.
        Intrinsics.checkNotNull(title);
        Intrinsics.checkNotNullExpressionValue(title, "parcel.readString()!!");
        this.title = title;
        String description = parcel.readString();
        Intrinsics.checkNotNull(description);
        Intrinsics.checkNotNullExpressionValue(description, "parcel.readString()!!");
        this.description = description;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final Parcelable.Creator<DevicesReadyData> CREATOR = new Parcelable.Creator<DevicesReadyData>() {
        @Override
        public DevicesReadyData createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DevicesReadyData(parcel);
        }

        @Override
        public DevicesReadyData[] newArray(final int size) {
            return new DevicesReadyData[size];
        }
    };
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);
}
