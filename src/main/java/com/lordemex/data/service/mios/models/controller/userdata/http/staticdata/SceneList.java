/*
 * Holds the scene commands that Jackson reads from the JSON object named "group_1", which arrives
 * as a map of string keys to SceneCommand values. The constructor converts that map into a list
 * with UserDataUtils.convertMapToList, and only the list is kept. Equality, hashing and the Parcel
 * round trip all work on that list alone.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.command.SceneCommand;
import com.lordemex.data.service.mios.models.utils.UserDataUtils;

import java.util.List;
import java.util.Map;

/**
 * Represents the scene commands.
 *
 * @see StaticDataItem
 */
public class SceneList implements Parcelable {

  public final List<SceneCommand> commands;

  /**
   * Only the list returned by UserDataUtils.convertMapToList is stored, so the map keys from
   * "group_1" are dropped and play no part in equals or parceling.
   */
  public SceneList(@JsonProperty("group_1") Map<String, SceneCommand> commands) {
    this.commands = UserDataUtils.convertMapToList(commands);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SceneList)) {
      return false;
    }
    SceneList sceneList = (SceneList) o;
    // Two instances are equal when both lists are null or the lists are equal element by element.
    return commands != null ? commands.equals(sceneList.commands) : sceneList.commands == null;
  }

  @Override
  public int hashCode() {
    return commands != null ? commands.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "Scene{"
        + "commands="
        + commands
        + '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null list is written as a -1 length, which createTypedArrayList reads back as null, so
    // null survives the round trip.
    dest.writeTypedList(this.commands);
  }

  protected SceneList(Parcel in) {
    // Reads the single typed list that writeToParcel writes, using SceneCommand.CREATOR to rebuild
    // each element.
    this.commands = in.createTypedArrayList(SceneCommand.CREATOR);
  }

  public static final Parcelable.Creator<SceneList> CREATOR = new Parcelable.Creator<SceneList>() {
    @Override
    public SceneList createFromParcel(Parcel source) {
      return new SceneList(source);
    }

    @Override
    public SceneList[] newArray(int size) {
      return new SceneList[size];
    }
  };
}
