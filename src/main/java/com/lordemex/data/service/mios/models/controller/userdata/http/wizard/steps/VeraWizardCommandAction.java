/*
 * Carries one wizard command parsed from JSON: a blocking flag, a free-form argument, and a type
 * string resolved once into the nested enum, so callers switch on constants instead of text. The
 * same instance can cross Android component boundaries as a Parcelable: it writes blocking, the
 * type's ordinal and argument in that order, and the protected constructor reads them back in the
 * same order. equals and hashCode cover blocking, type and argument only.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class VeraWizardCommandAction implements Parcelable {

  public enum WizardCommandActionType {
    INCLUDE_MODE,
    INCLUDE_MODE_LPRF,
    EXCLUDE_MODE,
    ACTION_GO_TO_STEP,
    ACTION_GO_TO_WIZARD,
    ACTION_DELETE_UNRESPONSIVE_DEVICE,
    ACTION_EXIT_WIZARD,
    ACTION_OPEN_URI,
    ACTION_OPEN_PHONE_WIFI_SETTINGS,
    CAMERA_MANUAL_INSTALL,
    ACTION_GENERATE_QR_IMAGE,
    GO_TO_RESET_SCREEN,
    ACTION_GO_TO_FAILED_DISCOVER,
    UNKNOWN;

    /**
     * Upper-cases the input before lookup, so "include_mode_lprf" resolves to INCLUDE_MODE_LPRF,
     * while null or a name with no matching constant such as "foo" yields UNKNOWN; it never
     * returns null, which hashCode relies on.
     */
    static WizardCommandActionType getActionTypeForString(String name) {
      try {
        return name == null ? UNKNOWN : WizardCommandActionType.valueOf(name.toUpperCase());
      } catch (IllegalArgumentException e) {
        return UNKNOWN;
      }
    }
  }

  public final WizardCommandActionType type;
  public final boolean blocking;
  public String argument;
  public String secondArgument;

  @JsonCreator
  public VeraWizardCommandAction(@JsonProperty("blocking") boolean blocking, @JsonProperty("type") String type,
                                 @JsonProperty("argument") String argument) {
    this.blocking = blocking;
    this.type = WizardCommandActionType.getActionTypeForString(type);
    this.argument = argument;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    VeraWizardCommandAction that = (VeraWizardCommandAction) o;

    if (blocking != that.blocking) return false;
    if (type != that.type) return false;
    return argument != null ? argument.equals(that.argument) : that.argument == null;

  }

  @Override
  public int hashCode() {
    int result = (blocking ? 1 : 0);
    result = 31 * result + type.hashCode();
    result = 31 * result + (argument != null ? argument.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VeraWizardCommandAction{" +
        "blocking=" + blocking +
        ", type='" + type + '\'' +
        ", argument='" + argument + '\'' +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeByte((byte) (blocking ? 1 : 0));
    // Only the ordinal travels, so reordering or inserting enum constants changes which type an
    // existing parcel decodes to.
    out.writeInt(this.type.ordinal());
    out.writeString(this.argument);
  }

  public static final Parcelable.Creator<VeraWizardCommandAction> CREATOR = new Parcelable.Creator<VeraWizardCommandAction>() {
    @Override
    public VeraWizardCommandAction createFromParcel(Parcel in) {
      return new VeraWizardCommandAction(in);
    }

    @Override
    public VeraWizardCommandAction[] newArray(int size) {
      return new VeraWizardCommandAction[size];
    }
  };

  protected VeraWizardCommandAction(Parcel in) {
    this.blocking = in.readByte() != 0;
    int tmpType = in.readInt();
    // Indexes values() with the ordinal written by writeToParcel; an out-of-range int would throw
    // ArrayIndexOutOfBoundsException.
    this.type = WizardCommandActionType.values()[tmpType];
    this.argument = in.readString();
  }
}
