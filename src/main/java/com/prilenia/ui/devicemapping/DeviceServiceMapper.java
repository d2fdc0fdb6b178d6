/*
 * Translates one EzloDevice's item values into a map from service identifier URN to a group of
 * variable names and string values, shaped for the given device type URN. buildDeviceParams is the
 * only public entry: it seeds the map, merges battery, colour and UV groups for every type, then
 * picks further private builders by type. Each builder reads values through the ItemsGetterKt and
 * ItemsValueGetterKt helpers and returns either null, meaning nothing to add, or one or more
 * service groups. The caller merges non-null results with putAll, so a later builder that returns
 * an existing service key replaces that whole group. The class holds no fields, and each call
 * builds fresh maps.
 */
package com.prilenia.ui.devicemapping;

import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.CommonDeviceUtilsKt;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsGetterKt;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsValueGetterKt;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ScaleNames;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ValueConverterKt;
import com.lordemex.data.service.mios.ws.atom_device.Item;

import java.util.HashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import com.prilenia.util.Logger;

public final class DeviceServiceMapper {
   /**
    * Returns null when the device reports no battery value. Otherwise it returns one HaDevice1
    * group whose BatteryLevel is the value truncated by intValue, so 87.6 becomes "87".
    */
   private static final Map<? extends String, HashMap<String,String>> batteryParams(EzloDevice device) {
      Number batteryValue = ItemsValueGetterKt.getBatteryValue(device);
      return batteryValue == null ? null
            : MapsKt.hashMapOf(TuplesKt.to("urn:micasaverde-com:serviceId:HaDevice1",
            MapsKt.hashMapOf(TuplesKt.to("BatteryLevel", String.valueOf(batteryValue.intValue())))));
   }

   /**
    * Always returns a Camera1 group, which may be empty. Each of the three values is added only
    * when its getter returns non-null, so a camera with none of them still contributes an empty
    * Camera1 group.
    */
   private static final Map<? extends String, HashMap<String,String>> cameraParams(EzloDevice device) {
      String cardStatus = ItemsValueGetterKt.getCardStatusValue(device);
      Integer cardCapacityValue = ItemsValueGetterKt.getCardCapacityValue(device);
      String cardCapacity;
      // A null capacity stays null so that SDCardCapacity is skipped below rather than stored as
      // text.
      if (cardCapacityValue == null) {
         cardCapacity = null;
      } else {
         cardCapacity = cardCapacityValue.toString();
      }

      String audioStream = ItemsValueGetterKt.getAudioStreamValue(device);
      HashMap<String, String> cameraValues = new HashMap<>();
      if (cardStatus != null) {
         cameraValues.put("SDCardStatus", cardStatus);
      }

      if (cardCapacity != null) {
         cameraValues.put("SDCardCapacity", cardCapacity);
      }

      // Only the presence of an audio stream value is checked here; its content is never read, and
      // TwoWayAudio is set to "1" whatever it holds.
      if (audioStream != null) {
         cameraValues.put("TwoWayAudio", "1");
      }

      return MapsKt.hashMapOf(TuplesKt.to("urn:micasaverde-com:serviceId:Camera1", cameraValues));
   }

   /**
    * Returns null without a colour item. Otherwise it builds a Color1 group where current and
    * target colour are the same converted string and the remaining colour settings are fixed text.
    * ItemValueKey names CurrentColor as the variable carrying this item's value, and ItemId ties
    * the group to the item.
    */
   private static final Map<? extends String, HashMap<String,String>> rgbColorParams(EzloDevice device) {
      Item colorItem = ItemsGetterKt.getRGBColourItem(device);
      if (colorItem == null) {
         return null;
      }

      // an empty converted colour falls back to a fixed default colour
      String currentColor = Intrinsics.areEqual(ValueConverterKt.convertToVeraRGBColor(colorItem.getValue()), "")
            ? "0=50,1=0,2=255,3=255,4=255" : ValueConverterKt.convertToVeraRGBColor(colorItem.getValue());
      return MapsKt.hashMapOf(TuplesKt.to("urn:micasaverde-com:serviceId:Color1",
            MapsKt.hashMapOf(TuplesKt.to("CurrentColor", currentColor),
                  TuplesKt.to("TargetColor", currentColor),
                  TuplesKt.to("SupportedColors", "W,D,R,G,B"),
                  TuplesKt.to("ColorMode", "0"),
                  TuplesKt.to("ColorChannelPriorities", "0>1>2,3,4"),
                  TuplesKt.to("ItemValueKey", "CurrentColor"),
                  TuplesKt.to("ItemId", colorItem.get_id()))));
   }

   /**
    * Returns null without a dimmer item; otherwise all three groups come from the same item value.
    * For example, a value of 99 gives LoadLevelTarget "99", LoadLevelStatus "100", LoadLevelLast
    * "99" and Status "1", while 0 gives "0" in all four.
    */
   private static final Map<? extends String, HashMap<String,String>> dimmerParams(EzloDevice device) {
      Item dimmerItem = ItemsGetterKt.getDimmerItem(device);
      HashMap<String, HashMap<String, String>> params;
      if (dimmerItem == null) {
         params = null;
      } else {
         Object value = dimmerItem.getValue();
         // A null value counts as 0, so switchStatus is "1" only when the converted level is above
         // zero. For example, 30 gives "1", and null or 0 gives "0".
         String switchStatus = (value == null ? 0 : ValueConverterKt.convertToInteger(value)) > 0 ? "1" : "0";

         // a level of 99 is reported as 100
         Object currentValue = dimmerItem.getValue();
         // The null test comes first so convertToInteger is never given null here. Only a
         // converted value of exactly 99 triggers the substitution; 98 or 100 pass through
         // unchanged.
         boolean isFullLevel = currentValue != null && ValueConverterKt.convertToInteger(currentValue) == 99;
         // In every other case levelStatus keeps the raw item value rather than its converted
         // integer, and String.valueOf renders it below just like the target and last levels.
         Object levelStatus = isFullLevel ? Integer.valueOf(100) : dimmerItem.getValue();

         params = MapsKt.hashMapOf(
               TuplesKt.to("urn:upnp-org:serviceId:Dimming1",
                     MapsKt.hashMapOf(TuplesKt.to("LoadLevelTarget", String.valueOf(dimmerItem.getValue())),
                           TuplesKt.to("LoadLevelStatus", String.valueOf(levelStatus)),
                           TuplesKt.to("LoadLevelLast", String.valueOf(dimmerItem.getValue())),
                           TuplesKt.to("TurnOnBeforeDim", "0"),
                           TuplesKt.to("ItemValueKey", "LoadLevelStatus"),
                           TuplesKt.to("ItemId", dimmerItem.get_id()))),
               TuplesKt.to("urn:upnp-org:serviceId:WindowCovering1",
                     MapsKt.hashMapOf(TuplesKt.to("target", String.valueOf(dimmerItem.getValue())))),
               TuplesKt.to("urn:upnp-org:serviceId:SwitchPower1",
                     MapsKt.hashMapOf(TuplesKt.to("Status", switchStatus),
                           TuplesKt.to("ItemValueKey", "Status"),
                           TuplesKt.to("ItemId", dimmerItem.get_id()))));
      }

      return params;
   }

   /**
    * Returns null without a door lock item. Status is "1" only when the value's text is exactly
    * "secured"; any other value gives "0", including a null value, which String.valueOf renders as
    * "null".
    */
   private static final Map<? extends String, HashMap<String,String>> doorLockParams(EzloDevice device) {
      Item doorLockItem = ItemsGetterKt.getDoorLockItem(device);
      if (doorLockItem == null) {
         return null;
      }

      String status = Intrinsics.areEqual(String.valueOf(doorLockItem.getValue()), "secured") ? "1" : "0";
      return MapsKt.hashMapOf(TuplesKt.to("urn:micasaverde-com:serviceId:DoorLock1",
            MapsKt.hashMapOf(TuplesKt.to("Status", status),
                  TuplesKt.to("ItemValueKey", "Status"),
                  TuplesKt.to("ItemId", doorLockItem.get_id()))));
   }

   /**
    * Gathers the electric meter items into one EnergyMetering1 group keyed by item name. With no
    * usable items it still returns the group, empty; it returns null only when a power item's
    * scale is not recognised.
    */
   private static final Map<? extends String, HashMap<String,String>> energyMeterParams(EzloDevice device) {
      HashMap<String, String> meterValues = new HashMap<>();
      for (Item item : ItemsGetterKt.getElectricMeterItems(device)) {
         // Null items and items without a name are skipped, because the name is the map key.
         if ((item == null ? null : item.getName()) == null) {
            continue;
         }

         meterValues.put(item.getName(), String.valueOf(item.getValue()));
         String scale = item.getScale();
         // A missing scale becomes text so the comparisons and the log message below never work on
         // null.
         if (scale == null) {
            scale = "";
         }

         // power readings are additionally stored under the key of their scale
         if (Intrinsics.areEqual(ItemsNames.ELECTRIC_METER_POWER.getItemName(), item.getName())) {
            // For example, a power item with value 12 and the WATT scale is stored with "12" under
            // both its own name and the ELECTRIC_METER_WATT name. VOLT and AMPERE readings are
            // copied to their own names the same way.
            if (Intrinsics.areEqual(scale, ScaleNames.WATT.getScaleName())) {
               meterValues.put(ItemsNames.ELECTRIC_METER_WATT.getItemName(), String.valueOf(item.getValue()));
            } else if (Intrinsics.areEqual(scale, ScaleNames.VOLT.getScaleName())) {
               meterValues.put(ItemsNames.ELECTRIC_METER_VOLT.getItemName(), String.valueOf(item.getValue()));
            } else if (Intrinsics.areEqual(scale, ScaleNames.AMPERE.getScaleName())) {
               meterValues.put(ItemsNames.ELECTRIC_METER_AMPER.getItemName(), String.valueOf(item.getValue()));
            } else {
               // An unlisted scale discards the whole group, including readings already gathered
               // from earlier items, so the device gets no EnergyMetering1 entry from this call.
               Logger.log(Intrinsics.stringPlus("Power scale not treated: ", scale));
               return null;
            }
         }
      }

      return MapsKt.hashMapOf(TuplesKt.to("urn:micasaverde-com:serviceId:EnergyMetering1", meterValues));
   }

   /**
    * Returns null when there is no humidity value; otherwise CurrentLevel is the value rendered as
    * a float, so 45 becomes "45.0".
    */
   private static final Map<? extends String, HashMap<String,String>> humidityParams(EzloDevice device) {
      Number humidityValue = ItemsValueGetterKt.getHumidityValue(device);
      return humidityValue == null ? null
            : MapsKt.hashMapOf(TuplesKt.to("urn:micasaverde-com:serviceId:HumiditySensor1",
            MapsKt.hashMapOf(TuplesKt.to("CurrentLevel", String.valueOf(humidityValue.floatValue())))));
   }

   /**
    * Has the same shape as humidityParams but uses LightSensor1. It shares that key with uvParams,
    * so whichever group is merged later wins.
    */
   private static final Map<? extends String, HashMap<String,String>> lightLevelParams(EzloDevice device) {
      Number lightValue = ItemsValueGetterKt.getLightValue(device);
      return lightValue == null ? null
            : MapsKt.hashMapOf(TuplesKt.to("urn:micasaverde-com:serviceId:LightSensor1",
            MapsKt.hashMapOf(TuplesKt.to("CurrentLevel", String.valueOf(lightValue.floatValue())))));
   }

   /**
    * Always returns a SecuritySensor1 group. Armed and Tripped are each added only when their
    * getter returns a value, so a sensor reporting neither yields an empty group.
    */
   private static final Map<? extends String, HashMap<String,String>> motionParams(EzloDevice device) {
      Integer motionValue = ItemsValueGetterKt.getMotionValue(device);
      String armed;
      if (motionValue == null) {
         armed = null;
      } else {
         armed = motionValue.toString();
      }

      Integer trippedValue = ItemsValueGetterKt.getMotionTrippedValue(device);
      String tripped;
      if (trippedValue == null) {
         tripped = null;
      } else {
         tripped = trippedValue.toString();
      }

      HashMap<String, String> sensorValues = new HashMap<>();
      if (armed != null) {
         sensorValues.put("Armed", armed);
      }

      if (tripped != null) {
         sensorValues.put("Tripped", tripped);
      }

      return MapsKt.hashMapOf(TuplesKt.to("urn:micasaverde-com:serviceId:SecuritySensor1", sensorValues));
   }

   /**
    * Returns a group only for devices whose category text equals "security_sensor" exactly; any
    * other or missing category gives null. Armed is the device's armed flag, passed through
    * convertToInteger and then rendered as text.
    */
   private static final Map<? extends String, HashMap<String,String>> securityParams(EzloDevice device) {
      String category = device.getCategory();
      if (category == null) {
         return null;
      } else if (!category.contentEquals("security_sensor")) {
         return null;
      } else {
         return MapsKt.hashMapOf(TuplesKt.to("urn:micasaverde-com:serviceId:SecuritySensor1",
               MapsKt.hashMapOf(TuplesKt.to("Armed",
                           String.valueOf(ValueConverterKt.convertToInteger(Boolean.valueOf(device.getArmed())))),
                     TuplesKt.to("ItemValueKey", "LoadLevelStatus"))));
      }
   }

   /**
    * The switch item comes first, and convertValueBooleanInNumericValueString turns its value text
    * into Status. The barrier state below is used only when isNull reports params unset, and null
    * is returned when neither item exists.
    */
   private static final Map<? extends String, HashMap<String,String>> switchParams(EzloDevice device) {
      Item switchItem = ItemsGetterKt.getSwitchItem(device);
      HashMap<String, HashMap<String, String>> params;
      if (switchItem == null) {
         params = null;
      } else {
         params = MapsKt.hashMapOf(TuplesKt.to("urn:upnp-org:serviceId:SwitchPower1",
               MapsKt.hashMapOf(TuplesKt.to("Status",
                           ValueConverterKt.convertValueBooleanInNumericValueString(String.valueOf(switchItem.getValue()))),
                     TuplesKt.to("ItemValueKey", "LoadLevelStatus"),
                     TuplesKt.to("ItemId", switchItem.get_id()))));
      }

      // without a switch item, a barrier (garage door) state is mapped to the switch status
      if (CommonDeviceUtilsKt.isNull(params)) {
         Item barrierState = ItemsGetterKt.getBarrierState(device);
         if (barrierState != null) {
            String status;
            // Status is "0" only for the two closing or closed states; every other barrier value
            // gives "1", including a null value, which is rendered as "null".
            if (!String.valueOf(barrierState.getValue()).contentEquals("operating_closing")
                  && !String.valueOf(barrierState.getValue()).contentEquals("barrier_closed")) {
               status = "1";
            } else {
               status = "0";
            }

            params = MapsKt.hashMapOf(TuplesKt.to("urn:upnp-org:serviceId:SwitchPower1",
                  MapsKt.hashMapOf(TuplesKt.to("Status", status),
                        TuplesKt.to("ItemValueKey", "LoadLevelStatus"),
                        TuplesKt.to("ItemId", barrierState.get_id()))));
         } else {
            params = null;
         }
      }

      return params;
   }

   /**
    * Returns null without a temperature item. CurrentTemperature is the raw value as text, and
    * TemperatureFormat is the first character of the scale in its original case: a scale
    * "fahrenheit" gives "f", while a null or empty scale leaves the format empty.
    */
   private static final Map<? extends String, HashMap<String,String>> temperatureParams(EzloDevice device) {
      Item tempItem = ItemsGetterKt.getTempItem(device);
      if (tempItem == null) {
         return null;
      }

      String scale = tempItem.getScale();
      String temperatureFormat = "";
      if (scale != null) {
         String firstLetter;
         if (scale.length() > 0) {
            firstLetter = scale.substring(0, 1);
         } else {
            firstLetter = "";
         }

         if (firstLetter != null) {
            temperatureFormat = firstLetter;
         }
      }

      return MapsKt.hashMapOf(TuplesKt.to("urn:upnp-org:serviceId:TemperatureSensor1",
            MapsKt.hashMapOf(TuplesKt.to("CurrentTemperature", String.valueOf(tempItem.getValue())),
                  TuplesKt.to("TemperatureFormat", temperatureFormat))));
   }

   /**
    * Returns null when no thermostat mode is reported. Only ModeStatus and ModeTarget come from
    * the device, both set to the same mode string, and every other entry in the five groups is
    * fixed text. Its ZWaveDevice1 group replaces the placeholder that buildDeviceParams seeds.
    */
   private static final Map<? extends String, HashMap<String,String>> thermostatModeParams(EzloDevice device) {
      String mode = ItemsValueGetterKt.getThermostatModeValue(device);
      if (mode == null) {
         return null;
      }

      return MapsKt.hashMapOf(
            TuplesKt.to("urn:micasaverde-com:serviceId:HVAC_OperatingState1",
                  MapsKt.hashMapOf(TuplesKt.to("ModeState", "Heating"), TuplesKt.to("ModeStateForEnergy", "1"))),
            TuplesKt.to("urn:upnp-org:serviceId:HVAC_UserOperatingMode1",
                  MapsKt.hashMapOf(TuplesKt.to("ModeStatus", mode), TuplesKt.to("ModeTarget", mode))),
            TuplesKt.to("urn:upnp-org:serviceId:HVAC_FanOperatingMode1",
                  MapsKt.hashMapOf(TuplesKt.to("Mode", "Auto"), TuplesKt.to("SupportedType", "AL,OL"))),
            TuplesKt.to("urn:micasaverde-com:serviceId:ZWaveDevice1",
                  MapsKt.hashMapOf(TuplesKt.to("TemperatureScale", "1,0,2"))),
            TuplesKt.to("urn:micasaverde-com:serviceId:ZWaveNetwork1",
                  MapsKt.hashMapOf(TuplesKt.to("LastPollSuccess", "1562400440"),
                        TuplesKt.to("ConsecutivePollFails", "1"))));
   }

   /**
    * Never returns null, so its groups are always merged. The single current setpoint fills the
    * general, heat and cool groups alike: 21.5 gives AllSetpoints "21.5,21.5,21.5" and
    * CurrentSetpoint "21.5" in each group.
    */
   private static final Map<? extends String, HashMap<String,String>> thermostatSetpointParams(EzloDevice device) {
      float setpoint = ItemsValueGetterKt.getThermostatCurrentSetPointValue(device);
      return MapsKt.hashMapOf(
            TuplesKt.to("urn:upnp-org:serviceId:TemperatureSetpoint1",
                  MapsKt.hashMapOf(TuplesKt.to("AllSetpoints", setpoint + "," + setpoint + "," + setpoint),
                        TuplesKt.to("AutoMode", "2"),
                        TuplesKt.to("CurrentSetpoint", String.valueOf(setpoint)))),
            TuplesKt.to("urn:upnp-org:serviceId:TemperatureSetpoint1_Heat",
                  MapsKt.hashMapOf(TuplesKt.to("CurrentSetpoint", String.valueOf(setpoint)))),
            TuplesKt.to("urn:upnp-org:serviceId:TemperatureSetpoint1_Cool",
                  MapsKt.hashMapOf(TuplesKt.to("CurrentSetpoint", String.valueOf(setpoint)))));
   }

   /**
    * Returns null without a UV value. Otherwise the value is truncated by intValue, so 3.8 becomes
    * "3", and stored as CurrentLevel under LightSensor1, the same key lightLevelParams uses.
    */
   private static final Map<? extends String, HashMap<String,String>> uvParams(EzloDevice device) {
      Number uvValue = ItemsValueGetterKt.getUVValue(device);
      return uvValue == null ? null
            : MapsKt.hashMapOf(TuplesKt.to("urn:micasaverde-com:serviceId:LightSensor1",
            MapsKt.hashMapOf(TuplesKt.to("CurrentLevel", String.valueOf(uvValue.intValue())))));
   }

   /**
    * Builds the Vera service variables of an Ezlo device for the given Vera device type.
    */
   public static final HashMap<String, HashMap<String, String>> buildDeviceParams(EzloDevice device, String deviceType) {
      // The ZWaveDevice1 entry is seeded first so that key is present in every result, and
      // thermostatModeParams may later replace it. deviceType must not be null, because its
      // hashCode is taken directly below.
      HashMap<String, HashMap<String, String>> map = MapsKt.hashMapOf(
            TuplesKt.to("urn:micasaverde-com:serviceId:ZWaveDevice1", MapsKt.hashMapOf(TuplesKt.to("", ""))));
      // Battery, colour and UV groups are merged for every device type before the type-specific
      // ones. Because putAll replaces a whole group per service key, a later builder that returns
      // LightSensor1 or another shared key overwrites the earlier group.
      Map<? extends String, HashMap<String, String>> params = batteryParams(device);
      if (params != null) {
         map.putAll(params);
      }

      params = rgbColorParams(device);
      if (params != null) {
         map.putAll(params);
      }

      params = uvParams(device);
      if (params != null) {
         map.putAll(params);
      }

      Map<? extends String, HashMap<String, String>> extraParams;
      // The switch dispatches on the type string's hashCode and then confirms the match with
      // equals, since different strings can share a hash. A type that matches no case keeps only
      // the common groups added above.
      switch(deviceType.hashCode()) {
      case -1928531661:
         if (deviceType.equals("urn:schemas-micasaverde-com:device:MouseTrap:1")) {
         }
         break;
      case -1870036344:
         // Window coverings take the dimmer groups, which include WindowCovering1 and
         // SwitchPower1, followed by energy metering.
         if (deviceType.equals("urn:schemas-micasaverde-com:device:WindowCovering:1")) {
            params = dimmerParams(device);
            if (params != null) {
               map.putAll(params);
            }

            extraParams = energyMeterParams(device);
            if (extraParams != null) {
               map.putAll(extraParams);
            }
            break;
         }
         break;
      case -1689593282:
         if (deviceType.equals("urn:schemas-micasaverde-com:device:GenericIO:1")) {
         }
         break;
      case -1487844543:
         // The ":1" dimmable RGB light type gets only the dimmer groups, while the ":2" type below
         // also gets energy metering.
         if (deviceType.equals("urn:schemas-upnp-org:device:DimmableRGBLight:1")) {
            extraParams = dimmerParams(device);
            if (extraParams != null) {
               map.putAll(extraParams);
            }
         }
         break;
      case -1487844542:
         if (deviceType.equals("urn:schemas-upnp-org:device:DimmableRGBLight:2")) {
            params = dimmerParams(device);
            if (params != null) {
               map.putAll(params);
            }

            extraParams = energyMeterParams(device);
            if (extraParams != null) {
               map.putAll(extraParams);
            }
         }
         break;
      case -1326138763:
         // Door, generic, smoke and flood sensor types all use the category-gated securityParams,
         // so a device of these types outside the "security_sensor" category adds nothing here.
         if (deviceType.equals("urn:schemas-micasaverde-com:device:DoorSensor:1")) {
            params = securityParams(device);
            if (params != null) {
               map.putAll(params);
            }
         }
         break;
      case -1216925711:
         if (deviceType.equals("urn:schemas-micasaverde-com:device:PowerMeter:1")) {
            params = energyMeterParams(device);
            if (params != null) {
               map.putAll(params);
            }
         }
         break;
      case -1060103194:
         // Water valves, like sirens and binary lights, take their Status from the switch item, or
         // from the barrier state when no switch item exists.
         if (deviceType.equals("urn:schemas-micasaverde-com:device:WaterValve:1")) {
            params = switchParams(device);
            if (params != null) {
               map.putAll(params);
            }
         }
         break;
      case -925643831:
         if (deviceType.equals("urn:schemas-micasaverde-com:device:IrTransmitter:1")) {
         }
         break;
      case -866835865:
         // Order matters here: thermostatModeParams replaces the seeded ZWaveDevice1 placeholder,
         // and the temperature, humidity and energy builders that follow each add their own
         // distinct service key.
         if (deviceType.equals("urn:schemas-upnp-org:device:HVAC_ZoneThermostat:1")) {
            extraParams = thermostatSetpointParams(device);
            if (extraParams != null) {
               map.putAll(extraParams);
            }

            extraParams = thermostatModeParams(device);
            if (extraParams != null) {
               map.putAll(extraParams);
            }

            extraParams = temperatureParams(device);
            if (extraParams != null) {
               map.putAll(extraParams);
            }

            extraParams = humidityParams(device);
            if (extraParams != null) {
               map.putAll(extraParams);
            }

            extraParams = energyMeterParams(device);
            if (extraParams != null) {
               map.putAll(extraParams);
            }
         }
         break;
      case -522282126:
         if (deviceType.equals("urn:schemas-micasaverde-com:device:GenericSensor:1")) {
            params = securityParams(device);
            if (params != null) {
               map.putAll(params);
            }
         }
         break;
      case -461587062:
         if (deviceType.equals("urn:schemas-micasaverde-com:device:SmokeSensor:1")) {
            params = securityParams(device);
            if (params != null) {
               map.putAll(params);
            }
         }
         break;
      case -460409847:
         if (deviceType.equals("urn:schemas-micasaverde-com:device:SceneController:1")) {
         }
         break;
      case -145131158:
         if (deviceType.equals("urn:schemas-upnp-org:device:BinaryLight:1")) {
            extraParams = switchParams(device);
            if (extraParams != null) {
               map.putAll(extraParams);
            }

            params = energyMeterParams(device);
            if (params != null) {
               map.putAll(params);
            }
         }
         break;
      case -49997543:
         if (deviceType.equals("urn:schemas-micasaverde-com:device:FloodSensor:1")) {
            params = securityParams(device);
            if (params != null) {
               map.putAll(params);
            }
         }
         break;
      case 678677612:
         if (deviceType.equals("urn:schemas-upnp-org:device:DimmableLight:1")) {
            params = dimmerParams(device);
            if (params != null) {
               map.putAll(params);
            }

            params = energyMeterParams(device);
            if (params != null) {
               map.putAll(params);
            }
         }
         break;
      case 712885894:
         if (deviceType.equals("urn:schemas-micasaverde-com:device:Siren:1")) {
            params = switchParams(device);
            if (params != null) {
               map.putAll(params);
            }
         }
         break;
      case 754599078:
         if (deviceType.equals("urn:schemas-micasaverde-com:device:DoorLock:1")) {
            params = doorLockParams(device);
            if (params != null) {
               map.putAll(params);
            }
         }
         break;
      case 783761336:
         if (deviceType.equals("urn:schemas-micasaverde-com:device:RemoteControl:1")) {
         }
         break;
      case 796914554:
         if (deviceType.equals("urn:schemas-micasaverde-com:device:HumiditySensor:1")) {
            params = humidityParams(device);
            if (params != null) {
               map.putAll(params);
            }
         }
         break;
      case 896899325:
         // Motion sensors fill SecuritySensor1 from their motion values instead of the
         // category-gated securityParams.
         if (deviceType.equals("urn:schemas-micasaverde-com:device:MotionSensor:1")) {
            params = motionParams(device);
            if (params != null) {
               map.putAll(params);
            }
         }
         break;
      case 1204807442:
         if (deviceType.equals("urn:schemas-upnp-org:device:DigitalSecurityCamera:1")) {
            params = cameraParams(device);
            if (params != null) {
               map.putAll(params);
            }
         }
         break;
      case 1814139441:
         // lightLevelParams runs after the common uvParams and shares its LightSensor1 key, so a
         // light reading replaces the UV group when both exist.
         if (deviceType.equals("urn:schemas-micasaverde-com:device:LightSensor:1")) {
            params = lightLevelParams(device);
            if (params != null) {
               map.putAll(params);
            }
         }
         break;
      case 2015122703:
         if (deviceType.equals("urn:schemas-micasaverde-com:device:TemperatureSensor:1")) {
            params = temperatureParams(device);
            if (params != null) {
               map.putAll(params);
            }
         }
      }

      // Each key maps to a whole group, and a group can be empty, as with an energy meter that has
      // no items or a camera without card and audio values.
      return map;
   }
}
