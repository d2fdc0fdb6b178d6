/*
 * Empty common supertype that bounds the per-mode setting type in DeviceHouseModeSetting.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.housemode;

public class BaseHouseModeSetting
{
    public BaseHouseModeSetting() {}
}
