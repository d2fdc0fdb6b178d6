/*
 * Holds a scene's triggers, timers and trigger groups as three lists and carries them through
 * Android Parcels. writeToParcel puts the three lists into the parcel as typed lists, in the order
 * triggers, timers, trigger groups. The Parcel constructor reads them back in that same order
 * through the Companion helper, filling a new ArrayList for each with the element type's CREATOR.
 * equals, hashCode and toString work on the three lists by value, so two instances with equal list
 * contents are equal.
 */
package com.prilenia.uipro.scenes.details.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.TriggerGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Activations implements Parcelable {
  public static final Parcelable.Creator<Activations> CREATOR;

  public static final Companion Companion = new Companion(null);

  private final List<Trigger> triggers;

  private final List<SceneTimer> timers;

  private final List<TriggerGroup> triggerGroups;

  static {
    // createFromParcel delegates to the Parcel constructor, so the read order is defined in one
    // place.
    CREATOR = new Parcelable.Creator<Activations>() {
      @Override
      public Activations createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
          return new Activations(parcel);
      }

      @Override
      public Activations[] newArray(int size) {
        return new Activations[size];
      }
    };
  }

  /**
   * All three lists must be non-null. They are stored as passed, so this object and the caller
   * share the same list instances.
   */
  public Activations(List<Trigger> triggers, List<SceneTimer> timers, List<TriggerGroup> triggerGroups) {
    Intrinsics.checkNotNullParameter(triggers, "triggers");
    Intrinsics.checkNotNullParameter(timers, "timers");
    Intrinsics.checkNotNullParameter(triggerGroups, "triggerGroups");
    this.triggers = triggers;
    this.timers = timers;
    this.triggerGroups = triggerGroups;
  }

  public final List<SceneTimer> getTimers() {
    return timers;
  }

  public final List<TriggerGroup> getTriggerGroups() {
    return triggerGroups;
  }

  public final List<Trigger> getTriggers() {
    return triggers;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
        return true;
    }
    if (!(obj instanceof Activations)) {
        return false;
    }
    Activations other = (Activations) obj;
    if (!Intrinsics.areEqual(this.triggers, other.triggers)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.timers, other.timers)) {
        return false;
    }
    return Intrinsics.areEqual(this.triggerGroups, other.triggerGroups);
  }

  @Override
  public int hashCode() {
    // The hash uses multiplier 31 in field order. For list hashes 1, 2 and 3 it gives
    // (1*31+2)*31+3 = 1026.
    return (((this.triggers.hashCode() * 31) + this.timers.hashCode()) * 31) + this.triggerGroups.hashCode();
  }

  @Override
  public String toString() {
    return "Activations(triggers=" + this.triggers + ", timers=" + this.timers + ", triggerGroups=" + this.triggerGroups + ")";
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // With a null parcel nothing is written. A non-null parcel receives all three lists in this
    // order, which the Parcel constructor must mirror.
    if (parcel != null) {
      parcel.writeTypedList(this.triggers);
    }
    if (parcel != null) {
      parcel.writeTypedList(this.timers);
    }
    if (parcel != null) {
      parcel.writeTypedList(this.triggerGroups);
    }
  }

  /**
   * The three reads must stay in the same order as the writes in writeToParcel, or each list would
   * be decoded with the wrong CREATOR.
   */
  public Activations(Parcel parcel) {
    this(
        Companion.readTypedList(Companion, parcel, Trigger.CREATOR),
        Companion.readTypedList(Companion, parcel, SceneTimer.CREATOR),
        Companion.readTypedList(Companion, parcel, TriggerGroup.CREATOR)
    );
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Forwards to readTypedListInternal on the companion passed in.
     */
    public static final <T extends Parcelable> List<T> readTypedList(Companion companion, Parcel parcel, Parcelable.Creator<T> creator) {
      return companion.readTypedListInternal(parcel, creator);
    }

    private final <T extends Parcelable> List<T> readTypedListInternal(Parcel parcel, Parcelable.Creator<T> creator) {
      // A fresh ArrayList is filled by Parcel.readTypedList using the count that writeTypedList
      // stored. A count of zero gives an empty list, never null.
      ArrayList list = new ArrayList();
      parcel.readTypedList(list, creator);
        return list;
    }
  }
}
