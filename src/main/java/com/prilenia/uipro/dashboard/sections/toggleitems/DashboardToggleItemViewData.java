/*
 * Parcelable data for one selectable toggle row: id, name, room, type, a Component and a selected
 * flag, with ObservableField copies of the name and flag for data binding. The observable copies
 * are filled once in the constructor, so setSelected changes the plain flag and leaves
 * selectedData as it was. Equality and hash cover the six plain fields but not the observable
 * ones. Parcel writes and reads follow one fixed order.
 */
package com.prilenia.uipro.dashboard.sections.toggleitems;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardToggleItemViewData implements Parcelable {
    public static final Companion Companion;
    public static final Parcelable.Creator<DashboardToggleItemViewData> CREATOR;

    private final String id;
    private final String name;
    /**
     * The only mutable plain field; changing it changes the equals and hashCode results, so it
     * should not change while the instance sits in a hash-based collection.
     */
    private boolean selected;
    private final String room;
    private final String type;
    private final Component component;

    private final ObservableField<String> nameData;
    /**
     * Holds the flag value from construction only; later setSelected calls do not update it.
     */
    private ObservableField<Boolean> selectedData;

    public final Component getComponent() {
        return this.component;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final ObservableField<String> getNameData() {
        return this.nameData;
    }

    public final String getRoom() {
        return this.room;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final ObservableField<Boolean> getSelectedData() {
        return this.selectedData;
    }

    public final String getType() {
        return this.type;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A null string from the parcel becomes empty, so a null id, name, room or type that was
     * written out comes back as an empty string.
     */
    private static String readStringOrEmpty(Parcel parcel) {
        String parcelString = parcel.readString();
        return parcelString == null ? "" : parcelString;
    }

    /**
     * Writes id, name, selected as 1 or 0, room, type and component in that order, which the
     * parcel constructor reads back the same way; with a null parcel nothing is written.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            parcel.writeString(getId());
        }
        if (parcel != null) {
            parcel.writeString(getName());
        }
        if (parcel != null) {
            parcel.writeInt(isSelected() ? 1 : 0);
        }
        if (parcel != null) {
            parcel.writeString(getRoom());
        }
        if (parcel != null) {
            parcel.writeString(getType());
        }
        if (parcel != null) {
            parcel.writeParcelable(getComponent(), flags);
        }
    }

    public int describeContents() {
        return 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public DashboardToggleItemViewData(String id, String name, boolean selected, String room, String type, Component component) {
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.room = room;
        this.type = type;
        this.component = component;
        this.nameData = new ObservableField<>(getName());
        this.selectedData = new ObservableField<>(Boolean.valueOf(isSelected()));
    }

    static {
        Companion = new Companion(null);
        CREATOR = new Parcelable.Creator<DashboardToggleItemViewData>() {
            @Override
            public DashboardToggleItemViewData createFromParcel(Parcel parcel) {
                return new DashboardToggleItemViewData(parcel);
            }

            @Override
            public DashboardToggleItemViewData[] newArray(int size) {
                return new DashboardToggleItemViewData[size];
            }
        };
    }

    public DashboardToggleItemViewData(Parcel parcel) {
        // Arguments are evaluated left to right, which matches the write order; for example, a
        // stored 1 gives selected true, and any other int gives false.
        this(readStringOrEmpty(parcel), readStringOrEmpty(parcel), parcel.readInt() == 1, readStringOrEmpty(parcel), readStringOrEmpty(parcel), parcel.readParcelable(Component.class.getClassLoader()));
    }

    /**
     * Compares the six plain fields, so two rows that differ only in their observable copies are
     * equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardToggleItemViewData)) {
            return false;
        }
        DashboardToggleItemViewData data = (DashboardToggleItemViewData) obj;
        if (!Intrinsics.areEqual(getId(), data.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getName(), data.getName())) {
            return false;
        }
        if (isSelected() != data.isSelected()) {
            return false;
        }
        if (!Intrinsics.areEqual(getRoom(), data.getRoom())) {
            return false;
        }
        if (!Intrinsics.areEqual(getType(), data.getType())) {
            return false;
        }
        return Intrinsics.areEqual(getComponent(), data.getComponent());
    }

    /**
     * id, name and room are dereferenced directly and must be non-null, while a null type or
     * component adds 0; selected contributes 1 or 0.
     */
    public int hashCode() {
        int idNameHash = ((getId().hashCode() * 31) + getName().hashCode()) * 31;
        boolean selected = isSelected();
        int selectedHash = selected ? 1 : 0;
        int roomHash = (((idNameHash + selectedHash) * 31) + getRoom().hashCode()) * 31;
        String type = getType();
        int typeHash = (roomHash + (type == null ? 0 : type.hashCode())) * 31;
        Component component = getComponent();
        return typeHash + (component != null ? component.hashCode() : 0);
    }

    public String toString() {
        return "DashboardToggleItemViewData(id=" + getId() + ", name=" + getName() + ", selected=" + isSelected() + ", room=" + getRoom() + ", type=" + ((Object) getType()) + ", component=" + getComponent() + ')';
    }
}
