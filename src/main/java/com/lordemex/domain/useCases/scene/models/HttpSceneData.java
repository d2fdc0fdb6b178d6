/*
 * Bundles a scene with its room and trigger groups so they travel together through an Android
 * Parcel. The fields are final, but the list is stored by reference, not copied. The Builder
 * supplies a placeholder scene when none was set, and hasTriggersOrTimers, equals and
 * hashCode-consistent comparison all dereference scene, so they need it non-null.
 */
package com.lordemex.domain.useCases.scene.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.TriggerGroup;

import java.util.List;
import java.util.Objects;

/**
 * Holder for an {@link HttpScene}, the room it belongs to and its triggers
 * and timers.
 */
public class HttpSceneData implements Parcelable {

  public final HttpScene scene;
  public final Room room;
  public final List<TriggerGroup> triggerGroups;

  public HttpSceneData(HttpScene scene, Room room, List<TriggerGroup> triggerGroups) {
    this.scene = scene;
    this.room = room;
    this.triggerGroups = triggerGroups;
  }

  /**
   * True if any of three lists is non-empty: the holder's trigger groups, the scene's triggers or
   * the scene's timers; a null list counts as empty.
   */
  public boolean hasTriggersOrTimers() {
    return (this.triggerGroups != null && this.triggerGroups.size() > 0) ||
      (this.scene.triggers != null && this.scene.triggers.size() > 0) ||
      (this.scene.timers != null && this.scene.timers.size() > 0);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if(!(o instanceof  HttpSceneData)) return false;
    // On top of instanceof, this exact-class check makes subclass instances unequal to this class.
    if (HttpSceneData.class != o.getClass()) return false;

    HttpSceneData that = (HttpSceneData) o;

    // scene uses its own equals, while room and triggerGroups use null-tolerant Objects.equals;
    // hashCode hashes the same three fields.
    if (!scene.equals(that.scene)) return false;
    if (!Objects.equals(room, that.room)) return false;
    return Objects.equals(triggerGroups, that.triggerGroups);
  }

  @Override public int hashCode() {
    return Objects.hash(scene, room, triggerGroups);
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes room, scene, then the trigger list; the Parcel constructor reads them in this same
   * order, so changing one requires changing the other.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.room, flags);
    dest.writeParcelable(this.scene, flags);
    dest.writeTypedList(this.triggerGroups);
  }

  protected HttpSceneData(Parcel in) {
    this.room = in.readParcelable(Room.class.getClassLoader());
    this.scene = in.readParcelable(HttpScene.class.getClassLoader());
    this.triggerGroups = in.createTypedArrayList(TriggerGroup.CREATOR);
  }

  public static final Creator<HttpSceneData> CREATOR = new Creator<HttpSceneData>() {
    @Override public HttpSceneData createFromParcel(Parcel source) {
      return new HttpSceneData(source);
    }

    @Override public HttpSceneData[] newArray(int size) {
      return new HttpSceneData[size];
    }
  };

  public static class Builder {
    private HttpScene scene;
    private Room room;
    private List<TriggerGroup> triggerGroups;

    /**
     * Copies the three references from an existing holder, so the built holder shares the same
     * trigger group list.
     */
    public Builder(HttpSceneData httpSceneData) {
      scene = httpSceneData.scene;
      room = httpSceneData.room;
      triggerGroups = httpSceneData.triggerGroups;
    }

    public Builder() {

    }

    /**
     * When no scene was set, substitutes one made by HttpScene.Builder with placeholder id, name
     * and room id; room and triggerGroups pass through even if null.
     */
    public HttpSceneData build() {
      if (scene == null) {
        scene = new HttpScene.Builder().setId("0").setName("").setRoomId("0").build();
      }
      return new HttpSceneData(scene, room, triggerGroups);
    }

    public Builder setRoom(Room room) {
      this.room = room;
      return this;
    }

    public Builder setScene(HttpScene scene) {
      this.scene = scene;
      return this;
    }

    public Builder setTriggerGroups(List<TriggerGroup> triggerGroups) {
      this.triggerGroups = triggerGroups;
      return this;
    }


  }
}
