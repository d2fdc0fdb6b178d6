/*
 * Builds a display label for a Trigger from the devices held in DataCoreManager.ezloDevices and
 * from localized string resources. formatLabel takes its base text from one of three sources.
 * User-lock triggers use the trigger name unless preferRawName is true. Triggers with arguments
 * get a composed "text argument unit" string. Any other trigger uses its name with the device
 * placeholder replaced by the device's name. The button placeholder is then filled from the value
 * of the trigger's item. The class holds no state and is reached through INSTANCE.
 */
package com.prilenia.actionbuilder;

import android.content.Context;

import com.lordemex.android.R;
import com.prilenia.core.AppUtils;
import com.prilenia.core.DataCoreManager;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.NmaTriggerMapper;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Argument;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.AtomTriggerType;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.FieldOptions;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField;
import com.lordemex.data.service.mios.ws.atom_device.ButtonState;
import com.lordemex.data.service.mios.ws.atom_device.Item;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Helpers for turning a {@link Trigger} model into a human readable label. */
public final class TriggerLabelFormatter {

  public static final TriggerLabelFormatter INSTANCE = new TriggerLabelFormatter();

  private TriggerLabelFormatter() {
  }

  /**
   * Linear search by id. Returns "" when no device matches or the match has no name.
   */
  private final String deviceNameById(final String id) {
    EzloDevice matchingDevice = null;
    for (EzloDevice device : DataCoreManager.ezloDevices) {
      if (Intrinsics.areEqual(device.get_id(), id)) {
        matchingDevice = device;
        break;
      }
    }
    if (matchingDevice != null) {
      String name = matchingDevice.getName();
      return name != null ? name : "";
    }
    return "";
  }

  /**
   * Joins the localized text, the first argument's label and the unit symbol of the trigger's item
   * with single spaces. The spaces stay even when a part is empty, so "Temp", "20" and "C" give
   * "Temp 20 C".
   */
  private final String buildTriggerLabel(final Trigger trigger) {
    String text = localizedText(trigger.getText()) + " " + argumentLabel(trigger);
    Item item = findTriggerItem(trigger);
    return text + " " + localizedText(NmaTriggerMapper.INSTANCE.getUnitSymbol(item));
  }

  private final Item findTriggerItem(final Trigger trigger) {
    // Find the device item that the trigger's item field points to.
    Iterable<SceneField> atomTriggers = trigger.getAtomTriggers();
    SceneField matchingAtom = null;
    if (atomTriggers != null) {
      for (SceneField atom : atomTriggers) {
        if (atom.isItem()) {
          matchingAtom = atom;
          break;
        }
      }
    }
    // Converts the item atom's value to text so it can be compared as a string with item ids. With
    // no item atom this becomes the text "null".
    String valueString = String.valueOf(matchingAtom != null ? matchingAtom.getValue() : null);

    // Flattens the items of every device, then returns the first item whose id matches, or null if
    // none does.
    List<Item> items = new ArrayList<>();
    for (EzloDevice device : DataCoreManager.ezloDevices) {
      CollectionsKt.addAll(items, device.getItems());
    }

    for (Item item : items) {
      if (Intrinsics.areEqual(item.get_id(), valueString)) {
        return item;
      }
    }
    return null;
  }

  private final String buttonNumberText(final Trigger trigger) {
    // Resolve whether the trigger's item holds button information such as a keypad push.
    Item item = findTriggerItem(trigger);
    Object value = item != null ? item.getValue() : null;
    ButtonState buttonState = value instanceof ButtonState ? (ButtonState) value : null;
    // Empty when the item is missing or its value is not a ButtonState.
    return buttonState != null ? String.valueOf(buttonState.getButtonNumber()) : "";
  }

  private final String localizedText(final Text text) {
    // Convert the string resource referenced by the Text model into localized UI copy.
    if (text == null) {
      return "";
    }

    Context context = Injection.provideContext();
    // Looks up a string resource named by langTag. An id above -1 is used. Otherwise the model's
    // raw text is returned, or "" if that is null.
    int identifier = AppUtils.getResourceId(text.langTag, R.string.class);
    if (identifier > -1) {
      String content = context.getResources().getString(identifier);
      return content;
    } else {
      return text.text != null ? text.text : "";
    }
  }

  private final String argumentLabel(final Trigger trigger) {
    // Build the descriptive argument label used alongside a trigger's base text.
    List<Argument> arguments = trigger.getArguments();
    if (arguments == null) {
      return "";
    }
    // Only the first argument is ever described.
    return arguments.isEmpty() ? "" : formatArgument(arguments.get(0), trigger);
  }

  /**
   * Checks run in a fixed order. An editable field gives the argument's value, and an option-item
   * field gives the trigger name. A field with options gives the localized label of the first
   * option whose value, as text, equals the argument value. Any other case, or a missing value,
   * gives "".
   */
  private String formatArgument(Argument argument, Trigger trigger) {
    SceneField sceneField = argument.getSceneField();
    String string = "";

    boolean isEditable = sceneField != null && sceneField.isEditable();
    if (isEditable) {
      String value = argument.getValue();
      if (value == null) {
        return string;
      } else {
        return value;
      }
    }

    boolean isOptionItemValue = sceneField != null && sceneField.hasOptionItemValue();
    if (isOptionItemValue) {
      String value = trigger.getName();
      if (value == null) {
        return string;
      } else {
        return value;
      }
    }

    boolean hasOptions = sceneField != null && sceneField.hasOptions();
    if (hasOptions) {
      Iterable<FieldOptions> fieldOptions = sceneField.getOptions();
      Text text = null;
      if (fieldOptions != null) {
        FieldOptions first = null;
        for (FieldOptions options : fieldOptions) {
          // String.valueOf turns each option value into text, and a null argument value never
          // matches.
          if (String.valueOf(options.getValue()).equals(argument.getValue())) {
            first = options;
            break;
          }
        }
        if (first != null) {
          text = first.getLabel();
        }
      }
      if (text == null) {
        return string;
      } else {
        return localizedText(text);
      }
    }
    return string;
  }

  private final boolean hasArguments(final Trigger trigger) {
    List<Argument> arguments = trigger.getArguments();
    return arguments != null ? !arguments.isEmpty() : false;
  }

  public final String formatLabel(final Trigger trigger, final boolean preferRawName) {
    // Compose the final trigger label by replacing placeholders with resolved values.
    String baseName = trigger.getName();

    // A trigger with a null name and no arguments yields null here, and the method then returns
    // "". A null device id is searched as an empty id.
    String rawLabel = trigger.getAtomSceneType() == AtomTriggerType.IS_USER_LOCK_OPERATION && !preferRawName ? trigger.getName()
        : hasArguments(trigger) ? buildTriggerLabel(trigger)
        : baseName == null ? null
        : StringsKt.replace(baseName, "_DEVICE_NAME_", deviceNameById(trigger.getDeviceId() != null ? trigger.getDeviceId() : ""),
            false);

    // The button number is looked up even when the label has no placeholder. The replacement is
    // case-sensitive because ignoreCase is false.
    return rawLabel != null ? StringsKt.replace(rawLabel, "_BUTTON_NUMBER_", buttonNumberText(trigger), false) : "";
  }

}
