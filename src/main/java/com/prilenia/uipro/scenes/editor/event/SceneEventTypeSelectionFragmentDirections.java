/*
 * Builds the navigation actions that lead away from the event type selection screen, with one
 * NavDirections class per destination: device selection, Lua script action, HTTP request action,
 * house mode actions, activation group and schedule activation. Each static factory checks its
 * required arguments and stores them in the action's private map. The devices action also takes
 * optional triggers and actions through chained setters. At navigation time, getArguments turns
 * the map into a Bundle, picking putParcelable or putSerializable by the argument's declared
 * class, and getActionId names the action to follow. equals and hashCode cover every stored
 * argument plus the action id.
 */
package com.prilenia.uipro.scenes.editor.event;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.prilenia.uipro.scenes.details.data.HouseModeActionData;
import com.prilenia.uipro.scenes.details.data.HttpRequestActionData;
import com.prilenia.uipro.scenes.details.data.LuaScriptActionData;
import com.prilenia.uipro.scenes.details.data.TimerTriggerData;
import com.prilenia.uipro.scenes.details.data.TriggerGroupActivationData;
import com.prilenia.uipro.scenes.editor.devices.data.SceneDeviceSelectionScope;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds only static factories. Each call returns a new action object, so callers can chain setters
 * without sharing state.
 */
public class SceneEventTypeSelectionFragmentDirections {

  /**
   * Both arguments are required, and a null throws IllegalArgumentException before any action is
   * returned. Triggers and actions start unset and can be added with the setters.
   */
  public static EventTypeToDevices eventTypeToDevices(@NonNull SceneDeviceSelectionScope deviceSelectionScope, @NonNull String[] selectedDeviceIds) {
    return new EventTypeToDevices(deviceSelectionScope, selectedDeviceIds);
  }

  public static EventTypeToLuaScriptAction eventTypeToLuaScriptAction(@NonNull LuaScriptActionData luaScriptActionData) {
    return new EventTypeToLuaScriptAction(luaScriptActionData);
  }

  public static EventTypeToHttpRequestAction eventTypeToHttpRequestAction(@NonNull HttpRequestActionData httpRequestActionData) {
    return new EventTypeToHttpRequestAction(httpRequestActionData);
  }

  public static EventTypeToHouseModeActions eventTypeToHouseModeActions(@NonNull HouseModeActionData houseModeActionData) {
    return new EventTypeToHouseModeActions(houseModeActionData);
  }

  public static EventTypeToActivationGroup eventTypeToActivationGroup(@NonNull TriggerGroupActivationData triggerGroupActivationData) {
    return new EventTypeToActivationGroup(triggerGroupActivationData);
  }

  public static EventTypeToScheduleActivation eventTypeToScheduleActivation(@NonNull TimerTriggerData timerTriggerData) {
    return new EventTypeToScheduleActivation(timerTriggerData);
  }

  public static class EventTypeToDevices implements NavDirections {
    /**
     * deviceSelectionScope and selectedDeviceIds are always present. triggers and actions appear
     * only after their setter runs, even when it is given null.
     */
    private final HashMap arguments = new HashMap();

    private EventTypeToDevices(@NonNull SceneDeviceSelectionScope deviceSelectionScope,
        @NonNull String[] selectedDeviceIds) {
      if (deviceSelectionScope == null) {
        throw new IllegalArgumentException("Argument \"deviceSelectionScope\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceSelectionScope", deviceSelectionScope);
      if (selectedDeviceIds == null) {
        throw new IllegalArgumentException("Argument \"selectedDeviceIds\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedDeviceIds", selectedDeviceIds);
    }

    @NonNull
    public EventTypeToDevices setTriggers(@Nullable Trigger[] triggers) {
      this.arguments.put("triggers", triggers);
      return this;
    }

    @NonNull
    public EventTypeToDevices setActions(@Nullable HttpSceneAction[] actions) {
      this.arguments.put("actions", actions);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deviceSelectionScope")) {
        SceneDeviceSelectionScope deviceSelectionScope = (SceneDeviceSelectionScope) arguments.get("deviceSelectionScope");
        // The class check picks the Bundle method at run time. A Parcelable class, or a null
        // value, goes through putParcelable. Otherwise a Serializable class goes through
        // putSerializable, and any other class throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(SceneDeviceSelectionScope.class) || deviceSelectionScope == null) {
          __result.putParcelable("deviceSelectionScope", Parcelable.class.cast(deviceSelectionScope));
        } else if (Serializable.class.isAssignableFrom(SceneDeviceSelectionScope.class)) {
          __result.putSerializable("deviceSelectionScope", Serializable.class.cast(deviceSelectionScope));
        } else {
          throw new UnsupportedOperationException(SceneDeviceSelectionScope.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("selectedDeviceIds")) {
        String[] selectedDeviceIds = (String[]) arguments.get("selectedDeviceIds");
        __result.putStringArray("selectedDeviceIds", selectedDeviceIds);
      }
      // Unset optional arrays are still written as null, so the receiving screen always finds the
      // triggers and actions keys in the Bundle.
      if (arguments.containsKey("triggers")) {
        Trigger[] triggers = (Trigger[]) arguments.get("triggers");
        __result.putParcelableArray("triggers", triggers);
      } else {
        __result.putParcelableArray("triggers", null);
      }
      if (arguments.containsKey("actions")) {
        HttpSceneAction[] actions = (HttpSceneAction[]) arguments.get("actions");
        __result.putParcelableArray("actions", actions);
      } else {
        __result.putParcelableArray("actions", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The fixed action id that, together with getArguments, tells the navigation controller
      // which action to run.
      return R.id.event_type_to_devices;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Trigger[] getTriggers() {
      return (Trigger[]) arguments.get("triggers");
    }

    @Nullable
    public HttpSceneAction[] getActions() {
      return (HttpSceneAction[]) arguments.get("actions");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SceneDeviceSelectionScope getDeviceSelectionScope() {
      return (SceneDeviceSelectionScope) arguments.get("deviceSelectionScope");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getSelectedDeviceIds() {
      return (String[]) arguments.get("selectedDeviceIds");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      EventTypeToDevices that = (EventTypeToDevices) object;
      // Two actions are equal only when each key is present in both or in neither and the values
      // match. So an action whose setter was called with null differs from one whose setter was
      // never called.
      if (arguments.containsKey("deviceSelectionScope") != that.arguments.containsKey("deviceSelectionScope")) {
        return false;
      }
      if (getDeviceSelectionScope() != null ? !getDeviceSelectionScope().equals(that.getDeviceSelectionScope()) : that.getDeviceSelectionScope() != null) {
        return false;
      }
      if (arguments.containsKey("selectedDeviceIds") != that.arguments.containsKey("selectedDeviceIds")) {
        return false;
      }
      if (getSelectedDeviceIds() != null ? !getSelectedDeviceIds().equals(that.getSelectedDeviceIds()) : that.getSelectedDeviceIds() != null) {
        return false;
      }
      if (arguments.containsKey("triggers") != that.arguments.containsKey("triggers")) {
        return false;
      }
      if (getTriggers() != null ? !getTriggers().equals(that.getTriggers()) : that.getTriggers() != null) {
        return false;
      }
      if (arguments.containsKey("actions") != that.arguments.containsKey("actions")) {
        return false;
      }
      if (getActions() != null ? !getActions().equals(that.getActions()) : that.getActions() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Arrays.hashCode mixes array contents, and a null array adds 0. The action id is folded in
      // last.
      result = 31 * result + (getDeviceSelectionScope() != null ? getDeviceSelectionScope().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getSelectedDeviceIds());
      result = 31 * result + Arrays.hashCode(getTriggers());
      result = 31 * result + Arrays.hashCode(getActions());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "EventTypeToDevices(actionId=" + getActionId() + "){"
          + "deviceSelectionScope=" + getDeviceSelectionScope()
          + ", selectedDeviceIds=" + getSelectedDeviceIds()
          + ", triggers=" + getTriggers()
          + ", actions=" + getActions()
          + "}";
    }
  }

  /**
   * Carries one required LuaScriptActionData to the Lua script action screen.
   */
  public static class EventTypeToLuaScriptAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from eventTypeToLuaScriptAction. A null argument throws here
     * rather than later, when the Bundle is built.
     */
    private EventTypeToLuaScriptAction(@NonNull LuaScriptActionData luaScriptActionData) {
      if (luaScriptActionData == null) {
        throw new IllegalArgumentException("Argument \"luaScriptActionData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("luaScriptActionData", luaScriptActionData);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("luaScriptActionData")) {
        LuaScriptActionData luaScriptActionData = (LuaScriptActionData) arguments.get("luaScriptActionData");
        // The constructor rejects null, so the value is non-null here and only the class check
        // chooses between putParcelable and putSerializable.
        if (Parcelable.class.isAssignableFrom(LuaScriptActionData.class) || luaScriptActionData == null) {
          __result.putParcelable("luaScriptActionData", Parcelable.class.cast(luaScriptActionData));
        } else if (Serializable.class.isAssignableFrom(LuaScriptActionData.class)) {
          __result.putSerializable("luaScriptActionData", Serializable.class.cast(luaScriptActionData));
        } else {
          throw new UnsupportedOperationException(LuaScriptActionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.event_type_to_lua_script_action;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LuaScriptActionData getLuaScriptActionData() {
      // Cast back from the raw map. It is never null, because the constructor stored a checked
      // value under this key.
      return (LuaScriptActionData) arguments.get("luaScriptActionData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      EventTypeToLuaScriptAction that = (EventTypeToLuaScriptAction) object;
      if (arguments.containsKey("luaScriptActionData") != that.arguments.containsKey("luaScriptActionData")) {
        return false;
      }
      // Value equality delegates to LuaScriptActionData.equals, so two actions built from equal
      // data compare equal.
      if (getLuaScriptActionData() != null ? !getLuaScriptActionData().equals(that.getLuaScriptActionData()) : that.getLuaScriptActionData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, a data hash of 7 and an action id A give (31 + 7) * 31 + A = 1178 + A.
      result = 31 * result + (getLuaScriptActionData() != null ? getLuaScriptActionData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "EventTypeToLuaScriptAction(actionId=" + getActionId() + "){"
          + "luaScriptActionData=" + getLuaScriptActionData()
          + "}";
    }
  }

  /**
   * Carries one required HttpRequestActionData to the HTTP request action screen. It follows the
   * same pattern as the Lua script action.
   */
  public static class EventTypeToHttpRequestAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private EventTypeToHttpRequestAction(@NonNull HttpRequestActionData httpRequestActionData) {
      if (httpRequestActionData == null) {
        throw new IllegalArgumentException("Argument \"httpRequestActionData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("httpRequestActionData", httpRequestActionData);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts this key, so this branch always runs. Unless the class check
      // throws, the Bundle holds exactly this one entry.
      if (arguments.containsKey("httpRequestActionData")) {
        HttpRequestActionData httpRequestActionData = (HttpRequestActionData) arguments.get("httpRequestActionData");
        if (Parcelable.class.isAssignableFrom(HttpRequestActionData.class) || httpRequestActionData == null) {
          __result.putParcelable("httpRequestActionData", Parcelable.class.cast(httpRequestActionData));
        } else if (Serializable.class.isAssignableFrom(HttpRequestActionData.class)) {
          __result.putSerializable("httpRequestActionData", Serializable.class.cast(httpRequestActionData));
        } else {
          throw new UnsupportedOperationException(HttpRequestActionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Each direction class returns its own fixed id, and that id is what separates this action
      // from the others.
      return R.id.event_type_to_http_request_action;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HttpRequestActionData getHttpRequestActionData() {
      return (HttpRequestActionData) arguments.get("httpRequestActionData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      EventTypeToHttpRequestAction that = (EventTypeToHttpRequestAction) object;
      // Presence is compared before value, so a map lacking the key cannot match one that holds
      // the key with null.
      if (arguments.containsKey("httpRequestActionData") != that.arguments.containsKey("httpRequestActionData")) {
        return false;
      }
      if (getHttpRequestActionData() != null ? !getHttpRequestActionData().equals(that.getHttpRequestActionData()) : that.getHttpRequestActionData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Null data would add 0, but because of the constructor's check the data's own hashCode is
      // always used.
      result = 31 * result + (getHttpRequestActionData() != null ? getHttpRequestActionData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "EventTypeToHttpRequestAction(actionId=" + getActionId() + "){"
          + "httpRequestActionData=" + getHttpRequestActionData()
          + "}";
    }
  }

  /**
   * Carries one required HouseModeActionData to the house mode actions screen.
   */
  public static class EventTypeToHouseModeActions implements NavDirections {
    private final HashMap arguments = new HashMap();

    private EventTypeToHouseModeActions(@NonNull HouseModeActionData houseModeActionData) {
      if (houseModeActionData == null) {
        throw new IllegalArgumentException("Argument \"houseModeActionData\" is marked as non-null but was passed a null value.");
      }
      // This is the only entry the map ever gets. There are no setters, so the action's data is
      // fixed once it is built.
      this.arguments.put("houseModeActionData", houseModeActionData);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("houseModeActionData")) {
        HouseModeActionData houseModeActionData = (HouseModeActionData) arguments.get("houseModeActionData");
        // putParcelable is used when HouseModeActionData is Parcelable, putSerializable when it is
        // only Serializable, and any other class makes getArguments throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(HouseModeActionData.class) || houseModeActionData == null) {
          __result.putParcelable("houseModeActionData", Parcelable.class.cast(houseModeActionData));
        } else if (Serializable.class.isAssignableFrom(HouseModeActionData.class)) {
          __result.putSerializable("houseModeActionData", Serializable.class.cast(houseModeActionData));
        } else {
          throw new UnsupportedOperationException(HouseModeActionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.event_type_to_house_mode_actions;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HouseModeActionData getHouseModeActionData() {
      // Returns the same instance that was passed to the factory. No copy is made here.
      return (HouseModeActionData) arguments.get("houseModeActionData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      EventTypeToHouseModeActions that = (EventTypeToHouseModeActions) object;
      if (arguments.containsKey("houseModeActionData") != that.arguments.containsKey("houseModeActionData")) {
        return false;
      }
      // Compares the data with HouseModeActionData.equals, so two actions built from equal data
      // compare equal.
      if (getHouseModeActionData() != null ? !getHouseModeActionData().equals(that.getHouseModeActionData()) : that.getHouseModeActionData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash is derived from the stored data and the action id, matching what equals compares.
      result = 31 * result + (getHouseModeActionData() != null ? getHouseModeActionData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "EventTypeToHouseModeActions(actionId=" + getActionId() + "){"
          + "houseModeActionData=" + getHouseModeActionData()
          + "}";
    }
  }

  /**
   * Carries one required TriggerGroupActivationData to the activation group screen.
   */
  public static class EventTypeToActivationGroup implements NavDirections {
    private final HashMap arguments = new HashMap();

    private EventTypeToActivationGroup(@NonNull TriggerGroupActivationData triggerGroupActivationData) {
      if (triggerGroupActivationData == null) {
        // Fails at construction, so a null never reaches getArguments or the target screen.
        throw new IllegalArgumentException("Argument \"triggerGroupActivationData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("triggerGroupActivationData", triggerGroupActivationData);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("triggerGroupActivationData")) {
        TriggerGroupActivationData triggerGroupActivationData = (TriggerGroupActivationData) arguments.get("triggerGroupActivationData");
        // Applies the same Parcelable-first choice of Bundle method as the other actions, keyed by
        // TriggerGroupActivationData's declared class.
        if (Parcelable.class.isAssignableFrom(TriggerGroupActivationData.class) || triggerGroupActivationData == null) {
          __result.putParcelable("triggerGroupActivationData", Parcelable.class.cast(triggerGroupActivationData));
        } else if (Serializable.class.isAssignableFrom(TriggerGroupActivationData.class)) {
          __result.putSerializable("triggerGroupActivationData", Serializable.class.cast(triggerGroupActivationData));
        } else {
          throw new UnsupportedOperationException(TriggerGroupActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.event_type_to_activation_group;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TriggerGroupActivationData getTriggerGroupActivationData() {
      // Never null, because the constructor checked the value before storing it.
      return (TriggerGroupActivationData) arguments.get("triggerGroupActivationData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      EventTypeToActivationGroup that = (EventTypeToActivationGroup) object;
      if (arguments.containsKey("triggerGroupActivationData") != that.arguments.containsKey("triggerGroupActivationData")) {
        return false;
      }
      // Equal data under the same key makes two activation group actions equal, since the class
      // check already fixes the action id.
      if (getTriggerGroupActivationData() != null ? !getTriggerGroupActivationData().equals(that.getTriggerGroupActivationData()) : that.getTriggerGroupActivationData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, a data hash of 0 and an action id A give 31 * 31 + A = 961 + A.
      result = 31 * result + (getTriggerGroupActivationData() != null ? getTriggerGroupActivationData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "EventTypeToActivationGroup(actionId=" + getActionId() + "){"
          + "triggerGroupActivationData=" + getTriggerGroupActivationData()
          + "}";
    }
  }

  /**
   * Carries one required TimerTriggerData to the schedule activation screen.
   */
  public static class EventTypeToScheduleActivation implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Reachable only through eventTypeToScheduleActivation, which passes its argument straight
     * through to this check.
     */
    private EventTypeToScheduleActivation(@NonNull TimerTriggerData timerTriggerData) {
      if (timerTriggerData == null) {
        throw new IllegalArgumentException("Argument \"timerTriggerData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("timerTriggerData", timerTriggerData);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("timerTriggerData")) {
        TimerTriggerData timerTriggerData = (TimerTriggerData) arguments.get("timerTriggerData");
        // Chooses between putParcelable and putSerializable from TimerTriggerData's declared
        // class. If it is neither, building the arguments throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(TimerTriggerData.class) || timerTriggerData == null) {
          __result.putParcelable("timerTriggerData", Parcelable.class.cast(timerTriggerData));
        } else if (Serializable.class.isAssignableFrom(TimerTriggerData.class)) {
          __result.putSerializable("timerTriggerData", Serializable.class.cast(timerTriggerData));
        } else {
          throw new UnsupportedOperationException(TimerTriggerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This fixed id is also included in equals, hashCode and toString.
      return R.id.event_type_to_schedule_activation;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TimerTriggerData getTimerTriggerData() {
      return (TimerTriggerData) arguments.get("timerTriggerData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      EventTypeToScheduleActivation that = (EventTypeToScheduleActivation) object;
      if (arguments.containsKey("timerTriggerData") != that.arguments.containsKey("timerTriggerData")) {
        return false;
      }
      // Delegates to TimerTriggerData.equals after confirming that both maps hold the key.
      if (getTimerTriggerData() != null ? !getTimerTriggerData().equals(that.getTimerTriggerData()) : that.getTimerTriggerData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the data hash and the action id with the same 31-based fold as the other actions.
      result = 31 * result + (getTimerTriggerData() != null ? getTimerTriggerData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by the data's own toString.
      return "EventTypeToScheduleActivation(actionId=" + getActionId() + "){"
          + "timerTriggerData=" + getTimerTriggerData()
          + "}";
    }
  }
}
