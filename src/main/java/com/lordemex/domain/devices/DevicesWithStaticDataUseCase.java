/*
 * Joins the controller's devices with the user data's static data items and rooms, giving each
 * device a resolved state icon, a dynamic icon and its room. execute feeds three streams into
 * combineLatest, so the whole list is rebuilt whenever the device list, a changed static-data map
 * or a changed room list arrives. buildDevicesWithStaticData maps each device through
 * buildDeviceWithStaticData. That method picks icons with resolveStateIcon, which tests conditions
 * against the device's state variables through matchesCondition, matchesValue and compareResult.
 */
package com.lordemex.domain.devices;

import android.text.TextUtils;

import com.lordemex.data.service.mios.models.controller.userdata.device.DeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.icons.Condition;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.icons.StateIcon;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.useCases.sensors.models.DeviceStaticData;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.lordemex.domain.usecase.UseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DevicesWithStaticDataUseCase implements UseCase<List<DeviceWithStaticData>>
{
  /**
   * Looks up the state by the condition's service, then by its variable, and returns null when
   * either level is missing. httpDevice.states is dereferenced directly, so it must be non-null.
   */
  private static String getStateValue(HttpDevice httpDevice, Condition condition)
  {
    Map<String, HttpDeviceState> serviceStates = httpDevice.states.get(condition.service);
    if (serviceStates != null)
    {
      DeviceState state = serviceStates.get(condition.variable);
      if (state != null)
        return state.value;
    }
    return null;
  }

  private static DeviceWithStaticData buildDeviceWithStaticData(Map<String, StaticDataItem> itemsMap, HttpDevice httpDevice, Iterable<Room> rooms)
  {
    // Static items are keyed by the device's JSON file name. With no map or no entry, both icons
    // stay null and the device is still returned.
    StaticDataItem staticDataItem = itemsMap == null ? null : itemsMap.get(httpDevice.deviceJsonFilename);
    StateIcon stateIcon = null;
    StateIcon dynamicStateIcon = null;

    if (staticDataItem != null)
    {
      stateIcon = resolveStateIcon(httpDevice, staticDataItem.stateIcons, staticDataItem.defaultIcon);
      dynamicStateIcon = resolveStateIcon(httpDevice, staticDataItem.dynamicIcons, staticDataItem.defaultDynamicIcon);
    }

    DeviceStaticData staticData = new DeviceStaticData(stateIcon, dynamicStateIcon);

    Room room = null;

    if (rooms != null)
    {
      // Takes the first room whose id equals the device's roomPk, or null if none does;
      // TextUtils.equals also counts two nulls as equal. Blocking is immediate because the source
      // is an in-memory iterable.
      room = Observable.from(rooms)
                .firstOrDefault(null, it -> TextUtils.equals(it.id, httpDevice.roomPk))
                .toBlocking().first();
    }

    return new DeviceWithStaticData(httpDevice, staticDataItem, staticData, room, new ArrayList<>(), null);
  }

  @SuppressWarnings("Guava")
  private static List<DeviceWithStaticData> buildDevicesWithStaticData(Iterable<HttpDevice> devices,
                                                                       Map<String, StaticDataItem> itemsMap,
                                                                       Iterable<Room> rooms)
  {
    // Yields one entry per device in input order, built synchronously from the in-memory iterable.
    return Observable.from(devices)
              .map(it -> buildDeviceWithStaticData(itemsMap, it, rooms))
              .toList()
              .toBlocking()
              .firstOrDefault(new ArrayList<>());
  }

  /**
   * Walks the icons in list order. An icon whose only condition has a non-empty pnp equal to the
   * device's pnp is chosen and the walk stops. Otherwise a matching equality condition returns its
   * icon at once, and an icon whose conditions all match is remembered, with later full matches
   * replacing earlier ones. With no choice, a new StateIcon wrapping defaultIcon is returned, so
   * the result is never null.
   */
  private static StateIcon resolveStateIcon(HttpDevice httpDevice, List<StateIcon> stateIcons, String defaultIcon)
  {
    StateIcon resolvedStateIcon = null;
    if (stateIcons != null)
    {
      for (int i = 0, stateIconsSize = stateIcons.size(); i < stateIconsSize; i++)
      {
        StateIcon stateIcon = stateIcons.get(i);
        List<Condition> conditions = stateIcon.conditions;

        if (conditions != null)
        {

          // The pnp shortcut applies only to icons with exactly one condition.
          String pnp = conditions.size() == 1 ? conditions.get(0).pnp : null;
          if (!TextUtils.isEmpty(pnp) && TextUtils.equals(pnp, httpDevice.pnp))
          {
            resolvedStateIcon = stateIcon;
            break;
          }

          // Stays null for an empty condition list, so such an icon is never chosen by the
          // all-match rule; the first failed condition sets it to false for good.
          Boolean matchAllConditions = null;
          for (Condition condition : conditions)
          {
            if (matchesCondition(httpDevice, condition))
            {
              if (matchAllConditions == null)
                matchAllConditions = true;

              // A matching equality condition selects this icon right away
              if ("==".equals(condition.operator) || "=".equals(condition.operator))
                return stateIcon;
            }
            else
            {
              matchAllConditions = false;
            }
          }

          // The outer loop keeps going after this, so a later icon whose conditions all match
          // overrides this one.
          if (matchAllConditions != null && matchAllConditions)
            resolvedStateIcon = stateIcon;
        }
      }
    }

    if (resolvedStateIcon == null)
      resolvedStateIcon = new StateIcon(defaultIcon, null, null);

    return resolvedStateIcon;
  }

  /**
   * Maps a compareTo-style result onto the operator; "=" is treated as "==", and an unknown
   * operator gives false.
   */
  private static boolean compareResult(String operator, int result)
  {
    boolean match = false;

    // Only non-empty operators arrive here, because matchesCondition rejects an empty operator
    // first; a null string in this switch would throw.
    switch (operator)
    {
      case "<":
        match = result < 0;
        break;
      case ">":
        match = result > 0;
        break;
      case "<=":
        match = result <= 0;
        break;
      case ">=":
        match = result >= 0;
        break;
      case "=":
      case "==":
        match = result == 0;
        break;
      case "!=":
        match = result != 0;
        break;
    }

    return match;
  }

  /**
   * An empty operator matches any value. Example: device value "10", condition ">" "9": both
   * parse, compareTo gives 1, so it matches, whereas a string comparison would put "10" first.
   * Example: device value null against "1" gives -1, so "<" and "!=" match.
   */
  private static boolean matchesValue(String left, String right, String operator)
  {
    if (TextUtils.isEmpty(operator))
      return true;

    Long leftParsed = ParseUtils.safeParseLong(left, null);
    Long rightParsed = ParseUtils.safeParseLong(right, null);

    // Numeric comparison when both values parse as longs, otherwise nulls first and then lexicographic
    int result = leftParsed != null && rightParsed != null ?
      leftParsed.compareTo(rightParsed) :
      (left == null && right == null ?
        0 :
        (left == null ?
          -1 :
          (right == null ?
            1 :
            left.compareTo(right))));

    return compareResult(operator, result);
  }

  /**
   * Fails when service, variable or operator is empty. A category or subCategory of -1 is a
   * wildcard; any other value must equal the device's categoryNum or subcategoryNum. Only then is
   * the device's state value compared with condition.value.
   */
  private static boolean matchesCondition(HttpDevice httpDevice, Condition condition)
  {
    boolean anyMatch = TextUtils.isEmpty(condition.service) ||
      TextUtils.isEmpty(condition.variable) ||
      TextUtils.isEmpty(condition.operator);

    anyMatch = !anyMatch;

    if (anyMatch)
    {
      boolean isCategoryThere = condition.category == -1 || condition.category == httpDevice.categoryNum;
      anyMatch = isCategoryThere;
    }
    if (anyMatch)
    {
      boolean isSubCategoryThere = condition.subCategory == -1 || condition.subCategory == httpDevice.subcategoryNum;
      anyMatch = isSubCategoryThere;
    }

    if (anyMatch)
    {
      String deviceStateValue = getStateValue(httpDevice, condition);

      boolean matched = matchesValue(deviceStateValue, condition.value, condition.operator);

      return matched;
    }

    return false;
  }

  @Override
  public Observable<List<DeviceWithStaticData>> execute()
  {
    // Both sources are observed on the io scheduler before the build step in combineLatest runs.
    Observable<List<HttpDevice>> devices = new HttpDevicesUseCase()
      .execute()
      .observeOn(Schedulers.io());
    Observable<HttpUserData> userData = new CurrentUserDataLoader()
      .execute()
      .observeOn(Schedulers.io());

    // distinctUntilChanged compares with equals, so a user-data emission carrying an equal
    // static-data map does not trigger a rebuild. A null map is passed on and handled in
    // buildDeviceWithStaticData.
    Observable<Map<String, StaticDataItem>> staticDataItems = userData.map((Func1<HttpUserData, Map<String, StaticDataItem>>)data ->
    {
      return data == null ?
        null :
        data.staticDataItems;
    }).distinctUntilChanged();

    // Same de-duplication for rooms; a null room list leaves every device's room null.
    Observable<List<Room>> rooms = userData.map((Func1<HttpUserData, List<Room>>)data ->
    {
      return data == null ?
        null :
        data.rooms;
    }).distinctUntilChanged();

    // combineLatest emits nothing until devices, static data and rooms have each emitted at least
    // once; after that, every emission from any of them rebuilds the full list.
    return Observable
      .combineLatest(
      devices,
      staticDataItems,
      rooms,
      (devicesIt, staticDataItemsIt, roomsIt) ->
      {
        return buildDevicesWithStaticData(devicesIt, staticDataItemsIt, roomsIt);
      })
      .compose(RxUtils.applySchedulers());
  }
}
