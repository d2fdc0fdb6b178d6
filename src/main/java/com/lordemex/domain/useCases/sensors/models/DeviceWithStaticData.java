/*
 * Combines a network device with its static data item, icon data, room, item list and an optional
 * related device, and carries them through an Android Parcel. The device and the DeviceStaticData
 * are required: the main constructor rejects null for them, while the Parcel constructor and
 * Builder.build replace a missing one with a device built on an empty state map or an empty
 * DeviceStaticData. The other four values may be null. The Builder starts from an existing
 * instance or from nothing.
 */
package com.lordemex.domain.useCases.sensors.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceBuilder;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.ws.atom_device.Item;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class represents combination of network device, its static data and room
 */
public final class DeviceWithStaticData implements Parcelable, Serializable {
  private final HttpDevice device;
  private final StaticDataItem staticDataItem;
  private final DeviceStaticData deviceStaticData;
  private final Room room;
  private final List<Item> items;
  private HttpDevice relatedDevice;

  /**
   * Throws through Intrinsics.checkNotNullParameter if device or deviceStaticData is null; the
   * other arguments are stored as given, including the items list reference.
   */
  public DeviceWithStaticData(
      HttpDevice device,
      StaticDataItem deviceStaticDataItem,
      DeviceStaticData deviceStaticData,
      Room room,
      List<Item> items,
      HttpDevice relatedDevice
  ) {
    Intrinsics.checkNotNullParameter(device, "device");
    Intrinsics.checkNotNullParameter(deviceStaticData, "deviceStaticData");
    this.device = device;
    this.staticDataItem = deviceStaticDataItem;
    this.deviceStaticData = deviceStaticData;
    this.room = room;
    this.items = items;
    this.relatedDevice = relatedDevice;
  }

  // Bit 0x20 of mask replaces the related device with its default (null).
  public DeviceWithStaticData(
      HttpDevice device,
      StaticDataItem deviceStaticDataItem,
      DeviceStaticData deviceStaticData,
      Room room,
      List<Item> items,
      HttpDevice relatedDevice,
      int mask,
      DefaultConstructorMarker marker
  ) {
    // For example, mask 0x21 gives 0x21 & 0x20 = 0x20, which is non-zero, so relatedDevice becomes
    // null; mask 0x1F keeps the passed value, and no other bit changes any argument.
    this(device, deviceStaticDataItem, deviceStaticData, room, items,
        (mask & 0x20) != 0 ? null : relatedDevice);
  }

  /**
   * Reads the six values in the order writeToParcel wrote them; a null device or static data is
   * replaced with a default so the main constructor's non-null rule still holds.
   */
  protected DeviceWithStaticData(Parcel in) {
    Intrinsics.checkNotNullParameter(in, "in");
    HttpDevice httpDevice = in.readParcelable(HttpDevice.class.getClassLoader());
    if (httpDevice == null) {
      httpDevice = new HttpDeviceBuilder().setStates(
          new HashMap<>()
      ).create();
      // Throws if the newly created device is null; the string only labels the checked expression
      // in the error message.
      Intrinsics.checkNotNullExpressionValue(
          httpDevice,
          "HttpDeviceBuilder().setS\u2026DeviceState>>()).create()"
      );
    }
    this.device = httpDevice;
    this.staticDataItem = in.readParcelable(StaticDataItem.class.getClassLoader());
    DeviceStaticData staticData = in.readParcelable(DeviceStaticData.class.getClassLoader());
    if (staticData == null) {
      staticData = new DeviceStaticData.Builder().build();
      Intrinsics.checkNotNullExpressionValue(staticData, "Builder().build()");
    }
    this.deviceStaticData = staticData;
    this.room = in.readParcelable(Room.class.getClassLoader());
    // A list written as null by writeTypedList reads back as null here; otherwise each element is
    // rebuilt through Item.CREATOR.
    this.items = in.createTypedArrayList(Item.CREATOR);
    this.relatedDevice = in.readParcelable(HttpDevice.class.getClassLoader());
  }

  /**
   * The single shared Companion instance; Companion declares nothing beyond its constructors.
   */
  public final static DeviceWithStaticData.Companion Companion = new DeviceWithStaticData.Companion(
      null);

  public final HttpDevice getDevice() {
    return this.device;
  }

  public final DeviceStaticData getDeviceStaticData() {
    return this.deviceStaticData;
  }

  public final StaticDataItem getStaticDataItem() {
    return this.staticDataItem;
  }

  public final Room getRoom() {
    return this.room;
  }

  /**
   * Returns the stored list itself, so changes made through it are seen by this object and by any
   * Builder copied from it.
   */
  public final List<Item> getItems() {
    return this.items;
  }

  public final HttpDevice getRelatedDevice() {
    return this.relatedDevice;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes device, static data item, icon data, room, items and related device in that order; the
   * Parcel constructor must read them in the same order.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "dest");
    dest.writeParcelable(this.device, flags);
    dest.writeParcelable(this.staticDataItem, flags);
    dest.writeParcelable(this.deviceStaticData, flags);
    dest.writeParcelable(this.room, flags);
    dest.writeTypedList(this.items);
    dest.writeParcelable(this.relatedDevice, flags);
  }

  public final static Parcelable.Creator<DeviceWithStaticData> CREATOR = new Parcelable.Creator<DeviceWithStaticData>() {

    @Override
    public DeviceWithStaticData createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new DeviceWithStaticData(parcel);
    }

    @Override
    public DeviceWithStaticData[] newArray(int size) {
      return new DeviceWithStaticData[size];
    }
  };

  public static final class Builder {
    private HttpDevice device;
    private StaticDataItem staticDataItem;
    private DeviceStaticData deviceStaticData;
    private Room room;
    private List<Item> items;
    private HttpDevice relatedDevice;

    /**
     * A null data leaves every field null, and build then supplies the default device and
     * DeviceStaticData.
     */
    public Builder(DeviceWithStaticData data) {
      this.device = (data == null ? null : data.getDevice());
      this.deviceStaticData = (data == null ? null : data.getDeviceStaticData());
      this.staticDataItem = (data == null ? null : data.getStaticDataItem());
      this.room = (data == null ? null : data.getRoom());
      this.items = (data == null ? null : data.getItems());
      this.relatedDevice = (data == null ? null : data.getRelatedDevice());
    }

    // Bit 1 of mask replaces the source data with its default (null).
    public Builder(DeviceWithStaticData data, int mask, DefaultConstructorMarker marker) {
      // For example, mask 3 gives 3 & 1 = 1, so the builder starts empty even when data is
      // non-null; mask 2 gives 0 and keeps data.
      this((mask & 1) != 0 ? null : data);
    }

    /**
     * The setters for the static data item, DeviceStaticData, items and device throw on null,
     * while setRoom and setRelatedDevice accept null to clear a value.
     */
    public final Builder setStaticDataItem(StaticDataItem staticDataItem) {
      Intrinsics.checkNotNullParameter(staticDataItem, "staticDataItem");
      this.staticDataItem = staticDataItem;
      return this;
    }

    public final Builder setDeviceStaticData(DeviceStaticData deviceStaticData) {
      Intrinsics.checkNotNullParameter(deviceStaticData, "deviceStaticData");
      this.deviceStaticData = deviceStaticData;
      return this;
    }

    public final Builder setRoom(Room room) {
      this.room = room;
      return this;
    }

    public final Builder setItems(List<Item> itemsFromAtom) {
      Intrinsics.checkNotNullParameter(itemsFromAtom, "itemsFromAtom");
      this.items = itemsFromAtom;
      return this;
    }

    public final Builder setRelatedDevice(HttpDevice relatedDevice) {
      this.relatedDevice = relatedDevice;
      return this;
    }

    public final Builder setDevice(HttpDevice httpDevice) {
      Intrinsics.checkNotNullParameter(httpDevice, "httpDevice");
      this.device = httpDevice;
      return this;
    }

    /**
     * Substitutes a device built on an empty state map and an empty DeviceStaticData for unset
     * ones, then passes all six values to the main constructor; the two
     * checkNotNullExpressionValue calls throw only if those results are null.
     */
    public final DeviceWithStaticData build() {
      HttpDevice device = this.device;
      if (device == null) {
        device = (new HttpDeviceBuilder().setStates(
            new HashMap<>()
        ).create());
      }
      DeviceStaticData deviceData = this.deviceStaticData;
      if (deviceData == null) {
        deviceData = new DeviceStaticData.Builder().build();
      }
      Intrinsics.checkNotNullExpressionValue(device, "safeHttpDevice");
      StaticDataItem staticDataItem = this.staticDataItem;
      Intrinsics.checkNotNullExpressionValue(deviceData, "safeStaticDeviceData");
      Room room = this.room;
      List<Item> items = this.items;
      HttpDevice relatedDevicePars = this.relatedDevice;
      return new DeviceWithStaticData(
          device,
          staticDataItem,
          deviceData,
          room,
          items,
          relatedDevicePars
      );
    }
  }

  /**
   * A private constructor plus a public one taking a DefaultConstructorMarker that only delegates
   * to it, which the static Companion field uses.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
