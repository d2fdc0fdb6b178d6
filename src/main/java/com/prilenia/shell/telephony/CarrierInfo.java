/*
 * Contract for reading locale country, carrier name and SIM country strings.
 */
package com.prilenia.shell.telephony;

public interface CarrierInfo {

    public String getLocaleCountry();

    public String getCarrierName();

    public String getSimCountry();
}
