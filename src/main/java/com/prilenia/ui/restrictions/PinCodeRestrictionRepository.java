/*
 * Serves PIN codes and their daily and weekly restrictions for one device. It reads restriction
 * data from the items in the shared DataCoreManager.devicesArrayList and sends every change
 * through the PIN-code request source. Restriction deletes, the limit check and restriction adds
 * all go through buildRestrictionMap, which merges the daily and weekly item values into one list
 * per PIN-code key, in the order the items appear. deleteRestriction, isPinCodeValid and
 * addRestriction throw NoSuchElementException at call time, instead of returning an error, when no
 * device in the shared list has the given id.
 */
package com.prilenia.ui.restrictions;

import com.prilenia.core.DataCoreManager;
import com.prilenia.ui.device.icons.DeviceIconMapper;
import com.prilenia.ui8.repository.RepositoryBase;
import com.prilenia.ui8.controller.requests.HubDeviceRequests;
import com.prilenia.ui8.controller.requests.PinCodeRequests;
import com.prilenia.util.NumberUtils;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.CommonDeviceUtilsKt;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes.AddRestrictionModel;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.data.service.mios.ws.atom_device.pin_code.PinCodeMap;
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionDailyPinCode;
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCode;
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCodeMap;
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionWeeklyPinCode;
import com.lordemex.domain.repositories.base.PinCodeRepository;
import com.lordemex.domain.useCases.controllers.device.models.PinCodeList;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Implements PinCodeRepository on two request sources and an icon mapper, keeping no mutable state
 * of its own and reading device items from the static device list on each call.
 */
public final class PinCodeRestrictionRepository extends RepositoryBase implements PinCodeRepository {

    /**
     * Source for the full item list, used only by getPinCodes, where its errors are swallowed into
     * an empty list.
     */
    private final HubDeviceRequests deviceDataSource;
    /**
     * Turns the PIN-codes item value and the merged restriction map into the PinCodeList that
     * getPinCodes returns.
     */
    private final DeviceIconMapper deviceMapper;
    /**
     * Receives every write: adding and removing codes, and adding and deleting restrictions.
     */
    private final PinCodeRequests pinCodeDataSource;

    public PinCodeRestrictionRepository(HubDeviceRequests deviceNmaDataSource,
                                        DeviceIconMapper deviceEzloToMiosMapper,
                                        PinCodeRequests pinCodeNmaDataSource) {
        deviceDataSource = deviceNmaDataSource;
        deviceMapper = deviceEzloToMiosMapper;
        pinCodeDataSource = pinCodeNmaDataSource;
    }

    /**
     * Deletes one restriction of a PIN code, where restrictionPinCodeId is an index into the
     * merged list for pinCodeId rather than an id. For example, with the merged list [daily,
     * weekly] and index "1", the weekly entry is picked, the weekly item's id is looked up and the
     * request is flagged as weekly. The Single emits an empty string on success.
     */
    @Override
    public Single<String> deleteRestriction(String restrictionPinCodeId, String deviceId, String pinCodeId) {
        for (DeviceWithStaticData device : DataCoreManager.devicesArrayList) {
            boolean isCurrentDevice = Objects.equals(device.getDevice().id, deviceId);
            if (isCurrentDevice) {
                List<Item> refreshedItems = device.getItems();

                if (CommonDeviceUtilsKt.isNull(refreshedItems)) {
                    // A device with no items cannot resolve the restriction, so the Single fails
                    // instead of a map being built from nothing.
                    return Single.error(new Throwable());
                }

                RestrictionPinCodeMap map = buildRestrictionMap(refreshedItems, deviceId);
                // 0 is passed as the fallback value, which would select the first entry of the
                // merged list.
                int restrictionId = NumberUtils.parseInt(restrictionPinCodeId, 0);

                RestrictionPinCode r = null;
                List<RestrictionPinCode> list = map.getMapRestriction().get(pinCodeId);
                // An index outside the list, or a PIN code with no restrictions, leaves r null.
                // findPinCodeItemId then treats it as daily, and the weekly flag below is false.
                if (!Objects.isNull(list) && restrictionId >= 0 && restrictionId < list.size()) {
                    r = list.get(restrictionId);
                }

                String itemId;
                // findPinCodeItemId calls Optional.get, which throws NoSuchElementException when
                // the device has no restriction item of the needed name; that exception becomes an
                // error Single here.
                try {
                    itemId = findPinCodeItemId(r, refreshedItems);
                } catch (NoSuchElementException e) {
                    return Single.error(e);
                }

                // The index is sent together with the merged map it was taken from, and the weekly
                // flag comes from the type of the picked entry.
                return pinCodeDataSource.deleteRestrictionPinCode(itemId, pinCodeId, restrictionId,
                        r instanceof RestrictionWeeklyPinCode, map)
                        .map(any -> "");
            }
        }

        // Reached only when no device in the shared list has deviceId.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    // Merges the daily and weekly restriction maps stored in the items of the given device
    private RestrictionPinCodeMap buildRestrictionMap(List<Item> deviceItems, String deviceId) {
        // Keys are PIN-code ids. For example, a daily item holding {"3": [d1]} and a weekly item
        // holding {"3": [w1]} merge to {"3": [d1, w1]}.
        RestrictionPinCodeMap restrictionPinCodeMap = new RestrictionPinCodeMap();
        List<Item> restrictionItems = null;
        if (!Objects.isNull(deviceItems)) {
            // Items are matched by both device id and name here, unlike the name-only lookups
            // elsewhere in this class.
            restrictionItems = deviceItems
                        .stream()
                        .filter(item -> Objects.equals(item.getDeviceId(), deviceId) && (Objects.equals(item.getName(), ItemsNames.DAILY_RESTRICTION_PIN_CODE.getItemName()) || Objects.equals(item.getName(), ItemsNames.WEEKLY_RESTRICTION_PIN_CODE.getItemName())))
                        .collect(Collectors.toList());
        }

        if (!Objects.isNull(restrictionItems)) {
            List<Object> pinRestrictionMaps = restrictionItems.stream()
                    .map(item -> item.getValue())
                    .collect(Collectors.toList());
            for (Object value : pinRestrictionMaps) {
                // Item values of any other type are skipped and add nothing to the result.
                if (value instanceof RestrictionPinCodeMap) {
                    Map<String, List<RestrictionPinCode>> mapRestriction =
                            ((RestrictionPinCodeMap) value).getMapRestriction();
                    for (Map.Entry<String, List<RestrictionPinCode>> entry : mapRestriction.entrySet()) {
                        if (restrictionPinCodeMap.getMapRestriction().containsKey(entry.getKey())) {
                            List<RestrictionPinCode> pinCode = restrictionPinCodeMap.getMapRestriction()
                                    .get(entry.getKey());
                            if (!Objects.isNull(pinCode)) {
                                pinCode.addAll(entry.getValue());
                            }
                        } else {
                            // The first list for a key is copied, so later addAll calls extend the
                            // copy and this method never changes the items' own lists.
                            restrictionPinCodeMap.getMapRestriction()
                                    .put(entry.getKey(), new ArrayList<>(entry.getValue()));
                        }
                    }
                }
            }
        }

        // A null item list yields an empty map, and so does a list with no restriction items;
        // callers then find no list for any PIN code.
        return restrictionPinCodeMap;
    }

    /**
     * Returns the id of the first item named as the daily or the weekly restriction item, chosen
     * by the restriction's type, with a null restriction counted as daily. It returns the empty
     * string when the list is null or the matched item's id is null. Items are matched by name
     * only, not by device id.
     */
    private String findPinCodeItemId(RestrictionPinCode restrictionPinCode, List<Item> pinCodeList) {
        String restrictionItemId = "";
        if (restrictionPinCode instanceof RestrictionWeeklyPinCode) {
            if (!Objects.isNull(pinCodeList)) {
                Optional<Item> pinCodeItem = pinCodeList.stream()
                        .filter(tmpItemV -> Objects.equals(tmpItemV.getName(), ItemsNames.WEEKLY_RESTRICTION_PIN_CODE.getItemName()))
                        .findFirst();
                if (!Objects.isNull(pinCodeItem.get())) {
                    String tmpItemId = pinCodeItem.get().get_id();
                    if (!Objects.isNull(tmpItemId)) {
                        restrictionItemId = tmpItemId;
                    }
                }
            }
        } else {
            if (!Objects.isNull(pinCodeList)) {
                Optional<Item> pinCodeItem = pinCodeList.stream()
                        .filter(tmpItemV -> Objects.equals(tmpItemV.getName(), ItemsNames.DAILY_RESTRICTION_PIN_CODE.getItemName()))
                        .findFirst();
                if (!Objects.isNull(pinCodeItem.get())) {
                    String tmpItemId = pinCodeItem.get().get_id();
                    if (!Objects.isNull(tmpItemId)) {
                        restrictionItemId = tmpItemId;
                    }
                }
            }
        }

        return restrictionItemId;
    }

    /**
     * Returns true while the PIN code still has room under either limit. It counts the code's
     * daily and weekly entries in the merged map and compares each count with the
     * elementsMaxNumber of the first daily or weekly item. For example, a daily limit of 1 with 1
     * daily entry and a weekly limit of 2 with 1 weekly entry gives 1 > 1 false or 2 > 1 true, so
     * the result is true.
     */
    @Override
    public boolean isPinCodeValid(String deviceId, String pinCodeId) {
        Item restrictionDailyItem = null;
        Item restrictionWeeklyItem = null;

        for (DeviceWithStaticData device : DataCoreManager.devicesArrayList) {
            boolean isCurrentDevice = Objects.equals(device.getDevice().id, deviceId);
            if (isCurrentDevice) {
                List<Item> refreshedItemList = device.getItems();

                if (!Objects.isNull(refreshedItemList)) {
                     // The limit items are found by name alone, taking the first match in the
                     // device's item list.
                     restrictionDailyItem = refreshedItemList
                                .stream()
                                .filter(item -> Objects.equals(item.getName(), ItemsNames.DAILY_RESTRICTION_PIN_CODE.getItemName()))
                                .findFirst()
                                .orElse(null);
                }
                if (!Objects.isNull(refreshedItemList)) {
                     restrictionWeeklyItem = refreshedItemList
                                .stream()
                                .filter(item -> Objects.equals(item.getName(), ItemsNames.WEEKLY_RESTRICTION_PIN_CODE.getItemName()))
                                .findFirst()
                                .orElse(null);
                }

                RestrictionPinCodeMap restrictionPinCodeMap = buildRestrictionMap(refreshedItemList, deviceId);
                List<RestrictionPinCode> codeRestrictionList = restrictionPinCodeMap.getMapRestriction().get(pinCodeId);
                int dailyRestrictions = 0;
                if (!Objects.isNull(codeRestrictionList)) {
                    List<RestrictionPinCode> filteredList = codeRestrictionList.stream()
                            .filter(p -> p instanceof RestrictionDailyPinCode)
                            .collect(Collectors.toList());
                    dailyRestrictions = filteredList.size();
                }

                int weeklyRestrictions = 0;
                codeRestrictionList = restrictionPinCodeMap.getMapRestriction().get(pinCodeId);
                if (!Objects.isNull(codeRestrictionList)) {
                    List<RestrictionPinCode> filteredList = codeRestrictionList.stream()
                            .filter(p -> p instanceof RestrictionWeeklyPinCode)
                            .collect(Collectors.toList());
                    weeklyRestrictions = filteredList.size();
                }

                // When the limit item or its limit is missing, the limit is 1, so a code with no
                // restriction of that kind still has room (1 > 0).
                int dailyRestrictionMax = 1;
                if (Objects.nonNull(restrictionDailyItem) && !Objects.isNull(restrictionDailyItem.getElementsMaxNumber())) {
                    dailyRestrictionMax = restrictionDailyItem.getElementsMaxNumber();
                }

                int weeklyRestrictionMax = 1;
                if (Objects.nonNull(restrictionWeeklyItem) && !Objects.isNull(restrictionWeeklyItem.getElementsMaxNumber())) {
                    weeklyRestrictionMax = restrictionWeeklyItem.getElementsMaxNumber();
                }

                // valid while either the daily or the weekly limit has room left
                return dailyRestrictionMax > dailyRestrictions ||
                        weeklyRestrictionMax > weeklyRestrictions;
            }
        }

        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Fetches every item and picks the first one that belongs to deviceId and has the PIN-codes
     * name. Its value is mapped through deviceMapper together with the merged restriction map. A
     * failed fetch becomes an empty list, so both that case and a device without a PIN-codes item
     * end as a NoSuchElementException error on the Single, thrown inside map.
     */
    @Override
    public Single<PinCodeList> getPinCodes(String deviceId) {
        return deviceDataSource.getItems()
                .onErrorReturn(throwable -> new ArrayList<>())
                .map(tmpItemsArray -> {
                    for (Item item : tmpItemsArray) {
                        boolean isCurrentItem = Objects.equals(item.getDeviceId(), deviceId);

                        if (isCurrentItem) {
                            boolean isCurrentPinItem = Objects.equals(item.getName(), ItemsNames.PIN_CODES.getItemName());
                            if (isCurrentPinItem) {
                                // The merged map comes from the same fetched list as the PIN-codes
                                // item, not from the shared device list.
                                RestrictionPinCodeMap restrictionMap = buildRestrictionMap(tmpItemsArray, deviceId);

                                String itemsType = item.getValueType();
                                // A missing value type is treated as a dictionary.
                                if (Objects.isNull(itemsType)) {
                                    itemsType = ItemsNames.TYPE_DICTIONARY.getItemName();
                                }
                                // A value that is not a PinCodeMap is passed as null rather than
                                // cast.
                                return deviceMapper.toPinCodeList(
                                        item.getValue() instanceof PinCodeMap ? (PinCodeMap) item.getValue() : null,
                                        itemsType,
                                        item.get_id(), item.getUserCodeRestriction(), restrictionMap
                                );
                            }
                        }
                    }

                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                });
    }

    /**
     * Updates go through addPinCode for the given item id, and the response is replaced by an
     * empty string.
     */
    @Override
    public Single<String> updatePinCode(PinCode pinCode, String itemId) {
        return pinCodeDataSource.addPinCode(pinCode, itemId).map(any -> "");
    }

    /**
     * Completes when the remove request succeeds, dropping its response value.
     */
    @Override
    public Completable deletePinCode(PinCode pinCode, String itemId) {
        return pinCodeDataSource.removePinCode(pinCode, itemId).ignoreElement();
    }

    /**
     * Adds a restriction for the code restrictionModel.getUserCode() on device getDeviceNum().
     * Both restriction items must exist, and isPinCodeValid must report room before the request is
     * sent with both item ids and the current merged map. A failure becomes an error Single with
     * the fixed text error_max_restrictions or ERROR_RESTRICTION_ITEM_MISSING.
     */
    @Override
    public Single<String> addRestriction(AddRestrictionModel restrictionModel) {
        Item dailyPinCodeRestrictionItem = null;
        Item weeklyPinCodeRestrictionItem = null;
        for (DeviceWithStaticData device : DataCoreManager.devicesArrayList) {
            boolean isCurrentDevice = Objects.equals(device.getDevice().id, restrictionModel.getDeviceNum());
            if (isCurrentDevice) {
                List<Item> refreshedItems = device.getItems();

                if (!Objects.isNull(refreshedItems)) {
                    dailyPinCodeRestrictionItem = refreshedItems
                                .stream()
                                .filter(item -> Objects.equals(item.getName(), ItemsNames.DAILY_RESTRICTION_PIN_CODE.getItemName()))
                                .findFirst()
                                .orElse(null);
                }

                if (!Objects.isNull(refreshedItems)) {
                    weeklyPinCodeRestrictionItem = refreshedItems
                                .stream()
                                .filter(item -> Objects.equals(item.getName(), ItemsNames.WEEKLY_RESTRICTION_PIN_CODE.getItemName()))
                                .findFirst()
                                .orElse(null);
                }

                // Both items are required even for a restriction of one kind, since the request
                // receives both ids.
                if (!Objects.isNull(dailyPinCodeRestrictionItem) && !Objects.isNull(weeklyPinCodeRestrictionItem)) {
                    final RestrictionPinCodeMap restrictionMap = buildRestrictionMap(refreshedItems, restrictionModel.getDeviceNum());

                    // isPinCodeValid walks the shared list again and does not look at the kind
                    // being added, so room under the other limit is enough to pass.
                    if (isPinCodeValid(restrictionModel.getDeviceNum(), restrictionModel.getUserCode())) {
                        return pinCodeDataSource.addRestrictionPinCode(
                                restrictionModel,
                                restrictionMap,
                                dailyPinCodeRestrictionItem.get_id(),
                                weeklyPinCodeRestrictionItem.get_id()
                        ).map(any -> "");
                    } else {
                        return Single.error(new Throwable("error_max_restrictions"));
                    }
                } else {
                    return Single.error(new Throwable("ERROR_RESTRICTION_ITEM_MISSING"));
                }
            }
        }

        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
