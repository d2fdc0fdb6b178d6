/*
 * Carries one device event for the scene editor as an immutable value: the event and device names
 * and ids, a template, the trigger type, an armed flag, optional scene fields, a label and the
 * event arguments. Every field is set once in the constructor. equals and hashCode use every field
 * in the same order, so two instances built from equal inputs behave alike as map keys or set
 * members.
 */
package com.prilenia.uipro.scenes.editor.activation.device.model;

import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Argument;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.AtomTriggerType;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SceneDeviceEventData {
   private final String eventName;
   private final String deviceId;
   private final String deviceName;
   private final String template;
   private final AtomTriggerType atomTriggerType;
   private final boolean armedState;
   private final List<SceneField> atomSceneFields;
   private final Text labelText;
   private final List<Argument> arguments;

   /**
    * Every reference parameter except atomSceneFields is checked for null here; atomSceneFields
    * may be null, and the other members handle that case.
    */
   public SceneDeviceEventData(String eventName, String deviceId, String deviceName, String template, AtomTriggerType atomTriggerType, boolean armedState, List<SceneField> atomSceneFields, Text labelText, List<Argument> arguments) {
      Intrinsics.checkNotNullParameter(eventName, "eventName");
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      Intrinsics.checkNotNullParameter(deviceName, "deviceName");
      Intrinsics.checkNotNullParameter(template, "template");
      Intrinsics.checkNotNullParameter(atomTriggerType, "atomTriggerType");
      Intrinsics.checkNotNullParameter(labelText, "labelText");
      Intrinsics.checkNotNullParameter(arguments, "arguments");
      this.eventName = eventName;
      this.deviceId = deviceId;
      this.deviceName = deviceName;
      this.template = template;
      this.atomTriggerType = atomTriggerType;
      this.armedState = armedState;
      this.atomSceneFields = atomSceneFields;
      this.labelText = labelText;
      // The lists are stored as given, not copied, so later changes a caller makes to them show up
      // in this object, its getters and its hash.
      this.arguments = arguments;
   }

   public final List<Argument> getArguments() {
      return this.arguments;
   }

   public final boolean getArmedState() {
      return this.armedState;
   }

   /**
    * May return null, unlike the other object getters.
    */
   public final List<SceneField> getAtomSceneFields() {
      return this.atomSceneFields;
   }

   public final AtomTriggerType getAtomTriggerType() {
      return this.atomTriggerType;
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final String getDeviceName() {
      return this.deviceName;
   }

   public final String getEventName() {
      return this.eventName;
   }

   public final Text getLabelText() {
      return this.labelText;
   }

   public final String getTemplate() {
      return this.template;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SceneDeviceEventData)) {
         return false;
      } else {
         SceneDeviceEventData that = (SceneDeviceEventData)other;
         if (!Intrinsics.areEqual(this.eventName, that.eventName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.deviceName, that.deviceName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.template, that.template)) {
            return false;
         } else if (this.atomTriggerType != that.atomTriggerType) {
            return false;
         } else if (this.armedState != that.armedState) {
            return false;
         } else if (!Intrinsics.areEqual(this.atomSceneFields, that.atomSceneFields)) {
            return false;
         } else if (!Intrinsics.areEqual(this.labelText, that.labelText)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.arguments, that.arguments);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.eventName.hashCode();
      // Each field is folded in as result * 31 plus its hash, in the same order as equals;
      // armedState adds 1 when true and 0 when false.
      result = (((((result * 31 + this.deviceId.hashCode()) * 31 + this.deviceName.hashCode()) * 31 + this.template.hashCode()) * 31 + this.atomTriggerType.hashCode()) * 31 + (this.armedState ? 1 : 0)) * 31;
      List<SceneField> fields = this.atomSceneFields;
      // A null scene-field list adds 0 in its slot; the remaining fields are non-null because of
      // the constructor checks, so their hashCode calls cannot throw.
      return ((result + (fields == null ? 0 : fields.hashCode())) * 31 + this.labelText.hashCode()) * 31 + this.arguments.hashCode();
   }

   @Override
   public String toString() {
      return "SceneDeviceEventData(eventName=" + this.eventName + ", deviceId=" + this.deviceId + ", deviceName=" + this.deviceName + ", template=" + this.template + ", atomTriggerType=" + this.atomTriggerType + ", armedState=" + this.armedState + ", atomSceneField=" + this.atomSceneFields + ", labelText=" + this.labelText + ", arguments=" + this.arguments + ")";
   }
}
