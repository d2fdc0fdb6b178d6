/*
 * Four values that Jackson writes under the keys MMSAuth, MMSAuthSig, mac and serial. The
 * constructor sets all four, and there are no setters or getters.
 */
package com.lordemex.data.service.mios.models.controller;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SyncMacToAtom {

    @JsonProperty("MMSAuth")
    String MMSAuth;

    @JsonProperty("MMSAuthSig")
    String MMSAuthSig;

    @JsonProperty("mac")
    String mac;

    @JsonProperty("serial")
    int serial;


    public SyncMacToAtom(String mMSAuth, String mMSAuthSig, String mac, int serial)
    {
        MMSAuth = mMSAuth;
        MMSAuthSig = mMSAuthSig;
        this.mac = mac;
        this.serial = serial;
    }



}
