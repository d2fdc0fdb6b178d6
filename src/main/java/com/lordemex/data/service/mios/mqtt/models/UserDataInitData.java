/*
 * Pairs a user number with a version; the empty constructor allows reflective creation.
 */
package com.lordemex.data.service.mios.mqtt.models;

public class UserDataInitData {
    public long user;
    public long ver;

    public UserDataInitData() { }

    public UserDataInitData(long user, long ver){
        this.user = user;
        this.ver = ver;
    }
}
