/*
 * Builds the static UI description of a hub device. The result is a StaticDataItem that carries
 * the device type, the default icon, an empty events list and one "flash" tab, whose controls are
 * chosen from the device's items and its category. buildDeviceItem is the public entry point; it
 * calls buildTabs, which calls buildControls, so every build recomputes the controls from the
 * device object passed in. buildControls first looks for a light or UV item. Failing that, it
 * turns the device's category and subcategory into numbers through DeviceIconMapper and picks a
 * control set for that number pair. Nothing is kept between calls except the singleton instance
 * itself.
 */
package com.prilenia.ui.device.icons;

import com.prilenia.devicegroups.DeviceStateUtils;
import com.prilenia.devicecommands.ControlStateCommands;
import com.prilenia.devicecommands.DeviceControlFactory;
import com.prilenia.ui8.control.factory.items.ColorConfigs;
import com.prilenia.ui8.control.factory.items.DeviceConfig;
import com.prilenia.ui8.control.factory.items.HumidityConfigs;
import com.prilenia.ui8.control.factory.items.LightLevelConfigs;
import com.prilenia.ui8.control.factory.items.LuxConfigs;
import com.prilenia.ui8.control.factory.items.PowerConfigs;
import com.prilenia.ui8.control.factory.items.SecurityDeviceConfigs;
import com.prilenia.ui8.device.staticdata.control.config.SwitchConfigs;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.CommonDeviceUtilsKt;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsGetterKt;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.StaticDataTab;
import com.lordemex.data.service.mios.ws.atom_device.Item;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceStaticDataFactory {

   /**
    * Single shared instance; the private constructor below stops any other instance being made,
    * and the class holds no fields that calls could share.
    */
   public static final DeviceStaticDataFactory INSTANCE = new DeviceStaticDataFactory();

   private DeviceStaticDataFactory() {
   }

   /**
    * Returns the controls for the flash tab. A light item takes precedence over a UV item, and a
    * UV item over the category pair. A pair not listed below, or a category or subcategory name
    * missing from the mapper's tables, matches no branch and yields an empty list. Some branches
    * return at once and others assign controls and fall through to the final return; the result is
    * the same either way.
    */
   private final List<DeviceControl> buildControls(EzloDevice device) {
      // A new factory per call, so control objects are not reused between devices.
      DeviceControlFactory controlFactory = new DeviceControlFactory();
      // Checked before any category lookup, so any device with a light item gets the two lux
      // controls (state, then value) whatever its category.
      if (CommonDeviceUtilsKt.isNotNull(ItemsGetterKt.getLightItem(device))) {
         return CollectionsKt.listOf(controlFactory.createSensorStateControl(LuxConfigs.getLux()), controlFactory.createSensorValueControl(LuxConfigs.getLux()));
      }
      // Reached only when there is no light item; a UV item gets the light-level config, not the
      // lux config.
      if (CommonDeviceUtilsKt.isNotNull(ItemsGetterKt.getUVItem(device))) {
         return CollectionsKt.listOf(controlFactory.createSensorStateControl(LightLevelConfigs.getLightLevel()), controlFactory.createSensorValueControl(LightLevelConfigs.getLightLevel()));
      }
      // (category id, subcategory id) of the device selects the set of controls
      DeviceIconMapper.Companion mapper = DeviceIconMapper.Companion;
      // A name missing from either map gives a null component, for example (null, 1), which equals
      // none of the integer pairs below. areEqual compares the pairs by value, so boxed Integers
      // from the maps match the literal numbers.
      Pair<Integer, Integer> key = TuplesKt.to(mapper.getCategoryNums().get(device.getCategory()), mapper.getSubcategoryNums().get(device.getSubcategory()));
      List<DeviceControl> controls;
      // Subcategories 1 through 6 of category 4 all get the same single armed-state control built
      // from the security sensor states.
      if (Intrinsics.areEqual(key, TuplesKt.to(4, 1))) {
         controls = CollectionsKt.listOf(controlFactory.createStateControl(SecurityDeviceConfigs.getArmed(), ControlStateCommands.factory.securitySensorStates()));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(4, 5))) {
         controls = CollectionsKt.listOf(controlFactory.createStateControl(SecurityDeviceConfigs.getArmed(), ControlStateCommands.factory.securitySensorStates()));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(4, 3))) {
         controls = CollectionsKt.listOf(controlFactory.createStateControl(SecurityDeviceConfigs.getArmed(), ControlStateCommands.factory.securitySensorStates()));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(4, 2))) {
         controls = CollectionsKt.listOf(controlFactory.createStateControl(SecurityDeviceConfigs.getArmed(), ControlStateCommands.factory.securitySensorStates()));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(4, 4))) {
         controls = CollectionsKt.listOf(controlFactory.createStateControl(SecurityDeviceConfigs.getArmed(), ControlStateCommands.factory.securitySensorStates()));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(4, 6))) {
         controls = CollectionsKt.listOf(controlFactory.createStateControl(SecurityDeviceConfigs.getArmed(), ControlStateCommands.factory.securitySensorStates()));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(2, 2))) {
         // Each category 2 pair pairs a power-switch state control, tied to the first item whose
         // name equals DIMMER_ITEM_NAME, with a dimmer control. For (2,2) and (2,3) these two are
         // the only controls. If no item matches, dimmerItem stays null and is passed to
         // dimmerStates as it is.
         DeviceConfig config = PowerConfigs.getPowerSwitch();
         Item dimmerItem = null;
         // The loop stops at the first match, so a later item with the same name is ignored.
         for (Item item : device.getItems()) {
            if (Intrinsics.areEqual(item.getName(), ItemsNames.DIMMER_ITEM_NAME.getItemName())) {
               dimmerItem = item;
               break;
            }
         }
         return CollectionsKt.listOf(controlFactory.createStateControl(config, ControlStateCommands.factory.dimmerStates(dimmerItem)), controlFactory.createDimmerControl(device));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(2, 3))) {
         DeviceConfig config = PowerConfigs.getPowerSwitch();
         Item dimmerItem = null;
         for (Item item : device.getItems()) {
            if (Intrinsics.areEqual(item.getName(), ItemsNames.DIMMER_ITEM_NAME.getItemName())) {
               dimmerItem = item;
               break;
            }
         }
         return CollectionsKt.listOf(controlFactory.createStateControl(config, ControlStateCommands.factory.dimmerStates(dimmerItem)), controlFactory.createDimmerControl(device));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(2, 4))) {
         DeviceConfig config = PowerConfigs.getPowerSwitch();
         Item dimmerItem = null;
         for (Item item : device.getItems()) {
            if (Intrinsics.areEqual(item.getName(), ItemsNames.DIMMER_ITEM_NAME.getItemName())) {
               dimmerItem = item;
               break;
            }
         }
         // (2,4) adds a line break and then three color-mode controls in the fixed order warm,
         // cold, rgb, giving six controls in all.
         return CollectionsKt.listOf(controlFactory.createStateControl(config, ControlStateCommands.factory.dimmerStates(dimmerItem)), controlFactory.createDimmerControl(device), controlFactory.createLineBreak(), controlFactory.createColorModeControl(device, ColorConfigs.getColorState(), "warm"), controlFactory.createColorModeControl(device, ColorConfigs.getColorState(), "cold"), controlFactory.createColorModeControl(device, ColorConfigs.getColorState(), "rgb"));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(2, 1))) {
         DeviceConfig config = PowerConfigs.getPowerSwitch();
         Item dimmerItem = null;
         for (Item item : device.getItems()) {
            if (Intrinsics.areEqual(item.getName(), ItemsNames.DIMMER_ITEM_NAME.getItemName())) {
               dimmerItem = item;
               break;
            }
         }
         // falls back to the "switch" item, then to an empty item
         if (dimmerItem == null) {
            for (Item item : device.getItems()) {
               if (Intrinsics.areEqual(item.getName(), "switch")) {
                  dimmerItem = item;
                  break;
               }
            }
            if (dimmerItem == null) {
               dimmerItem = new Item();
            }
         }
         // Yields the same six controls, in the same order, as the (2,4) branch.
         return CollectionsKt.listOf(controlFactory.createStateControl(config, ControlStateCommands.factory.dimmerStates(dimmerItem)), controlFactory.createDimmerControl(device), controlFactory.createLineBreak(), controlFactory.createColorModeControl(device, ColorConfigs.getColorState(), "warm"), controlFactory.createColorModeControl(device, ColorConfigs.getColorState(), "cold"), controlFactory.createColorModeControl(device, ColorConfigs.getColorState(), "rgb"));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(3, 1))) {
         // Subcategories 0, 1, 2, 3, 4 and 5 of category 3 each build one power-switch control
         // from switchStates on the first item named by SWITCH_ITEM_NAME. That item may be null
         // when none matches. (3,6) is not listed, so it falls through to the empty result.
         DeviceConfig config = PowerConfigs.getPowerSwitch();
         Item switchItem = null;
         for (Item item : device.getItems()) {
            if (Intrinsics.areEqual(item.getName(), ItemsNames.SWITCH_ITEM_NAME.getItemName())) {
               switchItem = item;
               break;
            }
         }
         return CollectionsKt.listOf(controlFactory.createStateControl(config, ControlStateCommands.factory.switchStates(switchItem)));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(3, 2))) {
         DeviceConfig config = PowerConfigs.getPowerSwitch();
         Item switchItem = null;
         for (Item item : device.getItems()) {
            if (Intrinsics.areEqual(item.getName(), ItemsNames.SWITCH_ITEM_NAME.getItemName())) {
               switchItem = item;
               break;
            }
         }
         return CollectionsKt.listOf(controlFactory.createStateControl(config, ControlStateCommands.factory.switchStates(switchItem)));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(3, 3))) {
         DeviceConfig config = PowerConfigs.getPowerSwitch();
         Item switchItem = null;
         for (Item item : device.getItems()) {
            if (Intrinsics.areEqual(item.getName(), ItemsNames.SWITCH_ITEM_NAME.getItemName())) {
               switchItem = item;
               break;
            }
         }
         return CollectionsKt.listOf(controlFactory.createStateControl(config, ControlStateCommands.factory.switchStates(switchItem)));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(3, 4))) {
         DeviceConfig config = PowerConfigs.getPowerSwitch();
         Item switchItem = null;
         for (Item item : device.getItems()) {
            if (Intrinsics.areEqual(item.getName(), ItemsNames.SWITCH_ITEM_NAME.getItemName())) {
               switchItem = item;
               break;
            }
         }
         return CollectionsKt.listOf(controlFactory.createStateControl(config, ControlStateCommands.factory.switchStates(switchItem)));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(3, 5))) {
         DeviceConfig config = PowerConfigs.getPowerSwitch();
         Item switchItem = null;
         for (Item item : device.getItems()) {
            if (Intrinsics.areEqual(item.getName(), ItemsNames.SWITCH_ITEM_NAME.getItemName())) {
               switchItem = item;
               break;
            }
         }
         return CollectionsKt.listOf(controlFactory.createStateControl(config, ControlStateCommands.factory.switchStates(switchItem)));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(3, 7))) {
         // (3,7) differs from the other category 3 branches only in its config: it starts with the
         // standard switch config and swaps it for the econet config when isLegacyDevice returns
         // true for the device type id.
         DeviceConfig config = SwitchConfigs.standard();
         Boolean isEconet = DeviceStateUtils.isLegacyDevice(device.getDeviceTypeId());
         // Throws if isLegacyDevice returns null, so the unboxing in the following if never sees
         // null.
         Intrinsics.checkNotNullExpressionValue(isEconet, "isEconetManufacturer(deviceTypeId)");
         if (isEconet) {
            config = SwitchConfigs.econet();
         }
         Item switchItem = null;
         for (Item item : device.getItems()) {
            if (Intrinsics.areEqual(item.getName(), ItemsNames.SWITCH_ITEM_NAME.getItemName())) {
               switchItem = item;
               break;
            }
         }
         return CollectionsKt.listOf(controlFactory.createStateControl(config, ControlStateCommands.factory.switchStates(switchItem)));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(3, 0))) {
         DeviceConfig config = PowerConfigs.getPowerSwitch();
         Item switchItem = null;
         for (Item item : device.getItems()) {
            if (Intrinsics.areEqual(item.getName(), ItemsNames.SWITCH_ITEM_NAME.getItemName())) {
               switchItem = item;
               break;
            }
         }
         return CollectionsKt.listOf(controlFactory.createStateControl(config, ControlStateCommands.factory.switchStates(switchItem)));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(24, 0))) {
         // A mutable list built step by step, so each control appears only when its source exists.
         // The order is toggle, then primary, then secondary. A device with no switch item and no
         // optional controls gets an empty list.
         controls = new ArrayList<>();
         Item switchItem = null;
         for (Item item : device.getItems()) {
            if (Intrinsics.areEqual(item.getName(), ItemsNames.SWITCH_ITEM_NAME.getItemName())) {
               switchItem = item;
               break;
            }
         }
         if (switchItem != null) {
            // Uses switchToggleStates rather than the switchStates used by category 3, and only
            // when a switch item was found.
            controls.add(controlFactory.createStateControl(PowerConfigs.getPowerSwitch(), ControlStateCommands.factory.switchToggleStates(switchItem)));
         }
         DeviceControl control = controlFactory.createOptionalPrimaryControl(device);
         if (control != null) {
            controls.add(control);
         }
         DeviceControl secondControl = controlFactory.createOptionalSecondaryControl(device);
         if (secondControl != null) {
            controls.add(secondControl);
         }
         return controls;
      } else if (Intrinsics.areEqual(key, TuplesKt.to(7, 0))) {
         // Looks up the lock by the literal name "door_lock"; lockItem stays null when no item has
         // that name.
         DeviceConfig config = SecurityDeviceConfigs.getDoorLock();
         Item lockItem = null;
         for (Item item : device.getItems()) {
            if (Intrinsics.areEqual(item.getName(), "door_lock")) {
               lockItem = item;
               break;
            }
         }
         return CollectionsKt.listOf(controlFactory.createStateControl(config, ControlStateCommands.factory.doorLockStates(lockItem)));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(5, 2)) || Intrinsics.areEqual(key, TuplesKt.to(5, 1))) {
         // Both subcategories yield the climate controls followed by the setpoint controls, joined
         // into one new list.
         controls = CollectionsKt.plus(controlFactory.createClimateControls(device), controlFactory.createClimateSetpointControls(device));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(8, 1))) {
         controls = controlFactory.createWindowCoveringControls(device);
      } else if (Intrinsics.areEqual(key, TuplesKt.to(17, 0))) {
         // Temperature lists its value control before its state control, the reverse of the
         // humidity and lux branches below.
         controls = CollectionsKt.listOf(controlFactory.createSensorValueControl(SecurityDeviceConfigs.getTemperature()), controlFactory.createSensorStateControl(SecurityDeviceConfigs.getTemperature()));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(16, 0))) {
         controls = CollectionsKt.listOf(controlFactory.createSensorStateControl(HumidityConfigs.getHumidity()), controlFactory.createSensorValueControl(HumidityConfigs.getHumidity()));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(18, 0))) {
         controls = CollectionsKt.listOf(controlFactory.createSensorStateControl(LuxConfigs.getLux()), controlFactory.createSensorValueControl(LuxConfigs.getLux()));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(32, 0))) {
         // The garage door config is paired with states from the first item named BARRIER; that
         // item is null when the device has none.
         DeviceConfig config = SecurityDeviceConfigs.getGarageDoor();
         Item barrierItem = null;
         for (Item item : device.getItems()) {
            if (Intrinsics.areEqual(item.getName(), ItemsNames.BARRIER.getItemName())) {
               barrierItem = item;
               break;
            }
         }
         return CollectionsKt.listOf(controlFactory.createStateControl(config, ControlStateCommands.factory.barrierStates(barrierItem)));
      } else if (Intrinsics.areEqual(key, TuplesKt.to(6, 1))) {
         // Camera subcategories 1, 2 and 3 all use the same factory-built camera controls.
         controls = controlFactory.createCameraControls(device);
      } else if (Intrinsics.areEqual(key, TuplesKt.to(6, 2))) {
         controls = controlFactory.createCameraControls(device);
      } else if (Intrinsics.areEqual(key, TuplesKt.to(6, 3))) {
         controls = controlFactory.createCameraControls(device);
      } else if (Intrinsics.areEqual(key, TuplesKt.to(12, 0))) {
         Item switchItem = null;
         for (Item item : device.getItems()) {
            if (Intrinsics.areEqual(item.getName(), ItemsNames.SWITCH_ITEM_NAME.getItemName())) {
               switchItem = item;
               break;
            }
         }
         // Unlike category 3, a missing switch item here yields no controls at all rather than a
         // control built from a null item.
         if (switchItem == null) {
            return CollectionsKt.emptyList();
         }
         // One power-switch control whose state list holds a single sensor state, built from the
         // switch item and the generic-sensor type string.
         return CollectionsKt.listOf(controlFactory.createStateControl(PowerConfigs.getPowerSwitch(), CollectionsKt.listOf(ControlStateCommands.factory.sensorState(switchItem, "urn:schemas-micasaverde-com:device:GenericSensor:1"))));
      } else {
         controls = CollectionsKt.emptyList();
      }

      return controls;
   }

   private final List<StaticDataTab> buildTabs(EzloDevice device) {
      // The returned list always holds exactly one tab, of type "flash", whose controls are
      // rebuilt from the device on each call.
      return CollectionsKt.listOf(new StaticDataTab.Builder().setTabType("flash").setControl(this.buildControls(device)).build());
   }

   public final StaticDataItem buildDeviceItem(EzloDevice ezloDevice, String deviceType, String defaultIcon) {
      // All three arguments are checked before any work begins, so a null argument throws before
      // any controls are built.
      Intrinsics.checkNotNullParameter(ezloDevice, "ezloDevice");
      Intrinsics.checkNotNullParameter(deviceType, "deviceType");
      Intrinsics.checkNotNullParameter(defaultIcon, "defaultIcon");
      // The events list is always a new, empty ArrayList; only the tabs depend on ezloDevice,
      // while the type and icon are copied in from the arguments.
      StaticDataItem item = new StaticDataItem.Builder().setEventsList(new ArrayList<>()).setTabs(this.buildTabs(ezloDevice)).setDeviceType(deviceType).setDefaultIcon(defaultIcon).build();
      Intrinsics.checkNotNullExpressionValue(item, "Builder()\n              \u2026\n                .build()");
      return item;
   }

}
