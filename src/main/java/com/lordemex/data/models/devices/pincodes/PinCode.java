/*
 * Models one pin code, built either from JSON through the Jackson annotations or from a
 * tab-separated text dump by convertToPinCodesList, and converts its restrictions into request
 * models for sending. The text parser walks fields by position with one iterator, so the order of
 * user id, active flag, dates, pin, name and restriction groups matters. Restriction types are
 * normalised through PinCodeRestrictionModel.getTypeRestriction, which lets the daily, weekly and
 * overall type queries accept both one-letter codes and display names. initializeRestrictions
 * fills each restriction's startTime and endTime from its start and stop TimeRestriction values.
 */
package com.lordemex.data.models.devices.pincodes;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.PinCodeRestrictionsModel;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.RequestPinManagementCenterModel;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.TimeRestriction;
import com.lordemex.data.utils.ParseUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;

@JsonIgnoreProperties
public final class PinCode extends BaseItemPinManagement implements Parcelable {

    /**
     * Marker tags at the start of a text dump; convertToPinCodesList strips them and picks the
     * field layout by which one is present, checking VERSION_2 first.
     */
    public static final String VERSION_2 = "<VERSION=2>";
    public static final String VERSION_3 = "<VERSION=3>";
    /**
     * Display names for restriction types; getRestrictionsType returns MIX_RESTRICTIONS when a
     * pin's restrictions differ and DEFAULT_RESTRICTIONS when it has none.
     */
    public static final String MIX_RESTRICTIONS = "Restriction";
    public static final String DAILY_RESTRICTIONS = "Daily";
    public static final String WEEKLY_RESTRICTIONS = "Weekly";
    public static final String ONE_TIME_RESTRICTIONS = "One Time";
    public static final String DEFAULT_RESTRICTIONS = "Always";
    /**
     * Fields within one dump entry are separated by commas or semicolons, and entries by
     * TAB_SPLITER.
     */
    public static final String REGEX_PIN_CODE = "[,;]";
    public static final String TAB_SPLITER = "\t";
    public String valueType;


    /**
     * The JSON slot doubles as the id used by equals, where it is compared ignoring case.
     */
    @JsonProperty("slot")
    public String userCodeId;

    /**
     * Set only by the text parser: the first tab field of a VERSION_3 dump, and empty for
     * VERSION_2.
     */
    public String nextAvailableUserCodeId;
    public String active;
    public String dateAdded;
    public String dateUsed;
    /**
     * Accepts either value or code as the JSON key on input.
     */
    @JsonAlias({"value", "code"})
    @JsonProperty("value")
    public String pinCode;
    @JsonProperty("name")
    public String name;

    @JsonProperty("restrictions")
    public List<PinCodeRestrictionModel> pinCodeRestriction = new ArrayList<>();
    @JsonProperty("once")
    public boolean once;
    @JsonProperty("on_device")
    public List<PinCodeAssignDeviceModel> onDevice;
    /**
     * Defaults to DEFAULT_RESTRICTIONS; the text parser overwrites it with the type of the last
     * daily or weekly restriction it reads, while one-time and other codes leave it unchanged.
     */
    public String restrictionType = DEFAULT_RESTRICTIONS;
    @JsonProperty("desync")
    public boolean desync;
    @JsonProperty("pending")
    public boolean pending;
    public boolean isChecked = false;
    public boolean isAssociatedWithOfflineDevice = false;
    public String deviceId;
    public Integer weeklyRestrictionMaxNrSlots;
    public Integer dailyRestrictionMaxNrSlots;

    /**
     * Builds one request per pin, setting only its name, the shared action and its restrictions as
     * converted by getRestrictionPinCode; a null restriction list leaves restrictionModels unset
     * rather than empty.
     */
    public static List<RequestPinManagementCenterModel> convertToRequestModel(String action, PinCode... pinCodes) {
        List<RequestPinManagementCenterModel> listModel = new ArrayList<>();
        for (PinCode pinCode : pinCodes) {
            RequestPinManagementCenterModel requestModel = new RequestPinManagementCenterModel();
            requestModel.name = pinCode.name;
            requestModel.action = action;
            if (pinCode.pinCodeRestriction != null) {
                requestModel.restrictionModels = getRestrictionPinCode(pinCode.pinCodeRestriction);
            }
            listModel.add(requestModel);
        }
        return listModel;
    }

    /**
     * Parses a text dump into pins tagged with deviceId. Example: <VERSION=3>9, a tab, then
     * 4,1,0,0,1111,Ann gives one pin with nextAvailableUserCodeId 9, id 4, active 1, both dates 0,
     * code 1111 and name Ann. A dump with neither tag yields an empty list.
     */
    public static List<PinCode> convertToPinCodesList(String pinCode, String deviceId) {
        List<String> itemsList;
        String nextAvailableCodeId = "";
        List<PinCode> listPins = new ArrayList<>();
        if (pinCode.contains(VERSION_2)) {
            pinCode = pinCode.replace(VERSION_2, "");
            itemsList = Arrays.asList(pinCode.split(TAB_SPLITER));
            for (int i = 0; i < itemsList.size(); i++) {
                List<String> itemList = Arrays.asList(itemsList.get(i).split(REGEX_PIN_CODE));
                // Entries with two or fewer fields, such as an empty piece between two tabs, are
                // skipped instead of producing empty pins.
                if (itemList.size() > 2) {
                    listPins.add(createPinCodeItem(false, nextAvailableCodeId, Arrays.asList(itemsList.get(i).split(REGEX_PIN_CODE)), deviceId));
                }
            }
        } else if (pinCode.contains(VERSION_3)) {
            pinCode = pinCode.replace(VERSION_3, "");
            itemsList = Arrays.asList(pinCode.split(TAB_SPLITER));
            // In VERSION_3 the first tab field is the next free user code id, not a pin, so the
            // loop starts at index 1.
            nextAvailableCodeId = itemsList.get(0);
            for (int i = 1; i < itemsList.size(); i++) {
                List<String> itemList = Arrays.asList(itemsList.get(i).split(REGEX_PIN_CODE));
                if (itemList.size() > 2) {
                    listPins.add(createPinCodeItem(true, nextAvailableCodeId, itemList, deviceId));
                }
            }
        }
        return listPins;
    }

    /**
     * Reads fields strictly in order and stops wherever the entry runs out: user id, active,
     * dateAdded and dateUsed (VERSION_3 only), pin, name, then repeating restriction groups of
     * slot, slotLock and type followed by type-specific fields.
     */
    private static PinCode createPinCodeItem(boolean isVersion3, String nextAvailableCodeId, List<String> itemsList, String deviceId) {
        PinCode pinCode = new PinCode();
        String type;
        pinCode.nextAvailableUserCodeId = nextAvailableCodeId;
        ListIterator<String> iterator = itemsList.listIterator();
        if (iterator.hasNext())
            pinCode.userCodeId = iterator.next(); //user id
        if (iterator.hasNext())
            pinCode.active = iterator.next(); // active yes/no
        if (isVersion3) {
            if (iterator.hasNext())
                pinCode.dateAdded = iterator.next(); // date added
            if (iterator.hasNext())
                pinCode.dateUsed = iterator.next(); // date used
        }

        if (iterator.hasNext())
            pinCode.pinCode = iterator.next(); // pin code
        if (iterator.hasNext())
            pinCode.name = iterator.next(); // name

        // Replaces the field default so each parsed pin gets its own list, which stays empty when
        // the entry has no restriction fields.
        pinCode.pinCodeRestriction = new ArrayList<>();
        PinCodeRestrictionModel data;
        // Each pass consumes one restriction group; a group is kept only if its type field was
        // present, so a trailing slot or slotLock on its own is dropped.
        while (iterator.hasNext()) {
            data = new PinCodeRestrictionModel();
            if (iterator.hasNext())        //restrictions slot id
                data.slot = iterator.next();
            if (iterator.hasNext())       //restrictions slot_lock id
                data.slotLock = iterator.next();
            if (iterator.hasNext()) {     //restrictions type
                // An unrecognised type consumes no further fields, so any extra fields that follow
                // are read as the next group's slot and slotLock.
                switch (type = iterator.next()) {       // type 't'(daily) or 'w' weekly
                    case "w":
                        pinCode.restrictionType = WEEKLY_RESTRICTIONS;
                        data.typeRestriction = WEEKLY_RESTRICTIONS;
                        if (iterator.hasNext()) { //list of days
                            // Each character of the days field becomes one WEEK_DAYS value through
                            // setWeekDay; for example, 135 gives three entries.
                            List<WEEK_DAYS> listDays = new ArrayList<>();
                            String days = iterator.next();
                            for (int i = 0; i < days.length(); i++) {
                                listDays.add(WEEK_DAYS.setWeekDay(days.charAt(i)));
                            }
                            data.weekDays = listDays;
                        }
                        // Times are placed on today's date, and the current seconds and
                        // milliseconds are kept. Example: 8, 30, 17, 0 gives startTime today 08:30
                        // and endTime today 17:00. The end reuses the same calendar, so a missing
                        // end hour or minute keeps the start's value, and an unparsable part
                        // becomes 0.
                        Calendar calendar = Calendar.getInstance();
                        if (iterator.hasNext())
                            calendar.set(Calendar.HOUR_OF_DAY, ParseUtils.safeParseInteger(iterator.next(), 0)); //start time hour
                        if (iterator.hasNext())
                            calendar.set(Calendar.MINUTE, ParseUtils.safeParseInteger(iterator.next(), 0));      //minute
                        data.startTime = calendar.getTimeInMillis();

                        if (iterator.hasNext())
                            calendar.set(Calendar.HOUR_OF_DAY, ParseUtils.safeParseInteger(iterator.next(), 0)); //end time hour
                        if (iterator.hasNext())
                            calendar.set(Calendar.MINUTE, ParseUtils.safeParseInteger(iterator.next(), 0));      //minute
                        data.endTime = calendar.getTimeInMillis();
                        break;
                    case "t":
                        pinCode.restrictionType = DAILY_RESTRICTIONS;
                        data.typeRestriction = DAILY_RESTRICTIONS;
                        // Daily times arrive in seconds and are stored in milliseconds, so 3600
                        // and 7200 become 3600000 and 7200000; an unparsable value becomes 0.
                        if (iterator.hasNext())
                            data.startTime = 1000 * ParseUtils.safeParseLong(iterator.next(), 0); //start time hour
                        if (iterator.hasNext())
                            data.endTime = 1000 * ParseUtils.safeParseLong(iterator.next(), 0); //end time hour
                        break;
                    default:
                        // Keeps the raw code; getTypeRestriction later maps o to
                        // ONE_TIME_RESTRICTIONS and any other unknown code to
                        // DEFAULT_RESTRICTIONS.
                        data.typeRestriction = type;   //other types: o = One Time, etc
                        break;
                }
                pinCode.pinCodeRestriction.add(data);
            }
        }
        pinCode.deviceId = deviceId;
        return pinCode;
    }

    /**
     * Collects the device ids in their original order and returns null, not an empty list, when
     * there are none.
     */
    public static List<String> getListDevices(List<PinCodeAssignDeviceModel> on_device) {
        List<String> onDeviceList = new ArrayList<>();
        for (PinCodeAssignDeviceModel device : on_device) {
            onDeviceList.add(device.id);
        }
        if (onDeviceList.isEmpty()) {
            return null;
        }
        return onDeviceList;
    }

    /**
     * Maps each restriction to a request model: the type becomes its one-letter code through
     * getRestrictionBuildRequest, the same start and stop objects are assigned across, and
     * daysOfWeek is set only when it is non-null and non-empty.
     */
    public static List<PinCodeRestrictionsModel> getRestrictionPinCode(List<PinCodeRestrictionModel> pinCodeRestriction) {
        List<PinCodeRestrictionsModel> restrictionsList = new ArrayList<>();
        for (PinCodeRestrictionModel pinCodeRestrictionModel : pinCodeRestriction) {
            PinCodeRestrictionsModel restrictionsModel = new PinCodeRestrictionsModel();
            restrictionsModel.type = pinCodeRestrictionModel.getRestrictionBuildRequest();
            restrictionsModel.start = pinCodeRestrictionModel.start;
            restrictionsModel.stop = pinCodeRestrictionModel.stop;
            if (pinCodeRestrictionModel.daysOfWeek != null && !pinCodeRestrictionModel.daysOfWeek.isEmpty()) {
                restrictionsModel.daysOfWeek = pinCodeRestrictionModel.daysOfWeek;
            }
            restrictionsList.add(restrictionsModel);
        }
        return restrictionsList;
    }

    public PinCode() {
        isChecked = false;
        isAssociatedWithOfflineDevice = false;
    }

    /**
     * Builds epoch milliseconds from a TimeRestriction, passing the current date or time field as
     * the parse default for each part; seconds and milliseconds stay at the current instant.
     * Calendar months are zero-based, so a month of 3 means April, and the default lenient
     * Calendar rolls a minute of 75 into the next hour.
     */
    private long getTime(TimeRestriction timeRestriction) {
        Calendar calendar = Calendar.getInstance();
        int year = ParseUtils.safeParseInteger(timeRestriction.year, calendar.get(Calendar.YEAR));
        int month = ParseUtils.safeParseInteger(timeRestriction.month, calendar.get(Calendar.MONTH));
        int day = ParseUtils.safeParseInteger(timeRestriction.day, calendar.get(Calendar.DAY_OF_MONTH));
        int hour = ParseUtils.safeParseInteger(timeRestriction.hour, calendar.get(Calendar.HOUR_OF_DAY));
        int minute = ParseUtils.safeParseInteger(timeRestriction.minute, calendar.get(Calendar.MINUTE));
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when both ids are non-null and match ignoring case; a pin with a null id is
        // unequal to everything, itself included.
        if (obj instanceof PinCode) {
            if (userCodeId != null) {
                String objUserID = ((PinCode) obj).userCodeId;
                if (objUserID != null)
                    return userCodeId.equalsIgnoreCase(objUserID);
            }
        }

        return false;
    }

    /**
     * Overwrites startTime and endTime of every restriction using getTime on its start and stop;
     * does nothing when the list is null.
     */
    public void initializeRestrictions() {
        if (pinCodeRestriction != null) {
            for (PinCodeRestrictionModel pinCode : pinCodeRestriction) {
                pinCode.startTime = getTime(pinCode.start);
                pinCode.endTime = getTime(pinCode.stop);
            }
        }
    }

    /**
     * Matches on the normalised type, so restrictions stored as t or Daily in any letter case are
     * both returned.
     */
    public List<PinCodeRestrictionModel> getDailyRestrictions() {
        List<PinCodeRestrictionModel> listDaily = new ArrayList<>();
        for (PinCodeRestrictionModel pinCode : pinCodeRestriction) {
            if (pinCode.getTypeRestriction().equals(PinCode.DAILY_RESTRICTIONS))
                listDaily.add(pinCode);
        }
        return listDaily;
    }

    /**
     * Works the same way as getDailyRestrictions, but for w or Weekly.
     */
    public List<PinCodeRestrictionModel> getWeeklyRestrictions() {
        List<PinCodeRestrictionModel> listDaily = new ArrayList<>();
        for (PinCodeRestrictionModel pinCode : pinCodeRestriction) {
            if (pinCode.getTypeRestriction().equals(PinCode.WEEKLY_RESTRICTIONS))
                listDaily.add(pinCode);
        }
        return listDaily;
    }

    /**
     * Returns DEFAULT_RESTRICTIONS for a null or empty list, the first restriction's normalised
     * type when all of them agree, and MIX_RESTRICTIONS as soon as one differs. Example: t and
     * Daily give Daily; Daily and Weekly give Restriction.
     */
    public String getRestrictionsType() {
        if (pinCodeRestriction == null || pinCodeRestriction.isEmpty()) {
            return PinCode.DEFAULT_RESTRICTIONS;
        }
        String restrictions = pinCodeRestriction.get(0).getTypeRestriction();
        if (pinCodeRestriction.size() > 1) {
            for (PinCodeRestrictionModel pinCode : pinCodeRestriction) {
                if (!pinCode.getTypeRestriction().equals(restrictions)) {
                    return PinCode.MIX_RESTRICTIONS;
                }
            }
        } else {
            return restrictions;
        }
        return restrictions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly; valueType, once, desync,
        // pending and isAssociatedWithOfflineDevice are not written, so an unparcelled pin has
        // their defaults.
        dest.writeString(this.nextAvailableUserCodeId);
        dest.writeString(this.userCodeId);
        dest.writeString(this.active);
        dest.writeString(this.dateAdded);
        dest.writeString(this.dateUsed);
        dest.writeString(this.pinCode);
        dest.writeString(this.name);
        dest.writeTypedList(this.pinCodeRestriction);
        dest.writeTypedList(this.onDevice);
        dest.writeString(this.restrictionType);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(deviceId);
        // The nullable Integer is preceded by a flag byte: 1 when a value follows.
        if (dailyRestrictionMaxNrSlots != null) {
            dest.writeByte((byte) 1);
            dest.writeInt(dailyRestrictionMaxNrSlots);
        } else
            dest.writeByte((byte) 0);
        if (weeklyRestrictionMaxNrSlots != null) {
            dest.writeByte((byte) 1);
            dest.writeInt(weeklyRestrictionMaxNrSlots);
        } else
            dest.writeInt(0);
    }

    /**
     * Reads back in writeToParcel's order; the restriction and device lists are rebuilt through
     * their classes' CREATORs.
     */
    protected PinCode(Parcel in) {
        this.nextAvailableUserCodeId = in.readString();
        this.userCodeId = in.readString();
        this.active = in.readString();
        this.dateAdded = in.readString();
        this.dateUsed = in.readString();
        this.pinCode = in.readString();
        this.name = in.readString();
        this.pinCodeRestriction = in.createTypedArrayList(PinCodeRestrictionModel.CREATOR);
        this.onDevice = in.createTypedArrayList(PinCodeAssignDeviceModel.CREATOR);
        this.restrictionType = in.readString();
        this.isChecked = in.readByte() != 0;
        this.deviceId = in.readString();
        // A flag byte of 1 means an int follows; otherwise the limit stays null.
        byte isNotNull = in.readByte();
        if (isNotNull == 1) {
            this.dailyRestrictionMaxNrSlots = in.readInt();
        }
        isNotNull = in.readByte();
        if (isNotNull == 1) {
            this.weeklyRestrictionMaxNrSlots = in.readInt();
        }
    }

    public static final Parcelable.Creator<PinCode> CREATOR = new Parcelable.Creator<PinCode>() {
        @Override
        public PinCode createFromParcel(Parcel source) {
            return new PinCode(source);
        }

        @Override
        public PinCode[] newArray(int size) {
            return new PinCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
