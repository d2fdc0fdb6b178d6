/*
 * Immutable value holding a dashboard configuration, a background image string and a unit name,
 * passed between components as a Parcelable. Parcel writing and reading use the same field order.
 * A mask-driven constructor and a mask-driven static copy supply defaults for omitted arguments.
 * equals and hashCode compare all three fields with null allowed in each.
 */
package com.prilenia.uipro.dashboard.configuredashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.configuration.DashboardConfiguration;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** Holds a unit's dashboard configuration together with its background image and unit name. */
public final class DashboardConfigurationUIData implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<DashboardConfigurationUIData> CREATOR = new Parcelable.Creator<DashboardConfigurationUIData>() {
                @Override
                public DashboardConfigurationUIData createFromParcel(Parcel parcel) {
                    return new DashboardConfigurationUIData(parcel);
                }

                @Override
                public DashboardConfigurationUIData[] newArray(int size) {
                    return new DashboardConfigurationUIData[size];
                }
            };
    public static final Companion Companion = new Companion(null);
    private final DashboardConfiguration configuration;
    private final String backgroundImage;
    private final String unitName;

    public DashboardConfigurationUIData(
            DashboardConfiguration dashboardConfiguration, String backgroundImage, String unitName) {

        this.configuration = dashboardConfiguration;
        this.backgroundImage = backgroundImage;
        this.unitName = unitName;
    }

    /**
     * Bit 1 forces the configuration to null. Bit 2 replaces the background with the
     * configuration's getBackgroundUrl(), or null when that configuration is null. Bit 4 forces
     * the unit name to null. Example: mask 2 with configuration C and unit name "Home" gives C,
     * C.getBackgroundUrl(), "Home".
     */
    public DashboardConfigurationUIData(
            DashboardConfiguration dashboardConfiguration,
            String backgroundImage,
            String unitName,
            int mask,
            DefaultConstructorMarker constructorMarker) {

        this(
                (mask & 1) != 0 ? null : dashboardConfiguration,
                (mask & 2) != 0
                        ? ((mask & 1) != 0 ? null : dashboardConfiguration) == null
                                ? null
                                : ((mask & 1) != 0 ? null : dashboardConfiguration).getBackgroundUrl()
                        : backgroundImage,
                (mask & 4) != 0 ? null : unitName);
    }

    /**
     * Mask 7 sets all three bits; bit 1 makes the configuration null, so the derived background is
     * null as well and every field ends up null.
     */
    public DashboardConfigurationUIData() {
        this(null, null, null, 7, null);
    }

    /**
     * Reads configuration, background image, then unit name; changing this order without changing
     * writeToParcel would mix up the fields.
     */
    public DashboardConfigurationUIData(Parcel source) {
        this(
                (DashboardConfiguration) source.readParcelable(DashboardConfiguration.class.getClassLoader()),
                source.readString(),
                source.readString());
    }

    public final DashboardConfiguration getConfiguration() {
        return configuration;
    }

    public final String getBackgroundImage() {
        return backgroundImage;
    }

    public final String getUnitName() {
        return unitName;
    }

    /**
     * Each set mask bit keeps the instance's current value instead of the argument, and obj is
     * ignored. Example: mask 5 keeps configuration and unit name and takes only the new
     * backgroundImage.
     */
    public static DashboardConfigurationUIData copy(
            DashboardConfigurationUIData instance,
            DashboardConfiguration dashboardConfiguration,
            String backgroundImage,
            String unitName,
            int mask,
            Object obj) {

        return instance.copy(
                (mask & 1) != 0 ? instance.configuration : dashboardConfiguration,
                (mask & 2) != 0 ? instance.backgroundImage : backgroundImage,
                (mask & 4) != 0 ? instance.unitName : unitName);
    }

    public final DashboardConfigurationUIData copy(DashboardConfiguration dashboardConfiguration, String backgroundImage, String unitName) {
        return new DashboardConfigurationUIData(dashboardConfiguration, backgroundImage, unitName);
    }

    @Override
    public String toString() {
        return "DashboardConfigurationUIData(dashboardConfiguration="
                + configuration
                + ", backgroundImage="
                + backgroundImage
                + ", unitName="
                + unitName
                + ")";
    }

    @Override
    public int hashCode() {
        DashboardConfiguration dConf = configuration;
        // Computes (h(configuration) * 31 + h(backgroundImage)) * 31 + h(unitName), with null
        // fields counting as 0, so an all-null instance hashes to 0.
        int result = (dConf == null ? 0 : dConf.hashCode())*31;

        String s = backgroundImage;
        result = (result + (s == null ? 0 : s.hashCode()))*31;

        s = unitName;
        return result + (s == null ? 0 : s.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardConfigurationUIData)) {
            return false;
        }
        DashboardConfigurationUIData it = (DashboardConfigurationUIData) other;
        // Intrinsics.areEqual is a null-safe equals, so two null fields count as equal.
        if (!Intrinsics.areEqual(configuration, it.configuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(backgroundImage, it.backgroundImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(unitName, it.unitName)) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay in step with the Parcel constructor.
        dest.writeParcelable(configuration, flags);
        dest.writeString(backgroundImage);
        dest.writeString(unitName);
    }

    /**
     * Holds no members; it exists only as the static Companion field's type.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
