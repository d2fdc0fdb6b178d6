/*
 * Immutable model for one static data item. It is built in one of three ways: by Jackson from the
 * JSON property names on the constructor, through Builder, or from a Parcel. The JSON constructor
 * reduces the "Tabs" list to a single tab with UserDataUtils.getValidTab and stores every other
 * value as given. Builder calls that same constructor, so the tab is chosen the same way on both
 * paths. equals and hashCode cover all twelve fields. writeToParcel and the Parcel constructor
 * must handle the fields in the same order.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.command.SceneAction;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.StaticDataEvent;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.icons.StateIcon;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.StaticDataTab;
import com.lordemex.data.service.mios.models.utils.UserDataUtils;

import java.util.List;

/**
 * Static data Item type represents each of the devices. It holds the necessary data of all the
 * tabs and configurations for the device.
 */
@JsonIgnoreProperties(ignoreUnknown = true) public class StaticDataItem implements Parcelable {

  /**
   * Bound from the JSON property "eventList2", not "eventsList".
   */
  public final List<StaticDataEvent> eventsList;
  /**
   * A primitive, so it is never null. A Builder that never calls setToggleButton passes 0.
   */
  public final int toggleButton;
  public final String inScene;
  public final String deviceJson;
  public final List<SceneAction> sceneActionList;
  public final SceneList sceneList;
  /**
   * A single tab chosen from the "Tabs" list, not the list itself.
   */
  public final StaticDataTab tab;
  public final String deviceType;
  public final String defaultIcon;
  public final String defaultDynamicIcon;
  public final List<StateIcon> stateIcons;
  public final List<StateIcon> dynamicIcons;

  public StaticDataItem(@JsonProperty("eventList2") List<StaticDataEvent> eventsList,
      @JsonProperty("ToggleButton") int toggleButton, @JsonProperty("inScene") String inScene,
      @JsonProperty("device_json") String deviceJson,
      @JsonProperty("sceneActionList") List<SceneAction> sceneActionList,
      @JsonProperty("sceneList") SceneList sceneList, @JsonProperty("Tabs") List<StaticDataTab> tabs,
      @JsonProperty("device_type") String deviceType, @JsonProperty("default_icon") String defaultIcon,
      @JsonProperty("default_dynamic_icon") String defaultDynamicIcon,
      @JsonProperty("state_icons") List<StateIcon> stateIcons,
      @JsonProperty("dynamic_icons") List<StateIcon> dynamicIcons) {
    // The lists are stored by reference, not copied, so later changes to a passed list are visible
    // through this item.
    this.eventsList = eventsList;
    this.toggleButton = toggleButton;
    this.inScene = inScene;
    this.deviceJson = deviceJson;
    this.sceneActionList = sceneActionList;
    // Only the tab returned by getValidTab is kept, so the other tabs in the list are lost. equals
    // and the Parcel round trip see only this one tab.
    this.tab = UserDataUtils.getValidTab(tabs);
    this.deviceType = deviceType;
    this.defaultIcon = defaultIcon;
    this.sceneList = sceneList;
    this.defaultDynamicIcon = defaultDynamicIcon;
    this.stateIcons = stateIcons;
    this.dynamicIcons = dynamicIcons;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof StaticDataItem)) {
      return false;
    }

    StaticDataItem that = (StaticDataItem) o;

    // The primitive field is checked first. Each later check treats two nulls as equal and a null
    // against a non-null as unequal.
    if (toggleButton != that.toggleButton) {
      return false;
    }
    if (eventsList != null ? !eventsList.equals(that.eventsList) : that.eventsList != null) {
      return false;
    }
    if (inScene != null ? !inScene.equals(that.inScene) : that.inScene != null) {
      return false;
    }
    if (deviceJson != null ? !deviceJson.equals(that.deviceJson) : that.deviceJson != null) {
      return false;
    }
    if (sceneActionList != null ? !sceneActionList.equals(that.sceneActionList)
        : that.sceneActionList != null) {
      return false;
    }
    if (sceneList != null ? !sceneList.equals(that.sceneList) : that.sceneList != null) {
      return false;
    }
    if (tab != null ? !tab.equals(that.tab) : that.tab != null) {
      return false;
    }
    if (deviceType != null ? !deviceType.equals(that.deviceType) : that.deviceType != null) {
      return false;
    }
    if (defaultIcon != null ? !defaultIcon.equals(that.defaultIcon) : that.defaultIcon != null) {
      return false;
    }
    if (defaultDynamicIcon != null ? !defaultDynamicIcon.equals(that.defaultDynamicIcon)
        : that.defaultDynamicIcon != null) {
      return false;
    }
    if (stateIcons != null ? !stateIcons.equals(that.stateIcons) : that.stateIcons != null) {
      return false;
    }
    // The last field's result is returned directly instead of through another if.
    return dynamicIcons != null ? dynamicIcons.equals(that.dynamicIcons)
        : that.dynamicIcons == null;
  }

  @Override
  public int hashCode() {
    // Hashes the same twelve fields that equals compares, in the same order, so equal items get
    // equal hashes. For example, with a null eventsList and a toggleButton of 2, the result is 0 *
    // 31 + 2 = 2 after the second step. Each later field multiplies the running value by 31, and
    // int overflow simply wraps.
    int result = eventsList != null ? eventsList.hashCode() : 0;
    result = 31 * result + toggleButton;
    result = 31 * result + (inScene != null ? inScene.hashCode() : 0);
    result = 31 * result + (deviceJson != null ? deviceJson.hashCode() : 0);
    result = 31 * result + (sceneActionList != null ? sceneActionList.hashCode() : 0);
    result = 31 * result + (sceneList != null ? sceneList.hashCode() : 0);
    result = 31 * result + (tab != null ? tab.hashCode() : 0);
    result = 31 * result + (deviceType != null ? deviceType.hashCode() : 0);
    result = 31 * result + (defaultIcon != null ? defaultIcon.hashCode() : 0);
    result = 31 * result + (defaultDynamicIcon != null ? defaultDynamicIcon.hashCode() : 0);
    result = 31 * result + (stateIcons != null ? stateIcons.hashCode() : 0);
    result = 31 * result + (dynamicIcons != null ? dynamicIcons.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // String fields are wrapped in single quotes, so a null string prints as 'null' while a null
    // list prints as null.
    return "StaticDataItem{"
        + "eventsList="
        + eventsList
        + ", toggleButton="
        + toggleButton
        + ", inScene='"
        + inScene
        + '\''
        + ", deviceJson='"
        + deviceJson
        + '\''
        + ", sceneActionList="
        + sceneActionList
        + ", sceneList="
        + sceneList
        + ", tab="
        + tab
        + ", deviceType='"
        + deviceType
        + '\''
        + ", defaultIcon='"
        + defaultIcon
        + '\''
        + ", defaultDynamicIcon='"
        + defaultDynamicIcon
        + '\''
        + ", stateIcons="
        + stateIcons
        + ", dynamicIcons="
        + dynamicIcons
        + '}';
  }

  @Override
  public int describeContents() {
    // 0, because none of the fields hold file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the read order in StaticDataItem(Parcel) exactly. Adding,
    // removing or reordering a field on only one side shifts every value after it.
    dest.writeTypedList(this.eventsList);
    dest.writeInt(this.toggleButton);
    dest.writeString(this.inScene);
    dest.writeString(this.deviceJson);
    dest.writeTypedList(this.sceneActionList);
    // writeParcelable records the object's class along with its content, so the reading side only
    // needs a class loader. A null sceneList or tab is written as null and reads back as null.
    dest.writeParcelable(this.sceneList, flags);
    dest.writeParcelable(this.tab, flags);
    dest.writeString(this.deviceType);
    dest.writeString(this.defaultIcon);
    dest.writeString(this.defaultDynamicIcon);
    dest.writeTypedList(this.stateIcons);
    dest.writeTypedList(this.dynamicIcons);
  }

  /**
   * Reads the fields in the same order that writeToParcel writes them. The tab is restored
   * directly and is not passed through getValidTab again.
   */
  protected StaticDataItem(Parcel in) {
    this.eventsList = in.createTypedArrayList(StaticDataEvent.CREATOR);
    this.toggleButton = in.readInt();
    this.inScene = in.readString();
    this.deviceJson = in.readString();
    this.sceneActionList = in.createTypedArrayList(SceneAction.CREATOR);
    // The class loaders let readParcelable find the CREATOR of the class recorded by
    // writeParcelable.
    this.sceneList = in.readParcelable(SceneList.class.getClassLoader());
    this.tab = in.readParcelable(StaticDataTab.class.getClassLoader());
    this.deviceType = in.readString();
    this.defaultIcon = in.readString();
    this.defaultDynamicIcon = in.readString();
    this.stateIcons = in.createTypedArrayList(StateIcon.CREATOR);
    this.dynamicIcons = in.createTypedArrayList(StateIcon.CREATOR);
  }

  /**
   * Android uses this field to rebuild items from a Parcel, both for a single item and for typed
   * lists of items.
   */
  public static final Parcelable.Creator<StaticDataItem> CREATOR =
      new Parcelable.Creator<StaticDataItem>() {
        @Override
        public StaticDataItem createFromParcel(Parcel source) {
          return new StaticDataItem(source);
        }

        @Override
        public StaticDataItem[] newArray(int size) {
          return new StaticDataItem[size];
        }
      };

  /**
   * A mutable builder for code that builds items without JSON. Any setter that is not called
   * leaves its value null, or 0 for toggleButton.
   */
  public static class Builder {

    private List<StaticDataEvent> eventsList;
    private int toggleButton;
    private String inScene;
    private String deviceJson;
    private List<SceneAction> sceneActionList;
    private SceneList sceneList;
    private List<StaticDataTab> tabs;
    private String deviceType;
    private String defaultIcon;
    private String defaultDynamicIcon;
    private List<StateIcon> stateIcons;
    private List<StateIcon> dynamicIcons;

    public Builder setEventsList(List<StaticDataEvent> eventsList) {
      this.eventsList = eventsList;
      return this;
    }

    public Builder setToggleButton(int toggleButtonValue) {
      this.toggleButton = toggleButtonValue;
      return this;
    }

    public Builder setInScene(String inScene) {
      this.inScene = inScene;
      return this;
    }

    public Builder setDeviceJson(String deviceJson) {
      this.deviceJson = deviceJson;
      return this;
    }

    public Builder setSceneActionList(List<SceneAction> sceneActionList) {
      this.sceneActionList = sceneActionList;
      return this;
    }

    public Builder setSceneList(SceneList sceneList) {
      this.sceneList = sceneList;
      return this;
    }

    /**
     * Takes the full tab list. The single tab is only chosen when build runs the constructor.
     */
    public Builder setTabs(List<StaticDataTab> tabs) {
      this.tabs = tabs;
      return this;
    }

    public Builder setDeviceType(String deviceType) {
      this.deviceType = deviceType;
      return this;
    }

    public Builder setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    public Builder setDefaultDynamicIcon(String defaultDynamicIcon) {
      this.defaultDynamicIcon = defaultDynamicIcon;
      return this;
    }

    public Builder setStateIcons(List<StateIcon> stateIcons) {
      this.stateIcons = stateIcons;
      return this;
    }

    public Builder setDynamicIcons(List<StateIcon> dynamicIcons) {
      this.dynamicIcons = dynamicIcons;
      return this;
    }

    /**
     * Each call creates a new item from the current values, so the builder can be reused. The
     * lists are handed over by reference, not copied.
     */
    public StaticDataItem build() {
      return new StaticDataItem(eventsList, toggleButton, inScene, deviceJson, sceneActionList,
          sceneList, tabs, deviceType, defaultIcon, defaultDynamicIcon, stateIcons, dynamicIcons);
    }
  }
}
