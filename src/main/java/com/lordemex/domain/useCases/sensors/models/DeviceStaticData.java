/*
 * Holds a primary and a secondary StateIcon, either of which may be null, and moves them through
 * an Android Parcel. equals and hashCode treat a null icon as matching only another null, and the
 * Builder leaves any unset icon null.
 */
package com.lordemex.domain.useCases.sensors.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.icons.StateIcon;

/**
 * Static device data holder
 */
public class DeviceStaticData implements Parcelable {
  public final StateIcon primaryIcon;
  public final StateIcon secondaryIcon;

  public DeviceStaticData(StateIcon primaryIcon, StateIcon secondaryIcon) {
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DeviceStaticData)) return false;

    DeviceStaticData that = (DeviceStaticData) o;

    // A null primary icon equals only a null primary icon; a non-null one defers to
    // StateIcon.equals. The secondary icon below follows the same rule.
    if (primaryIcon != null ? !primaryIcon.equals(that.primaryIcon) : that.primaryIcon != null) {
      return false;
    }
    return secondaryIcon != null ? secondaryIcon.equals(that.secondaryIcon)
      : that.secondaryIcon == null;
  }

  @Override public int hashCode() {
    // A null icon contributes 0, so a holder with both icons null hashes to 31 * 0 + 0 = 0.
    int result = primaryIcon != null ? primaryIcon.hashCode() : 0;
    result = 31 * result + (secondaryIcon != null ? secondaryIcon.hashCode() : 0);
    return result;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The primary icon is written before the secondary, and the Parcel constructor reads them back
   * in that order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.primaryIcon, flags);
    dest.writeParcelable(this.secondaryIcon, flags);
  }

  protected DeviceStaticData(Parcel in) {
    this.primaryIcon = in.readParcelable(StateIcon.class.getClassLoader());
    this.secondaryIcon = in.readParcelable(StateIcon.class.getClassLoader());
  }

  public static final Creator<DeviceStaticData> CREATOR =
    new Creator<DeviceStaticData>() {
      @Override public DeviceStaticData createFromParcel(Parcel source) {
        return new DeviceStaticData(source);
      }

      @Override public DeviceStaticData[] newArray(int size) {
        return new DeviceStaticData[size];
      }
    };

  public static class Builder {
    private StateIcon primaryIcon;
    private StateIcon secondaryIcon;

    /**
     * Icons not set stay null, so new Builder().build() yields a holder with two null icons, which
     * DeviceWithStaticData uses as its default.
     */
    public DeviceStaticData build() {
      return new DeviceStaticData(primaryIcon, secondaryIcon);
    }

    public Builder setSecondaryIcon(StateIcon secondaryIcon) {
      this.secondaryIcon = secondaryIcon;
      return this;
    }

    public Builder setPrimaryIcon(StateIcon primaryIcon) {
      this.primaryIcon = primaryIcon;
      return this;
    }
  }
}
