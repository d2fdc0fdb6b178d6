/*
 * Models one house mode as an immutable record of its type, timing values and setting text,
 * stamped with the local time it was created. ModeType maps the integer used in JSON and in
 * strings to a mode and a zero-based position, falling back to OTHER for unknown input. Builder
 * copies an existing mode, merges a partial update into it, and builds a fresh HouseMode, which
 * gets a new timestamp. Equality and hashing cover every field except that timestamp.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.housemode;

import android.text.TextUtils;
import android.util.SparseArray;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.lordemex.data.utils.ParseUtils;

public class HouseMode
{
    /**
     * Matches the four ModeType constants other than OTHER, whose positions run 0 to 3.
     */
    public static final int NUM_HOUSE_MODES = 4;

    public final ModeType modeType;
    public final Integer modeChangeTime;
    public final Integer modeChangeDelay;
    public final Integer breachDelay;
    public final Integer homeStateAnyUserAtHome;
    public final Integer awayStateAllUsersNotAtHome;
    public final String modeSetting;
    /**
     * Milliseconds since the epoch when this object was built; left out of equals and hashCode, so
     * two copies built at different times stay equal.
     */
    public final long localTimeStamp;

    public HouseMode(ModeType modeType,
                     Integer modeChangeTime,
                     Integer modeChangeDelay,
                     Integer breachDelay,
                     Integer homeStateAnyUserAtHome,
                     Integer awayStateAllUsersNotAtHome,
                     String modeSetting)
    {
        // Never leaves modeType null, which hashCode depends on when it calls modeType.hashCode().
        this.modeType = (modeType == null) ? ModeType.OTHER: modeType;
        this.modeChangeTime = modeChangeTime;
        this.modeChangeDelay = modeChangeDelay;
        this.breachDelay = breachDelay;
        this.homeStateAnyUserAtHome = homeStateAnyUserAtHome;
        this.awayStateAllUsersNotAtHome = awayStateAllUsersNotAtHome;
        this.modeSetting = modeSetting;
        localTimeStamp = System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class check rather than instanceof, so an instance of a subclass never
        // equals a plain HouseMode.
        if (o == null || getClass() != o.getClass()) return false;

        HouseMode houseMode = (HouseMode) o;

        if (modeType != houseMode.modeType) return false;
        if (modeChangeTime != null ? !modeChangeTime.equals(houseMode.modeChangeTime) : houseMode.modeChangeTime != null)
            return false;
        if (modeChangeDelay != null ? !modeChangeDelay.equals(houseMode.modeChangeDelay) : houseMode.modeChangeDelay != null)
            return false;
        if (breachDelay != null ? !breachDelay.equals(houseMode.breachDelay) : houseMode.breachDelay != null)
            return false;
        if (homeStateAnyUserAtHome != null ? !homeStateAnyUserAtHome.equals(houseMode.homeStateAnyUserAtHome) : houseMode.homeStateAnyUserAtHome != null)
            return false;
        if (awayStateAllUsersNotAtHome != null ? !awayStateAllUsersNotAtHome.equals(houseMode.awayStateAllUsersNotAtHome) : houseMode.awayStateAllUsersNotAtHome != null)
            return false;
        return modeSetting != null ? modeSetting.equals(houseMode.modeSetting) : houseMode.modeSetting == null;
    }

    /**
     * Combines the fields in the same order as equals, using 0 for each null.
     */
    @Override
    public int hashCode() {
        int result = modeType.hashCode();
        result = 31 * result + (modeChangeTime != null ? modeChangeTime.hashCode() : 0);
        result = 31 * result + (modeChangeDelay != null ? modeChangeDelay.hashCode() : 0);
        result = 31 * result + (breachDelay != null ? breachDelay.hashCode() : 0);
        result = 31 * result + (homeStateAnyUserAtHome != null ? homeStateAnyUserAtHome.hashCode() : 0);
        result = 31 * result + (awayStateAllUsersNotAtHome != null ? awayStateAllUsersNotAtHome.hashCode() : 0);
        result = 31 * result + (modeSetting != null ? modeSetting.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HouseMode{" +
                "modeType=" + modeType +
                ", modeChangeTime=" + modeChangeTime +
                ", modeChangeDelay=" + modeChangeDelay +
                ", breachDelay=" + breachDelay +
                ", homeStateAnyUserAtHome=" + homeStateAnyUserAtHome +
                ", awayStateAllUsersNotAtHome=" + awayStateAllUsersNotAtHome +
                ", modeSetting='" + modeSetting + '\'' +
                '}';
    }

    /**
     * Each type has a value, used as its JSON form and lookup key, and a position from 0; OTHER
     * uses -1 for both and absorbs every unmatched input.
     */
    public static enum ModeType
    {
        HOME        (1, 0),
        AWAY        (2, 1),
        NIGHT       (3, 2),
        VACATION    (4, 3),
        OTHER       (-1, -1);

        public final int value;
        public final int position;

        ModeType(int value, int position)
        {
            this.value = value;
            this.position = position;
        }

        /**
         * Maps value to constant; filled by the static block below, which runs after all constants
         * exist.
         */
        private static final SparseArray<ModeType> modeTypes =
                new SparseArray<>();

        static
        {
            for (ModeType modeType : ModeType.values())
                modeTypes.put(modeType.value, modeType);
        }

        /**
         * Used by Jackson to read the integer value: 3 gives NIGHT, while null, 0 or 7 give OTHER;
         * -1 also maps to OTHER through the table.
         */
        @JsonCreator
        public static ModeType fromValue(Integer typeValue)
        {
            ModeType type = typeValue != null ?
                    modeTypes.get(typeValue):
                    null;

            if (type == null) type = OTHER;
            return type;
        }

        /**
         * Parses text such as "2" to AWAY; null or empty text returns OTHER before any parsing.
         */
        public static ModeType fromValue(String typeString)
        {
            if (TextUtils.isEmpty(typeString)) return OTHER;

            // OTHER.value is passed as the fallback, and any integer with no table entry still
            // ends as OTHER.
            final int modeTypeInt = ParseUtils.safeParseInteger(typeString, OTHER.value);
            ModeType modeType = modeTypes.get(modeTypeInt);

            return modeType == null ? OTHER : modeType;
        }

        /**
         * Zero-based index for HOME through VACATION, -1 for OTHER.
         */
        public int getPosition() {
            return position;
        }

        /**
         * Used by Jackson to write the type as its integer value, so AWAY becomes 2.
         */
        @JsonValue
        public int toValue() {
            return value;
        }
    }

    /**
     * Mutable staging copy of a HouseMode's fields; nothing is checked until build(), which only
     * maps a null modeType to OTHER.
     */
    public static class Builder
    {
        private ModeType modeType;
        private Integer modeChangeTime;
        private Integer modeChangeDelay;
        private Integer breachDelay;
        private Integer homeStateAnyUserAtHome;
        private Integer awayStateAllUsersNotAtHome;
        private String modeSetting;

        public Builder()
        {

        }

        /**
         * Copies every field except the timestamp, so build() on an unchanged copy yields an equal
         * mode with a new timestamp.
         */
        public Builder(HouseMode houseMode)
        {
            modeType = houseMode.modeType;
            modeChangeTime = houseMode.modeChangeTime;
            modeChangeDelay = houseMode.modeChangeDelay;
            breachDelay = houseMode.breachDelay;
            homeStateAnyUserAtHome = houseMode.homeStateAnyUserAtHome;
            awayStateAllUsersNotAtHome = houseMode.awayStateAllUsersNotAtHome;
            modeSetting = houseMode.modeSetting;
        }

        public HouseMode build()
        {
            return new HouseMode(modeType,
                    modeChangeTime,
                    modeChangeDelay,
                    breachDelay,
                    homeStateAnyUserAtHome,
                    awayStateAllUsersNotAtHome,
                    modeSetting);
        }

        /**
         * Merges a partial mode: modeType is always replaced, and it is never null on a built
         * HouseMode, while other fields change only when the update holds a non-null value.
         * Example: with breachDelay 30 held, an update carrying breachDelay null and
         * modeChangeDelay 10 keeps 30 and sets 10. A null in the update therefore can't clear a
         * field; the setters can.
         */
        public Builder update(HouseMode modeUpdate)
        {
            modeType = modeUpdate.modeType;
            if (modeUpdate.modeChangeTime != null) modeChangeTime = modeUpdate.modeChangeTime;
            if (modeUpdate.modeChangeDelay != null) modeChangeDelay = modeUpdate.modeChangeDelay;
            if (modeUpdate.breachDelay != null) breachDelay = modeUpdate.breachDelay;
            if (modeUpdate.homeStateAnyUserAtHome != null) homeStateAnyUserAtHome = modeUpdate.homeStateAnyUserAtHome;
            if (modeUpdate.awayStateAllUsersNotAtHome != null) awayStateAllUsersNotAtHome = modeUpdate.awayStateAllUsersNotAtHome;
            if (modeUpdate.modeSetting != null) modeSetting = modeUpdate.modeSetting;

            return this;
        }

        /**
         * Setters accept null; a null modeType becomes OTHER at build time, and each returns this
         * for chaining.
         */
        public Builder setModeType(ModeType modeType) {
            this.modeType = modeType;
            return this;
        }

        public Builder setModeChangeTime(Integer modeChangeTime) {
            this.modeChangeTime = modeChangeTime;
            return this;
        }

        public Builder setModeChangeDelay(Integer modeChangeDelay) {
            this.modeChangeDelay = modeChangeDelay;
            return this;
        }

        public Builder setBreachDelay(Integer breachDelay) {
            this.breachDelay = breachDelay;
            return this;
        }

        public Builder setHomeStateAnyUserAtHome(Integer homeStateAnyUserAtHome) {
            this.homeStateAnyUserAtHome = homeStateAnyUserAtHome;
            return this;
        }

        public Builder setAwayStateAllUsersNotAtHome(Integer awayStateAllUsersNotAtHome) {
            this.awayStateAllUsersNotAtHome = awayStateAllUsersNotAtHome;
            return this;
        }

        public Builder setModeSetting(String modeSetting) {
            this.modeSetting = modeSetting;
            return this;
        }
    }
}
