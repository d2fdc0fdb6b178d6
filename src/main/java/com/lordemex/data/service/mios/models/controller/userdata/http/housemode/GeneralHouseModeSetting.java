/*
 * Holds the house-wide options of a mode: a custom-settings flag, two notification flags and a
 * list of integers for users, compared by all four.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.housemode;

import java.util.List;

public class GeneralHouseModeSetting extends BaseHouseModeSetting
{
    /**
     * These fields are not final, so changing one after the object sits in a hash-based set or map
     * changes its hash code.
     */
    public boolean customSettings;
    public boolean notifyCentralStation;
    public boolean notifyAllUsers;
    public List<Integer> usersList;

    public GeneralHouseModeSetting(boolean customSettings, boolean notifyCentralStation, boolean notifyAllUsers, List<Integer> usersList)
    {
        super();

        this.customSettings = customSettings;
        this.notifyCentralStation = notifyCentralStation;
        this.notifyAllUsers = notifyAllUsers;
        this.usersList = usersList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeneralHouseModeSetting)) return false;

        GeneralHouseModeSetting that = (GeneralHouseModeSetting) o;

        if (customSettings != that.customSettings) return false;
        if (notifyCentralStation != that.notifyCentralStation) return false;
        if (notifyAllUsers != that.notifyAllUsers) return false;
        // A null usersList equals only another null; List equality is order-sensitive, so [1, 2]
        // differs from [2, 1].
        return usersList != null ? usersList.equals(that.usersList) : that.usersList == null;
    }

    @Override
    public int hashCode() {
        // Example: true, false, true with a null list gives 1, then 31, then 962, then 29822.
        int result = (customSettings ? 1 : 0);
        result = 31 * result + (notifyCentralStation ? 1 : 0);
        result = 31 * result + (notifyAllUsers ? 1 : 0);
        result = 31 * result + (usersList != null ? usersList.hashCode() : 0);
        return result;
    }
}
