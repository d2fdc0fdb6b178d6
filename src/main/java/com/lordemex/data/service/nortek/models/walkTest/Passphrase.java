/*
 * Holds a device key and its code words, which Jackson serializes under the keys "PK_Device" and
 * "Codewords".
 */
package com.lordemex.data.service.nortek.models.walkTest;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Passphrase {
    @JsonProperty("PK_Device")
    String pkDevice;
    @JsonProperty("Codewords")
    String codeWords;

    public Passphrase(String pkDevice, String codeWords) {
        this.pkDevice = pkDevice;
        this.codeWords = codeWords;
    }
}
