/*
 * Looks up one static data item by variable name in the cached current user data. It returns null
 * when no user data is cached, and otherwise whatever staticDataItems maps the name to.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;

public class StaticDataLookup {

    public static StaticDataItem getStaticDataItem(String variable){
        HttpUserData userData = CurrentUserDataLoader.getCurrentUserData();
        return userData == null ? null: userData.staticDataItems.get(variable);
    }
}
